package app.command.message;

/**
 * The earbuds' message 0xAC; the payload is read through getBuffer.
 */
public final class MessageAC extends Message2 {
    public MessageAC(byte[] data) {
        super(data);
    }
}
