/*
 * Declares a positioned reader of binary data: numbers of fixed width, zero-terminated and
 * fixed-length strings, chars, raw bytes, skips, and position queries and moves.
 */
package org.torrebex.stream;

import java.io.IOException;

public interface BinaryInput {
  void close() throws IOException;

  int getPosition();

  boolean hasRemaining() throws IOException;

  /**
   * Callers must not assume moving backwards works; the stream reader in the tests throws
   * IOException for it.
   */
  void setPosition(int p) throws IOException;

  void readBytes(byte[] buffer) throws IOException;

  int readUnsignedByte() throws IOException;

  long readLong() throws IOException;

  int readInt() throws IOException;

  String readFixedString(int length) throws IOException;

  String readCString() throws IOException;

  int readUnsignedShort() throws IOException;

  void skip(int length) throws IOException;

  String readChars(int length) throws IOException;

  byte[] readRemaining() throws IOException;
}
