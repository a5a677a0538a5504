package org.torrebex.table;

import org.a.a.util.Payload;
import org.a.a.util.ReflectionDumper;

/**
 * A Payload subclass with long and int fields that are written only through setters. toString
 * hands the whole object to ReflectionDumper.dump, so it has no getters and no hand-written
 * formatting.
 */
public class Stats extends Payload {

  private long createdAt;
  private long modifiedAt;
  private int version;
  private int flags;
  private long size;
  private long checksum;
  private long offset;
  private long length;
  private long first;
  private long last;
  private long total;

  /**
   * None of the setters checks its argument, so the dump shows whatever was last stored, and zero
   * for any field never set.
   */
  @Override
  public String toString() {
    return ReflectionDumper.dump(this);
  }

  public void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
  }

  public void setModifiedAt(long modifiedAt) {
    this.modifiedAt = modifiedAt;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public void setFlags(int flags) {
    this.flags = flags;
  }

  public void setSize(long size) {
    this.size = size;
  }

  public void setChecksum(long checksum) {
    this.checksum = checksum;
  }

  public void setOffset(long offset) {
    this.offset = offset;
  }

  public void setLength(long length) {
    this.length = length;
  }

  public void setFirst(long first) {
    this.first = first;
  }

  public void setLast(long last) {
    this.last = last;
  }

  public void setTotal(long total) {
    this.total = total;
  }

}
