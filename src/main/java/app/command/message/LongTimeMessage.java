/*
 * Outgoing message whose payload is an eight-byte long followed by an int, both appended through a
 * RetailSupportHelper builder.
 */
package app.command.message;

import app.main.RetailSupportHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LongTimeMessage extends Message2 {
    public long value;
    public int value3;

    public LongTimeMessage(byte b) {
        super(b);
    }

    @Override
    public final byte[] getPayload() {
        RetailSupportHelper builder = new RetailSupportHelper(5);
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // The long is written in the byte order the builder holds in first, so it follows the
        // builder's order rather than ByteBuffer's big-endian default.
        buffer.order((ByteOrder) builder.first);
        buffer.putLong(this.value);
        builder.addBuffer(buffer);
        builder.addInt(this.value3);
        return builder.toByteArray();
    }
}
