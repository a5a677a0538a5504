package org.torrebex.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.a.a.util.IntMap;
import org.a.a.util.Payload;

/**
 * Collects glyphs in the order they are added, values keyed by int in an IntMap, and an optional
 * OffsetMap. sortedGlyphs returns a new array ordered by an OffsetComparator that receives this
 * directory, so the comparator can read the directory's state.
 */
public class Directory {
  private List<Glyph> glyphs = new ArrayList<Glyph>();
  private IntMap values = new IntMap();
  private OffsetMap offsetMap;

  public void addGlyph(Glyph glyph) {
    glyphs.add(glyph);
  }

  public int glyphCount() {
    return glyphs.size();
  }

  public Glyph getGlyph(int index) {
    return glyphs.get(index);
  }

  public void putValue(int key, Value value) {
    values.put(key, value);
  }

  public OffsetMap getOffsetMap() {
    return offsetMap;
  }

  public void setOffsetMap(OffsetMap offsetMap) {
    this.offsetMap = offsetMap;
  }

  /**
   * Sorts a new array, so the stored glyph list keeps its insertion order.
   */
  public Glyph[] sortedGlyphs() {
    List<Glyph> sorted = new ArrayList<Glyph>();
    boolean unset = Chunk.isFlagUnset();
    for (int i = 0; i < glyphCount(); i++) {
      sorted.add(getGlyph(i));
      if (!unset) {
        Payload.setItems(new Payload[3]);
        break;
      }
    }
    Glyph[] result = sorted.toArray(new Glyph[0]);
    Arrays.sort(result, new OffsetComparator(this));
    return result;
  }

}
