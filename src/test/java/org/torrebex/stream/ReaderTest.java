/*
 * Checks that ArrayReader and StreamReader decode the same little-endian values and track position
 * alike, and covers slice bounds, streams that deliver bytes piecemeal, and forward-only seeking
 * on streams.
 */
package org.torrebex.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;

import org.junit.Test;

public class ReaderTest {
  /**
   * 24 bytes laid out for readAll: a byte, a little-endian short, int and long, a zero-terminated
   * string, two 2-byte chars, and two raw bytes.
   */
  private static final byte[] BYTES = {
      (byte) 0x81,
      (byte) 0xDC, (byte) 0xFE,
      (byte) 0xEF, (byte) 0xCD, (byte) 0xAB, (byte) 0x89,
      (byte) 0xF8, (byte) 0xF7, (byte) 0xF6, (byte) 0xF5, (byte) 0xF4, (byte) 0xF3, (byte) 0xF2, (byte) 0xF1,
      'h', 'i', 0,
      'A', 0, 'b', 0,
      7, 9};

  /**
   * Reads every value in order and checks position: 7 after 1 + 2 + 4 bytes, 18 after the long and
   * the 3-byte string with its terminator, 24 at the end, where one more byte must throw
   * EOFException.
   */
  private static void readAll(BinaryInput in) throws IOException {
    assertEquals(0x81, in.readUnsignedByte());
    assertEquals(0xFEDC, in.readUnsignedShort());
    assertEquals(0x89ABCDEF, in.readInt());
    assertEquals(7, in.getPosition());
    assertEquals(0xF1F2F3F4F5F6F7F8L, in.readLong());
    assertEquals("hi", in.readCString());
    assertEquals(18, in.getPosition());
    // Two chars take four bytes, low byte first, moving position from 18 to 22.
    assertEquals("Ab", in.readChars(2));
    byte[] raw = new byte[2];
    in.readBytes(raw);
    assertArrayEquals(new byte[] {7, 9}, raw);
    assertEquals(24, in.getPosition());
    try {
      in.readUnsignedByte();
      fail();
    } catch (EOFException expected) {
    }
  }

  @Test
  public void bothReadersReadTheSameValues() throws IOException {
    readAll(new ArrayReader(BYTES));
    readAll(new StreamReader(new ByteArrayInputStream(BYTES)));
  }

  @Test
  public void arraySliceReadsOnlyItsSlice() throws IOException {
    // A slice of 2 bytes from offset 1 exposes only the short, so any further read must fail.
    ArrayReader in = new ArrayReader(BYTES, 1, 2);
    assertEquals(0xFEDC, in.readUnsignedShort());
    try {
      in.readUnsignedByte();
      fail();
    } catch (EOFException expected) {
    }
    byte[] past = new byte[1];
    try {
      in.readBytes(past);
      fail();
    } catch (EOFException expected) {
    }
    // The failed readBytes must leave the buffer untouched, so past[0] stays 0.
    assertEquals(0, past[0]);
    try {
      // A slice past the array end, 20 + 5 beyond 24, is rejected on construction.
      new ArrayReader(BYTES, 20, 5);
      fail();
    } catch (IndexOutOfBoundsException expected) {
    }
  }

  @Test
  public void streamReadsBlocksThatArriveInParts() throws IOException {
    // The stream covers bytes 15 to 23, hands out at most one byte per read and reports none
    // available, so a 3-byte read only passes if the reader keeps reading until all bytes arrive.
    StreamReader in = new StreamReader(new ByteArrayInputStream(BYTES, 15, 9) {
      @Override
      public synchronized int read(byte[] b, int off, int len) {
        return super.read(b, off, Math.min(len, 1));
      }

      @Override
      public synchronized int available() {
        return 0;
      }
    });
    // Three bytes cover hi and its zero byte; the result ends before the zero.
    assertEquals("hi", in.readFixedString(3));
  }

  @Test
  public void streamSetPositionSkipsForwardOnly() throws IOException {
    // Moving forward to 15 skips to h, but asking for 3 afterwards must throw IOException.
    StreamReader in = new StreamReader(BYTES);
    in.setPosition(15);
    assertEquals('h', in.readUnsignedByte());
    try {
      in.setPosition(3);
      fail();
    } catch (IOException expected) {
    }
  }
}
