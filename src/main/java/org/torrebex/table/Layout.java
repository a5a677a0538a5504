package org.torrebex.table;

import org.a.a.util.Payload;

/**
 * A Payload subclass that holds four int edge values, three int sizes, seven long values, three
 * int grid values and four more long values. Each is written through its own setter. No getters
 * are declared here, so nothing in this class reads the fields back. The setters do no checking,
 * and any field never set keeps Java's default of zero.
 */
public class Layout extends Payload {

  /**
   * Edge values, stored as plain ints with no check on their order.
   */
  private int left;
  private int top;
  private int right;
  private int bottom;
  private int width;
  private int height;
  private int depth;
  /**
   * Long values, so they can hold numbers above the int range.
   */
  private long start;
  private long end;
  private long size;
  private long step;
  private long limit;
  private long base;
  /**
   * Grid counts and stride, stored as given.
   */
  private int rows;
  private int cols;
  private int stride;
  /**
   * Long values set independently of each other.
   */
  private long seed;
  private long mask;
  private long shift;
  private long salt;


  public void setLeft(int left) {
    this.left = left;
  }

  public void setTop(int top) {
    this.top = top;
  }

  public void setRight(int right) {
    this.right = right;
  }

  public void setBottom(int bottom) {
    this.bottom = bottom;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setDepth(int depth) {
    this.depth = depth;
  }

  public void setStart(long start) {
    this.start = start;
  }

  public void setEnd(long end) {
    this.end = end;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public void setStep(long step) {
    this.step = step;
  }

  public void setLimit(long limit) {
    this.limit = limit;
  }

  public void setBase(long base) {
    this.base = base;
  }

  public void setRows(int rows) {
    this.rows = rows;
  }

  public void setCols(int cols) {
    this.cols = cols;
  }

  public void setStride(int stride) {
    this.stride = stride;
  }

  public void setSeed(long seed) {
    this.seed = seed;
  }

  public void setMask(long mask) {
    this.mask = mask;
  }

  public void setShift(long shift) {
    this.shift = shift;
  }

  public void setSalt(long salt) {
    this.salt = salt;
  }


}
