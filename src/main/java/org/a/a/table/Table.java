/*
 * Parses a table header of version, flags and record count, followed by that many records, from
 * either a byte array or an existing BinaryInput. The records come one after another from the same
 * stream, so each Record.read continues where the previous one stopped. Parsing also reads and
 * updates the static state kept by Record and Payload.
 */
package org.a.a.table;

import java.io.IOException;

import org.torrebex.stream.BinaryInput;
import org.torrebex.stream.StreamReader;
import org.a.a.util.Payload;
import org.a.a.util.ReflectionDumper;

@SuppressWarnings({"ucd"})
public class Table {
    private int version;
    private int flags;

    public int getRecordCount() {
        return recordCount;
    }

    // The index must be in 0..recordCount-1, or the array access throws.
    public Record getRecord(int i) {
        return records[i];
    }

    private int recordCount;
    private Record[] records;

    @Override
    public String toString() {
        return ReflectionDumper.dump(this);
    }

    public static Table fromBytes(byte[] bytes) throws IOException {
        return Table.read(new StreamReader(bytes));
    }

    // The Record cache is sampled once before parsing; if it is non-null, the loop stops after the
    // first record and later slots stay null, though recordCount still reports the header value.
    public static Table read(BinaryInput input) throws IOException {
        Table table = new Table();
        int[] cache = Record.getCache();
        table.version = input.readUnsignedShort();
        table.flags = input.readUnsignedShort();
        table.recordCount = input.readUnsignedShort();
        table.records = new Record[table.recordCount];
        for (int i = 0; i < table.recordCount; i++) {
            table.records[i] = Record.read(input);
            if (cache != null) {
                break;
            }
        }
        // A non-null Payload items array installs a new four-element Record cache, which changes
        // the next call to read.
        if(Payload.getItems() != null)
            Record.setCache(new int[4]);
        return table;
    }
}
