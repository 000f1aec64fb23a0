package app.command.message;

/**
 * The app info (0x29): sent without payload it asks for it; the answer is read through getBuffer.
 */
public final class AppInfoMessage extends Message2 {
    /** Asks for the app info (no payload). */
    public AppInfoMessage() {
        super((byte) 41);
    }

    public AppInfoMessage(byte[] data) {
        super(data);
    }
}
