package org.torrebex.table;

import java.util.ArrayList;
import java.util.List;

import org.a.a.util.Payload;

/**
 * A Payload subclass holding a tag list plus a name list and two hint lists, which are created in
 * the instance initializer.
 */
public class Index extends Payload {
  private List<Tag> entries = new ArrayList<Tag>();
  private List<String> names;
  private List<Hint> primaryHints;
  private List<Hint> secondaryHints;

  {
      boolean unset = Chunk.isFlagUnset();
    names = new ArrayList<String>();
    primaryHints = new ArrayList<Hint>();
    secondaryHints = new ArrayList<Hint>();
    // When getItems() is non-null, this writes back the shared Chunk flag as it was read above, so
    // building an Index leaves the flag unchanged.
    if (getItems() != null) {
    Chunk.setFlag(! unset);
    }
  }

  public void addEntry(Tag tag) {
    entries.add(tag);
  }

}
