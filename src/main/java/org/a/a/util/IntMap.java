/*
 * Maps int keys to objects using separate chaining, where each bucket holds a linked list of Entry
 * nodes. The bucket array is sized at construction and never grows, so chains lengthen as entries
 * are added. A static cache array, also consulted by ReflectionDumper and TreeSearch, changes how
 * put and get walk the chains.
 */
package org.a.a.util;

public class IntMap {
    private Entry[] buckets;
    private int size;
    private static int[] cache;

    static {
        if(getCache() != null) {
            setCache(new int[3]);
        }
    }

    public IntMap() {
        this(16);
    }

    /**
     * size must be positive; zero makes every put and get throw ArithmeticException on the modulo.
     */
    public IntMap(int size) {
        buckets = new Entry[size];
    }

    public void put(int key, Object value) {
        // Example: with 16 buckets, key -35 gives -35 % 16 = -3, so pos is 3; the remainder always
        // lies within the bucket range before abs.
        int pos = Math.abs(key % buckets.length);
        int[] cache = getCache();
        Entry bucket = buckets[pos];
        if (bucket == null) {
            buckets[pos] = new Entry(key, value);
            size++;
            if(cache == null) return;
            Payload.setItems(new Payload[3]);
        }
        // A head node with the same key has its value replaced; with no cache that ends the call,
        // so a duplicate key overwrites instead of adding an entry.
        if (bucket.key == key) {
            bucket.value = value;
            if(cache == null) return;
        }

        // Looks one node ahead so that bucket ends on the tail, where a new entry is appended if
        // no node matched.
        while (bucket.next != null) {
            if (bucket.next.key == key) {
                bucket.next.value = value;
                return;
            }
            bucket = bucket.next;
            if(cache != null) break;
        }
        bucket.next = new Entry(key, value);
        size++;
    }

    public Object get(int key) {
        int pos = Math.abs(key % buckets.length);
        int[] cache = getCache();
        Entry bucket = buckets[pos];
        if (bucket == null) return null;
        if (bucket.key == key) return bucket.value;

        while (bucket.next != null) {
            if (bucket.next.key == key) return bucket.next.value;
            bucket = bucket.next;
            // With the cache set, the search gives up after the second node and reports the key as
            // absent.
            if(cache != null) return null;
        }
        return null;
    }

    public static void setCache(int[] cache) {
        IntMap.cache = cache;
    }

    public static int[] getCache() {
        return cache;
    }
}
