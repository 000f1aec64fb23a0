package app.command.message;

/**
 * The earbuds' message 0xB4; the payload is read through getBuffer.
 */
public final class MessageB4 extends Message2 {
    public MessageB4(byte[] data) {
        super(data);
    }
}
