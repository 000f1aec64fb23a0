package app.data;

import app.dispatch2.ResponseHolder;

/**
 * The Data of an item: type 0 is text, 1 opaque bytes (one char each), 2 an anchor pair. value
 * holds the chars, length how many of them count.
 */
public class ItemData {
    public int type;
    public Object value;
    public int length;
    public ResponseHolder anchor;

    public void setValue(String text) {
        char[] chars = text == null ? new char[0] : text.toCharArray();
        value = chars;
        length = chars.length;
    }
}
