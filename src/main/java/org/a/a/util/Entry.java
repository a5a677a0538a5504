package org.a.a.util;

class Entry {
    int key;
    Object value;
    Entry next;

    Entry(IntMap map, int key, Object value) {
        this.key = key;
        this.value = value;
    }
}
