package message;

import app.command.message.Message2;

/**
 * Asks for the earbuds' app info (message 41, 0x29); sent again when the answer does not come in time.
 */
public final class TimeoutMessage29 extends Message2 {
    public TimeoutMessage29() {
        super((byte) 41);
    }
}
