package app.command.message;

/**
 * The earbuds' message 0xA3; the payload is read through getBuffer.
 */
public final class MessageA3 extends Message2 {
    public MessageA3(byte[] data) {
        super(data);
    }
}
