package app.net;

import app.sync.auth.BrowserCallback;

/**
 * The device-management session's queue: a circular doubly linked list whose sentinel is head
 * (a BrowserCallback node holding no value), with a read cursor that next() advances.
 */
public final class HeaderMap {
    public Object head;
    public int size;
    public Object cursor;

    public static HeaderMap create() {
        HeaderMap map = new HeaderMap();
        BrowserCallback sentinel = new BrowserCallback();
        sentinel.next = sentinel;
        sentinel.prev = sentinel;
        map.head = sentinel;
        map.cursor = sentinel;
        return map;
    }

    /** Appends the value at the tail. */
    public static void add(HeaderMap map, Object value) {
        BrowserCallback sentinel = (BrowserCallback) map.head;
        BrowserCallback node = new BrowserCallback();
        node.node = value;
        node.next = sentinel;
        node.prev = sentinel.prev;
        ((BrowserCallback) sentinel.prev).next = node;
        sentinel.prev = node;
        // A cursor that had run off the end now reads the new tail.
        if (map.cursor == sentinel) {
            map.cursor = node;
        }
        map.size++;
    }

    /** Puts the cursor back on the first value. */
    public static void rewind(HeaderMap map) {
        map.cursor = ((BrowserCallback) map.head).next;
    }

    /** Returns the value under the cursor and moves on, or null at the end. */
    public static Object next(HeaderMap map) {
        BrowserCallback node = (BrowserCallback) map.cursor;
        if (node == null || node == map.head) {
            return null;
        }
        map.cursor = node.next;
        return node.node;
    }

    /** Returns the value at the index, or null when there is none. */
    public static Object get(HeaderMap map, int index) {
        if (index < 0 || index >= map.size) {
            return null;
        }
        BrowserCallback node = (BrowserCallback) ((BrowserCallback) map.head).next;
        for (int i = 0; i < index; i++) {
            node = (BrowserCallback) node.next;
        }
        return node.node;
    }

    /** Drops the first value; a cursor on it moves to the one after. */
    public static void removeHead(HeaderMap map) {
        BrowserCallback sentinel = (BrowserCallback) map.head;
        BrowserCallback first = (BrowserCallback) sentinel.next;
        if (first == sentinel) {
            return;
        }
        sentinel.next = first.next;
        ((BrowserCallback) first.next).prev = sentinel;
        if (map.cursor == first) {
            map.cursor = first.next;
        }
        first.node = null;
        map.size--;
    }

    /** Drops every value. */
    public static void clear(HeaderMap map) {
        if (map == null) {
            return;
        }
        BrowserCallback sentinel = (BrowserCallback) map.head;
        sentinel.next = sentinel;
        sentinel.prev = sentinel;
        map.cursor = sentinel;
        map.size = 0;
    }
}
