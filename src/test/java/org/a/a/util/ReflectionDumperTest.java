/*
 * Checks the text that toString gives for Stats and Table: one line per field, each opening with
 * the field name followed by null, with set values shown in decimal and hex.
 */
package org.a.a.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.a.a.table.Table;
import org.a.a.table.TableTest;
import org.junit.Test;
import org.torrebex.table.Stats;

public class ReflectionDumperTest {

    @Test
    public void statsShowsEveryFieldOnce() {
        Stats stats = new Stats();
        stats.setVersion(10);
        stats.setSize(255L);
        List<String> lines = Arrays.asList(stats.toString().split("\n"));
        // The eleven names Stats must print; together with the size check this rejects any extra,
        // missing or repeated line.
        String[] names = {"createdAt", "modifiedAt", "version", "flags", "size", "checksum",
                "offset", "length", "first", "last", "total"};
        assertEquals(names.length, lines.size());
        for (String name : names) {
            int count = 0;
            for (String line : lines) {
                // Matching the name plus the null marker keeps one field name from counting a line
                // for a longer name that shares its start.
                if (line.startsWith(name + "null")) count++;
            }
            assertEquals(name, 1, count);
        }
        // Set fields print their value twice, 10 also as a and 255 as ff, its hex form.
        assertTrue(lines.contains("versionnull10nulla"));
        assertTrue(lines.contains("sizenull255nullff"));
    }

    @Test
    public void tableShowsItsRecords() throws IOException {
        String dump = Table.fromBytes(TableTest.twoRecords()).toString();
        // Nested records appear in the table dump, so size 300 shows as 12c in hex and both
        // platform ids appear.
        assertTrue(dump.contains("recordCountnull2null2\n"));
        assertTrue(dump.contains("platformIdnull3null3\n"));
        assertTrue(dump.contains("sizenull300null12c\n"));
        assertTrue(dump.contains("platformIdnull5null5\n"));
        // No text containing cache may appear anywhere, so a member with that name stays out of
        // the dump.
        assertFalse(dump.contains("cache"));
    }
}
