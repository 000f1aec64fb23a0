/*
 * Holds an array of HeaderMap entries and a text string; the constructor sets neither.
 */
package app.command.message;

import app.header.HeaderMap;

public final class StringArrayResponse extends Message2 {
    public HeaderMap[] entries;
    public String text;

    public StringArrayResponse(byte[] data) {
        super(data);
    }
}
