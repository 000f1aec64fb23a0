package app.command.message;

/**
 * Log session close (0x3B): the answer tells whether the session closed (0 is success).
 */
public final class LogSessionCloseMessage extends Message2 {
    public boolean success;

    public LogSessionCloseMessage(byte[] data) {
        super(data);
    }
}
