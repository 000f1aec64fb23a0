package app.command.message;

import java.nio.ByteBuffer;

/**
 * Firmware transfer control (0xBC). Control 0 carries the MTU (short), control 1 the id of the
 * entry the earbuds are ready for (byte); the app answers each with the same control and value.
 */
public final class FotaControlMessage extends Message2 {
    public int controlId;
    public int mtu;
    public int entryId;

    public FotaControlMessage(int controlId, int value) {
        super((byte) -68);
        this.controlId = controlId;
        if (controlId == 0) {
            this.mtu = value;
        } else {
            this.entryId = value;
        }
    }

    public FotaControlMessage(byte[] data) {
        super(data);
        ByteBuffer buffer = getBuffer();
        this.controlId = buffer.get();
        if (this.controlId == 0) {
            this.mtu = buffer.getShort() & 0xFFFF;
        } else if (this.controlId == 1) {
            this.entryId = buffer.get();
        }
    }

    @Override
    public byte[] getPayload() {
        if (controlId == 0) {
            return new byte[]{(byte) controlId, (byte) (mtu & 0xFF), (byte) ((mtu >> 8) & 0xFF)};
        }
        return new byte[]{(byte) controlId, (byte) entryId};
    }
}
