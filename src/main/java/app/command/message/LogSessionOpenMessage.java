package app.command.message;

/**
 * Log session open (0x3A): the answer tells whether the session opened (0 is success).
 */
public final class LogSessionOpenMessage extends Message2 {
    public boolean success;

    public LogSessionOpenMessage(byte[] data) {
        super(data);
    }
}
