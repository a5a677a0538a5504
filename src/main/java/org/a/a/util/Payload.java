/*
 * Holds a byte array per instance and a static Payload array that Record, Table, IntMap and
 * ReflectionDumper read or replace as shared state.
 */
package org.a.a.util;

@SuppressWarnings({"all"})
public class Payload {
    private byte[] data;


    public void setData(byte[] data) {
        this.data = data;
    }

    public static void setItems(Payload[] items) {
        Payload.items = items;
    }

    private static Payload[] items;

    public static Payload[] getItems() {
        return items;
    }

    static {
        if(getItems() != null) {
            setItems(new Payload[1]);
        }
    }
}
