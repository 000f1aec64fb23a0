/*
 * Message2 subclass with a public enabled flag, built from one byte or a byte array.
 */
package app.command.message;

public final class BoolMessage extends Message2 {
    public boolean enabled;

    public BoolMessage(byte b) {
        super(b);
    }

    public BoolMessage(byte[] bytes) {
        super(bytes);
    }
}
