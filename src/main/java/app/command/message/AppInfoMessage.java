package app.command.message;

/**
 * The earbuds' answer to the app info message (0x29); the payload is read through getBuffer.
 */
public final class AppInfoMessage extends Message2 {
    public AppInfoMessage(byte[] data) {
        super(data);
    }
}
