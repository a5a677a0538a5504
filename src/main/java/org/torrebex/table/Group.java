package org.torrebex.table;

import java.util.ArrayList;
import java.util.List;

import org.a.a.util.Payload;

/**
 * A Payload subclass that links one Font to chunks kept in insertion order; getChunk takes an
 * index from 0 to chunkCount() - 1.
 */
public class Group extends Payload {
  private Font font;
  private List<Chunk> chunks = new ArrayList<Chunk>();

  public Font getFont() {
    return font;
  }

  public void setFont(Font font) {
    this.font = font;
  }

  public void addChunk(Chunk chunk) {
    chunks.add(chunk);
  }

  public Chunk getChunk(int index) {
    return chunks.get(index);
  }

  public int chunkCount() {
    return chunks.size();
  }

}
