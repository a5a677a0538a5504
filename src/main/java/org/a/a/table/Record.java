/*
 * Parses one fixed-layout record from a binary stream into eight integer fields and exposes a few
 * of them through getters, with toString handing off to the reflective dumper. A static int array
 * shared by all records is read and replaced by Table.read, and when it is non-null each read also
 * resets the static items array in Payload.
 */
package org.a.a.table;

import java.io.IOException;

import org.torrebex.stream.BinaryInput;
import org.a.a.util.Payload;
import org.a.a.util.ReflectionDumper;

@SuppressWarnings({"ucd"})
public class Record {

    private int platformId;

    private int encodingId;

    private int languageId;
    private int nameId;
    private int flags;
    private int offset;
    private int length;
    private int size;

    // Fields are read strictly in declaration order: four unsigned bytes, two unsigned shorts, a
    // signed int for length, then one more unsigned short. Any reordering shifts every later
    // value, and an IOException from the stream propagates before a record is returned.
    public static Record read(BinaryInput input) throws IOException {
        Record record = new Record();
        record.platformId = input.readUnsignedByte();
        record.encodingId = input.readUnsignedByte();
        record.languageId = input.readUnsignedByte();

        record.nameId = input.readUnsignedByte();
        record.flags = input.readUnsignedShort();
        record.offset = input.readUnsignedShort();
        record.length = input.readInt();
        record.size = input.readUnsignedShort();
        // Side effect on shared state: while cache is non-null, every read replaces the Payload
        // items with a new five-element array.
        if(cache != null) {
            Payload.setItems(new Payload[5]);
        }
        return record;
    }

    @Override
    public String toString() {
        return ReflectionDumper.dump(this);
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getEncodingId() {
        return encodingId;
    }

    public int getSize() {
        return size;
    }

    public static void setCache(int[] cache) {
        Record.cache = cache;
    }

    public static int[] getCache() {
        return cache;
    }

    private static int[] cache;

    static {
        if (cache != null) {
            cache = new int[3];
        }
    }
}
