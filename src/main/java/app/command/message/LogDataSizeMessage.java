package app.command.message;

import java.nio.ByteBuffer;

/**
 * Core dump size (0x31). Sent without payload it asks for the size; the answer carries the total
 * size (int) and the chunk size (short, 496 when not positive), from which the chunk count
 * follows.
 */
public final class LogDataSizeMessage extends Message2 {
    public int totalSize;
    public int chunkSize;
    public int chunkCount;

    public LogDataSizeMessage(byte msgId) {
        super(msgId);
    }

    public LogDataSizeMessage(byte[] data) {
        super(data);
        ByteBuffer buffer = getBuffer();
        this.totalSize = buffer.getInt();
        this.chunkSize = buffer.getShort();
        if (this.chunkSize <= 0) {
            this.chunkSize = 496;
        }
        this.chunkCount = (int) Math.ceil((double) this.totalSize / (double) this.chunkSize);
    }
}
