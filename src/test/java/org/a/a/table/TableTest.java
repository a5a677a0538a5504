/*
 * Checks that a table of records parses the same from a byte array and from a reader, and that
 * truncated input fails with EOFException.
 */
package org.a.a.table;

import static org.junit.Assert.assertEquals;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;
import org.torrebex.stream.ArrayReader;

public class TableTest {

    /**
     * Builds a 34-byte little-endian image: a six-byte header of three shorts, the last being 2,
     * then two 14-byte records; the dumper test reuses it.
     */
    public static byte[] twoRecords() {
        ByteBuffer buffer = ByteBuffer.allocate(34).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) 1).putShort((short) 0).putShort((short) 2);
        // Each record holds platform and encoding bytes, two more bytes, a short, a short, an int,
        // and a final short that assertRecords reads as the size, here 300.
        buffer.put(new byte[] {3, 1, 9, 4}).putShort((short) 0).putShort((short) 34).putInt(12).putShort((short) 300);
        buffer.put(new byte[] {5, 2, 9, 4}).putShort((short) 0).putShort((short) 46).putInt(8).putShort((short) 7);
        return buffer.array();
    }

    private static void assertRecords(Table table) {
        assertEquals(2, table.getRecordCount());
        assertEquals(3, table.getRecord(0).getPlatformId());
        assertEquals(1, table.getRecord(0).getEncodingId());
        assertEquals(300, table.getRecord(0).getSize());
        assertEquals(5, table.getRecord(1).getPlatformId());
        assertEquals(2, table.getRecord(1).getEncodingId());
        assertEquals(7, table.getRecord(1).getSize());
    }

    @Test
    public void parsesRecordsFromBytesAndFromAnyReader() throws IOException {
        assertRecords(Table.fromBytes(twoRecords()));
        // The ArrayReader path goes through the reader interface and must yield the same two
        // records as fromBytes.
        assertRecords(Table.read(new ArrayReader(twoRecords())));
    }

    @Test(expected = EOFException.class)
    public void shortRecordThrowsEOF() throws IOException {
        // Keeping 30 bytes gives 6 + 14 + 10, leaving the second record four bytes short, so
        // parsing must throw instead of returning a partial table.
        Table.fromBytes(Arrays.copyOf(twoRecords(), 30));
    }
}
