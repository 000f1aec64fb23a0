package app.command.message;

/**
 * Role switch for the log dump (0x37): sent without payload, it asks the other earbud to dump;
 * the answer tells whether it was accepted (0 is accepted).
 */
public final class LogRoleSwitchMessage extends Message2 {
    public boolean accepted;

    public LogRoleSwitchMessage() {
        super((byte) 55);
    }

    public LogRoleSwitchMessage(byte[] data) {
        super(data);
    }
}
