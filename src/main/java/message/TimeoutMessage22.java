package message;

import app.command.message.Message2;

/**
 * Asks for the debug SKU (primary and secondary) of the earbuds (message 34, 0x22); sent again when the answer does not come in time.
 */
public final class TimeoutMessage22 extends Message2 {
    public TimeoutMessage22() {
        super((byte) 34);
    }
}
