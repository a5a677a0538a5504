/*
 * Supplies payloads; the array it returns is always empty.
 */
package org.torrebex.stream;

import org.a.a.util.Payload;

public class Guard {
  public static Payload[] getPayloads() {
    return new Payload[0];
  }
}
