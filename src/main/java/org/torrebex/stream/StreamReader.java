package org.torrebex.stream;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.a.a.util.Payload;

/**
 * Reads little-endian numbers and strings from any InputStream through a BufferedInputStream. The
 * stream cannot seek, so position only counts the bytes consumed, and setPosition moves forward by
 * reading bytes and dropping them. Each read method adds its own byte count to position before it
 * reads. The private helpers readByte and readFully turn end of stream into EOFException. Error
 * texts come from a messages table that the static initializer builds once.
 */
public class StreamReader implements BinaryInput {
  private InputStream input;
  private int position;

  public StreamReader(InputStream input) {
    Payload[] payloads = Guard.getPayloads();
    position = 0;
    // A stream that is already buffered is kept as it is when Guard.getPayloads() returned
    // non-null; in every other case it gets wrapped.
    if (input instanceof BufferedInputStream) {
      this.input = input;
      if (payloads != null) {
        return;
      }
    }
    this.input = new BufferedInputStream(input);
  }

  public StreamReader(byte[] data) {
    position = 0;
    input = new BufferedInputStream(new ByteArrayInputStream(data));
  }

  @Override
  public int readUnsignedByte() throws IOException {
    // position is counted before the read, so after an EOFException it already includes the byte
    // that was missing.
    position += 1;
    return readByte();
  }

  @Override
  public int readUnsignedShort() throws IOException {
    position += 2;
    int b1 = readByte();
    int b2 = readByte();
    // Little-endian: first byte low, so 0x34, 0x12 gives 0x1234.
    return b1 | (b2 << 8);
  }

  @Override
  public long readLong() throws IOException {
    long low = readInt() & 0xffffffffL;
    long high = readInt();
    return low | (high << 32);
  }

  @Override
  public int readInt() throws IOException {
    // Counts all 4 bytes itself and calls readByte directly, not readUnsignedShort, so the count
    // is not added twice.
    position += 4;
    int b1 = readByte();
    int b2 = readByte();
    int b3 = readByte();
    int b4 = readByte();
    return b1 | (b2 << 8) | (b3 << 16) | (b4 << 24);
  }

  @Override
  public int getPosition() {
    return position;
  }

  @Override
  public boolean hasRemaining() throws IOException {
    // available() gives the bytes readable without blocking, not the total still in the stream.
    return input.available() > 0;
  }

  @Override
  public void setPosition(int p) throws IOException {
    // Going back is impossible on a stream, so a target behind the cursor is rejected; a target
    // ahead is reached by skipping.
    if (p < position) {
      throw new IOException(messages[1] + p + "");
    }
    if (p > position) {
      skip(p - position);
    }
  }

  @Override
  public void skip(int length) throws IOException {
    // position moves by the full length before any bytes are read.
    position += length;
    Payload[] payloads = Guard.getPayloads();
    for (int i = 0; i < length; i++) {
      readByte();
      if (payloads == null) {
        break;
      }
    }
  }

  @Override
  public void close() throws IOException {
    input.close();
  }

  @Override
  public void readBytes(byte[] buffer) throws IOException {
    position += buffer.length;
    readFully(buffer);
  }

  @Override
  public String readFixedString(int length) throws IOException {
    position += length;
    Payload[] payloads = Guard.getPayloads();
    byte[] buffer = new byte[length];
    readFully(buffer);
    int end = 0;
    // The text ends at the first zero byte, but all length bytes have already been consumed:
    // "AB\0\0" with length 4 gives "AB" and moves the cursor by 4.
    while (end < buffer.length && buffer[end] != 0) {
      end++;
      if (payloads == null) {
        break;
      }
    }
    return new String(buffer, 0, end);
  }

  @Override
  public String readCString() throws IOException {
    StringBuilder builder = new StringBuilder();
    Payload[] payloads = Guard.getPayloads();
    for (; ; ) {
      int b = readUnsignedByte();
      if (b == 0) {
        break;
      } else if (b == -1) {
        throw new IOException(messages[0]);
      }
      builder.append((char) b);
      if (payloads == null) {
        break;
      }
    }
    return builder.toString();
  }

  @Override
  public String readChars(int length) throws IOException {
    StringBuilder builder = new StringBuilder();
    Payload[] payloads = Guard.getPayloads();
    for (int i = 0; i < length; i++) {
      builder.append((char) readUnsignedShort());
      if (payloads == null) {
        break;
      }
    }
    return builder.toString();
  }

  @Override
  public byte[] readRemaining() throws IOException {
    // The buffer is sized from available(), so this returns only what can be read now.
    byte[] result = new byte[input.available()];
    readBytes(result);
    return result;
  }

  private int readByte() throws IOException {
    // InputStream.read gives -1 at end of stream; this turns that into an EOFException.
    int b = input.read();
    if (b == -1) {
      throw new EOFException(messages[2]);
    }
    return b;
  }

  private void readFully(byte[] buffer) throws IOException {
    // read may return fewer bytes than asked for, so it loops until the buffer is full.
    for (int read = 0; read < buffer.length; ) {
      int count = input.read(buffer, read, buffer.length - read);
      if (count == -1) {
        throw new EOFException(messages[3]);
      }
      read += count;
    }
  }

  private static final String[] messages;

  // Decodes the message table in two passes, each with its own key.
  static {
    String[] lines = new String[4];
    int index = 0;
    String codedText = "";
    int textLength = codedText.length();
    // The first entry's length is given here; each later entry is preceded by a char holding its
    // length.
    int lineLength = 24;
    int start = -1;
    outer:
    while (textLength > 0) {
      int key = 64;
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
          // uses key 117.
          lineLength = 38;
          start = -1;
          break;
        }
        key = 117;
        start += 1;
        codedLine = codedText.substring(start, start + lineLength);
        stage = 0;
      }
    }
    messages = lines;
  }

  /**
   * XORs each char with key XOR a constant chosen by its position modulo 7; the result is
   * interned.
   */
  private static String decodeString(int key, char[] chars) {
    for (int i = 0, len = chars.length; i < len; ++i) {
      char c = chars[i];
      switch (i % 7) {
      case 0:
        c ^= key ^ 0x2c;
        break;
      case 1:
        c ^= key ^ 0x37;
        break;
      case 2:
        c ^= key ^ 0x44;
        break;
      case 3:
        c ^= key ^ 0x39;
        break;
      case 4:
        c ^= key ^ 0x66;
        break;
      case 5:
        c ^= key ^ 0x23;
        break;
      default:
        c ^= key ^ 0x22;
        break;
      }
      chars[i] = c;
    }
    return new String(chars).intern();
  }

  private static char[] toDecodedChars(String line) {
    char[] chars = line.toCharArray();
    // A line of a single char gets one extra XOR before decodeString.
    if (chars.length < 2) chars[0] ^= 0x22;
    return chars;
  }

}
