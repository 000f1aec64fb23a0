package app.command.message;

import java.nio.ByteBuffer;

/**
 * Trace log data (0x35). Sent, it asks for the bytes from offset on, size of them (two ints);
 * Message2.parse fills the answer: the offset, the length and the bytes.
 */
public final class LogTraceDataMsg extends Message2 {
    public int offset;
    public int size;
    public int length;
    public byte[] partialData;

    public LogTraceDataMsg(int offset, int size) {
        super((byte) 53);
        this.offset = offset;
        this.size = size;
    }

    public LogTraceDataMsg(byte[] data) {
        super(data);
    }

    @Override
    public byte[] getPayload() {
        return ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(offset).putInt(size).array();
    }
}
