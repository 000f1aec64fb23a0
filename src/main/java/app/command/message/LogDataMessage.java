package app.command.message;

import java.nio.ByteBuffer;

/**
 * Core dump data (0x32). Sent, it asks for the bytes from offset on, size of them (two ints);
 * the answer carries the offset (int), the length (short) and that many bytes.
 */
public final class LogDataMessage extends Message2 {
    public int offset;
    public int size;
    public int length;
    public byte[] partialData;

    public LogDataMessage(int offset, int size) {
        super((byte) 50);
        this.offset = offset;
        this.size = size;
    }

    public LogDataMessage(byte[] data) {
        super(data);
        ByteBuffer buffer = getBuffer();
        this.offset = buffer.getInt();
        this.length = buffer.getShort();
        if (this.length < 0 || this.length > buffer.remaining()) {
            this.length = 0;
        }
        this.partialData = new byte[this.length];
        buffer.get(this.partialData);
    }

    @Override
    public byte[] getPayload() {
        return ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(offset).putInt(size).array();
    }
}
