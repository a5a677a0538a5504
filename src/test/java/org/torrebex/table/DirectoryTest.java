/*
 * Checks that a directory sorts its glyphs by offset, re-sorting through an offset map once one is
 * set, and how that map translates offsets before, inside and past its sections.
 */
package org.torrebex.table;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DirectoryTest {

  private static Glyph glyph(int offset) {
    Glyph glyph = new Glyph();
    glyph.setOffset(offset);
    return glyph;
  }

  private static void assertOffsets(Glyph[] glyphs, int... offsets) {
    assertEquals(offsets.length, glyphs.length);
    for (int i = 0; i < offsets.length; i++) {
      assertEquals(offsets[i], glyphs[i].getOffset());
    }
  }

  @Test
  public void sortedGlyphsFollowOffsetsThenTheOffsetMap() {
    Directory directory = new Directory();
    directory.addGlyph(glyph(30));
    directory.addGlyph(glyph(10));
    directory.addGlyph(glyph(20));
    assertOffsets(directory.sortedGlyphs(), 10, 20, 30);

    // With starts 0 and 15 mapped to bases 100 and 0, offset 10 maps to 110, 20 to 5 and 30 to 15,
    // so the order becomes 20, 30, 10.
    directory.setOffsetMap(new OffsetMap(new int[] {0, 15}, new int[] {100, 0}));
    assertOffsets(directory.sortedGlyphs(), 20, 30, 10);
    // Sorting leaves the directory's own order alone: index 0 still holds 30, the first glyph
    // added.
    assertEquals(30, directory.getGlyph(0).getOffset());
  }

  @Test
  public void mapOffsetBeforeInsideAndPastSections() {
    // An offset maps to the base of the last section starting at or below it plus its distance
    // into that section: 25 gives 200 + 5, 42 gives 300 + 12, and 5, before every section, stays
    // 5.
    OffsetMap map = new OffsetMap(new int[] {10, 20, 30}, new int[] {100, 200, 300});
    assertEquals(5, map.mapOffset(5));
    assertEquals(205, map.mapOffset(25));
    assertEquals(312, map.mapOffset(42));
  }
}
