/*
 * Holds two strings beside a Message2 built from raw bytes; both start null.
 */
package app.command.message;

public final class StringPairResponse extends Message2 {
    public String first;
    public String second;

    public StringPairResponse(byte[] data) {
        super(data);
    }
}
