/*
 * Singly linked node holding an int key, its value and the next node.
 */
package org.a.a.util;

class Entry {
    int key;
    Object value;
    Entry next;

    Entry(int key, Object value) {
        this.key = key;
        this.value = value;
    }
}
