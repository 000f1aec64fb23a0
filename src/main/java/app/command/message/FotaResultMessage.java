package app.command.message;

import java.nio.ByteBuffer;

/**
 * The firmware update result (0xB9): the result (0 is success) and the error code. Sent back
 * with the reply flag, it acknowledges the result without payload.
 */
public final class FotaResultMessage extends Message2 {
    public int result;
    public int errorCode;

    public FotaResultMessage(byte msgId, boolean isReply) {
        super(msgId, isReply);
    }

    public FotaResultMessage(byte[] data) {
        super(data);
        ByteBuffer buffer = getBuffer();
        this.result = buffer.get();
        this.errorCode = buffer.hasRemaining() ? buffer.get() : 0;
    }
}
