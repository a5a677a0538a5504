package org.torrebex.table;

import org.a.a.util.Payload;

/**
 * A Payload subclass holding min and max X and Y values, a count, a mode and flags, all set
 * through setters. Only count and flags can be read back. No setter checks that min is at most
 * max.
 */
public class Profile extends Payload {

  private int minX;
  private int minY;
  private int maxX;
  private int maxY;
  private int count;
  private int mode;
  private int flags;

  public int getCount() {
    return count;
  }

  public int getFlags() {
    return flags;
  }

  public void setMinX(int minX) {
    this.minX = minX;
  }

  public void setMinY(int minY) {
    this.minY = minY;
  }

  public void setMaxX(int maxX) {
    this.maxX = maxX;
  }

  public void setMaxY(int maxY) {
    this.maxY = maxY;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setFlags(int flags) {
    this.flags = flags;
  }

}
