/*
 * Checks that IntMap stores, replaces and finds values for colliding keys, including a negative
 * key and absent keys.
 */
package org.a.a.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IntMapTest {

    @Test
    public void putAndGetAcrossSharedBuckets() {
        // Keys 1, 5, 9 and -3 are congruent modulo 4, the size passed here, so they share a bucket
        // as the test name says.
        IntMap map = new IntMap(4);
        map.put(1, "one");
        map.put(5, "five");
        map.put(9, "nine");
        map.put(-3, "minus three");
        assertEquals("one", map.get(1));
        assertEquals("five", map.get(5));
        assertEquals("nine", map.get(9));
        assertEquals("minus three", map.get(-3));

        // Replacing 1 and 9 must update in place and leave 5 readable.
        map.put(1, "ONE");
        map.put(9, "NINE");
        assertEquals("ONE", map.get(1));
        assertEquals("five", map.get(5));
        assertEquals("NINE", map.get(9));

        // 13 is congruent too but never stored, and 2 is not; both give null.
        assertNull(map.get(13));
        assertNull(map.get(2));
    }
}
