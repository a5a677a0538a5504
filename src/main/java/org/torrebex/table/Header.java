package org.torrebex.table;

import org.a.a.util.Payload;

/**
 * A Payload subclass holding width, height, depth and a byte array. The setters store their
 * arguments as given. Only width can be read back.
 */
public class Header extends Payload {

  private int width;
  private int height;
  private int depth;
  private byte[] pixels;

  public int getWidth() {
    return width;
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

  public void setPixels(byte[] pixels) {
    this.pixels = pixels;
  }

}
