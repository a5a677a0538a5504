package org.torrebex.stream;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

import org.a.a.util.Payload;

/**
 * Reads little-endian numbers and strings from a window of a byte array, keeping a cursor that
 * counts from the window start rather than from index zero. Every multi-byte number is built from
 * readUnsignedByte, so bounds are checked one byte at a time against limit. readBytes and
 * readRemaining copy straight from the array instead. Error texts come from the messages table,
 * which the static initializer builds once when the class loads.
 */
public class ArrayReader implements BinaryInput {
  private byte[] data;
  private int position;
  /**
   * Array index where the window begins; every read adds it to position.
   */
  private int offset;
  /**
   * Length of the window, so position runs from 0 to limit.
   */
  private int limit;

  public ArrayReader(byte[] data) {
    this.data = data;
    this.limit = data.length;
  }

  public ArrayReader(byte[] data, int offset, int length) {
    this.data = data;
    this.offset = offset;
    this.limit = length;
    // Rejects a window running past the array end: with a 10-byte array, offset 4 and length 8
    // give 12, which is greater than 10, so this throws.
    if (this.limit + this.offset > data.length) {
      throw new IndexOutOfBoundsException(messages[1] + length + messages[3] + offset + messages[0] + data.length + "");
    }
  }

  @Override
  public void close() throws IOException {
    // nothing to release
  }

  @Override
  public int getPosition() {
    return position;
  }

  @Override
  public boolean hasRemaining() throws IOException {
    return position < limit;
  }

  @Override
  public void setPosition(int p) throws IOException {
    // No bounds check here; a cursor outside the window makes a later hasRemaining check fail or
    // an array index throw.
    position = p;
  }

  @Override
  public void readBytes(byte[] buffer) throws IOException {
    // Checks that the whole buffer fits before copying anything: with limit 8, position 6 and a
    // 3-byte buffer this throws and the cursor stays put.
    if (buffer.length > limit - position) {
      throw new EOFException(messages[2]);
    }
    Payload[] payloads = Guard.getPayloads();
    for (int i = 0; i < buffer.length; i++) {
      buffer[i] = data[offset + position + i];
      if (payloads == null) {
        break;
      }
    }
    position += buffer.length;
  }

  @Override
  public int readUnsignedByte() throws IOException {
    if (hasRemaining()) {
      // The mask turns the signed byte into 0..255, so 0xFF comes back as 255 and not as -1.
      return (data[offset + position++] & 0xFF);
    } else {
      throw new EOFException(messages[2]);
    }
  }

  @Override
  public long readLong() throws IOException {
    // The low word is read first and masked, so its sign bit does not spill into the high half: a
    // low int of -1 becomes 0xFFFFFFFF.
    long low = readInt() & 0xffffffffL;
    long high = readInt();
    return low | (high << 32);
  }

  @Override
  public int readInt() throws IOException {
    // Low half first: the bytes 0x34, 0x12 read as 0x1234.
    int low = readUnsignedShort();
    int high = readUnsignedShort();
    return low | (high << 16);
  }

  @Override
  public String readFixedString(int length) throws IOException {
    byte[] buffer = new byte[length];
    readBytes(buffer);
    // Bytes are turned into text with the platform default charset.
    return new String(buffer);
  }

  @Override
  public String readCString() throws IOException {
    Payload[] payloads = Guard.getPayloads();
    StringBuilder builder = new StringBuilder();
    for (; ; ) {
      // Each byte maps straight to a char 0..255; the closing zero is consumed but not appended,
      // and a missing terminator ends in EOFException.
      char c = (char) readUnsignedByte();
      if (c == 0) {
        break;
      }
      builder.append(c);
      if (payloads == null) {
        break;
      }
    }
    return builder.toString();
  }

  @Override
  public int readUnsignedShort() throws IOException {
    int low = readUnsignedByte();
    int high = readUnsignedByte();
    return low | (high << 8);
  }

  @Override
  public void skip(int length) throws IOException {
    // Moves the cursor without bounds checks, as setPosition does.
    position += length;
  }

  @Override
  public String readChars(int length) throws IOException {
    StringBuilder builder = new StringBuilder();
    Payload[] payloads = Guard.getPayloads();
    for (int i = 0; i < length; i++) {
      // Each char is one 16-bit little-endian unit.
      builder.append((char) readUnsignedShort());
      if (payloads == null) {
        break;
      }
    }
    return builder.toString();
  }

  @Override
  public byte[] readRemaining() throws IOException {
    // Copies from the cursor to the window end and leaves the cursor at limit, so hasRemaining is
    // false afterwards.
    byte[] result = Arrays.copyOfRange(data, offset + position, offset + limit);
    position = limit;
    return result;
  }

  /**
   * Indexed 0 to 3 by the error paths above.
   */
  private static final String[] messages;

  // Decodes the message table in two passes, each with its own key.
  static {
    String[] lines = new String[4];
    int index = 0;
    String codedText = "";
    int textLength = codedText.length();
    // The first entry's length is given here; each later entry is preceded by one char holding its
    // length, which start steps over.
    int lineLength = 17;
    int start = -1;
    outer:
    while (textLength > 0) {
      int key = 35;
      start += 1;
      String codedLine = codedText.substring(start, start + lineLength);
      int stage = -1;
      while (true) {
        String line = decodeString(key, toDecodedChars(codedLine));
        switch (stage) {
        case 0:
          lines[index++] = line;
          start += lineLength;
          if (start < textLength) {
            lineLength = codedText.charAt(start);
            break;
          }
          break outer;
        default:
          lines[index++] = line;
          start += lineLength;
          if (start < textLength) {
            lineLength = codedText.charAt(start);
            continue outer;
          }
          codedText = "";
          textLength = codedText.length();
          // Second pass: it reads from its own text with its own first length, and from here on
          // uses key 90.
          lineLength = 13;
          start = -1;
          break;
        }
        key = 90;
        start += 1;
        codedLine = codedText.substring(start, start + lineLength);
        stage = 0;
      }
    }
    messages = lines;
  }

  /**
   * XORs each char with key XOR a constant chosen by its position modulo 7, so the pattern repeats
   * every 7 chars; the result is interned.
   */
  private static String decodeString(int key, char[] chars) {
    for (int i = 0, len = chars.length; i < len; ++i) {
      char c = chars[i];
      switch (i % 7) {
      case 0:
        c ^= key ^ 0x63;
        break;
      case 1:
        c ^= key ^ 0x51;
        break;
      case 2:
        c ^= key ^ 0x09;
        break;
      case 3:
        c ^= key ^ 0x5e;
        break;
      case 4:
        c ^= key ^ 0x60;
        break;
      case 5:
        c ^= key ^ 0x41;
        break;
      default:
        c ^= key ^ 0x72;
        break;
      }
      chars[i] = c;
    }
    return new String(chars).intern();
  }

  private static char[] toDecodedChars(String line) {
    char[] chars = line.toCharArray();
    // A line of a single char gets one extra XOR before decodeString.
    if (chars.length < 2) chars[0] ^= 0x72;
    return chars;
  }

}
