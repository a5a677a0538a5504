/*
 * Orders glyphs by offset, first passed through the directory's offset map when one is set, so
 * sorting follows mapped positions instead of raw ones.
 */
package org.torrebex.table;

import java.util.Comparator;

public class OffsetComparator implements Comparator<Glyph> {
  private Directory directory;

  public OffsetComparator(Directory directory) {
    this.directory = directory;
  }

  @Override
  public int compare(Glyph a, Glyph b) {
    return Integer.compare(mappedOffset(a), mappedOffset(b));
  }

  private int mappedOffset(Glyph glyph) {
    // The map is fetched on every comparison, so a map set later applies to the next sort.
    OffsetMap offsetMap = directory.getOffsetMap();
    return offsetMap == null ? glyph.getOffset() : offsetMap.mapOffset(glyph.getOffset());
  }
}
