package app.command.message;

/**
 * The log mode (0x26): sent without payload it asks for it; the answer is read through getBuffer.
 */
public final class LogModeMessage extends Message2 {
    /** Asks for the log mode (no payload). */
    public LogModeMessage() {
        super((byte) 38);
    }

    public LogModeMessage(byte[] data) {
        super(data);
    }
}
