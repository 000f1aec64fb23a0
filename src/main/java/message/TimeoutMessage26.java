package message;

import app.command.message.Message2;

/**
 * Asks for the earbuds' log mode (message 38, 0x26); sent again when the answer does not come in time.
 */
public final class TimeoutMessage26 extends Message2 {
    public TimeoutMessage26() {
        super((byte) 38);
    }
}
