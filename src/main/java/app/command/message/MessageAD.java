package app.command.message;

/**
 * The earbuds' message 0xAD; the payload is read through getBuffer.
 */
public final class MessageAD extends Message2 {
    public MessageAD(byte[] data) {
        super(data);
    }
}
