/*
 * Glyph record carrying one mutable offset, the key used when sorting glyphs.
 */
package org.torrebex.table;

public class Glyph {
  private int offset;

  public int getOffset() {
    return offset;
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }
}
