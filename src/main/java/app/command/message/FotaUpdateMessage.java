package app.command.message;

import java.nio.ByteBuffer;

/**
 * Firmware update progress from the earbuds (0xBE): update 0 carries the copy percentage,
 * update 1 the final state (0 is success) and the failure reason. The app acknowledges the state
 * with the reply flag and no payload.
 */
public final class FotaUpdateMessage extends Message2 {
    public int updateId;
    public int percent;
    public int state;
    public int reason;

    public FotaUpdateMessage(byte msgId, boolean isReply) {
        super(msgId, isReply);
    }

    public FotaUpdateMessage(byte[] data) {
        super(data);
        ByteBuffer buffer = getBuffer();
        this.updateId = buffer.get();
        if (this.updateId == 0) {
            this.percent = buffer.get() & 0xFF;
        } else if (this.updateId == 1) {
            this.state = buffer.get();
            this.reason = buffer.hasRemaining() ? buffer.get() : 0;
        }
    }
}
