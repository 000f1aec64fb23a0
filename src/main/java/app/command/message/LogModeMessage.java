package app.command.message;

/**
 * The earbuds' answer to a log mode change (0x26); the payload is read through getBuffer.
 */
public final class LogModeMessage extends Message2 {
    public LogModeMessage(byte[] data) {
        super(data);
    }
}
