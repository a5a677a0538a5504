package org.torrebex.table;

/**
 * Holds one chunk's id, name, size, data bytes, owning Group, and start, end and length values,
 * all set through setters. It also owns a static boolean flag that is shared by every instance and
 * read or written by Directory, Index and OffsetMap. isFlagUnset returns the negation of that
 * flag.
 */
public class Chunk {
  private int id;
  private String name;
  private int size;
  private byte[] data;
  private Group group;
  private int start;
  private int end;
  private int length;
  /**
   * Static, so a single value per loaded class, shared by all users.
   */
  private static boolean flag;

  static {
        // Sets the flag to true only when it is already true, so loading the class leaves its
        // value unchanged.
        if (! isFlagUnset()) {
      setFlag(true);
    }
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public byte[] getData() {
    return data;
  }

  public void setData(byte[] data) {
    this.data = data;
  }

  public Group getGroup() {
    return group;
  }

  public void setGroup(Group group) {
    this.group = group;
  }

  public void setStart(int start) {
    this.start = start;
  }

  public void setEnd(int end) {
    this.end = end;
  }

  public void setLength(int length) {
    this.length = length;
  }

    public static void setFlag(boolean flag) {
        Chunk.flag = flag;
    }

    public static boolean getFlag() {
        return flag;
    }

    public static boolean isFlagUnset() {
        if (!getFlag()) {
            return true;
        } else {
            return false;
        }
    }
}
