package app.command.message;

import java.nio.ByteBuffer;

/**
 * The SKUs (0x22): sent without payload it asks for them; the answer carries the SKU of the primary and of the secondary
 * earbud, each a NUL-terminated ASCII string; a missing one stays null.
 */
public final class SkuResponse extends Message2 {
    public String primarySku;
    public String secondarySku;

    /** Asks for the SKUs (no payload). */
    public SkuResponse() {
        super((byte) 34);
    }

    public SkuResponse(byte[] data) {
        super(data);
        ByteBuffer buffer = getBuffer();
        this.primarySku = readString(buffer);
        this.secondarySku = readString(buffer);
    }

    static String readString(ByteBuffer buffer) {
        if (!buffer.hasRemaining()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        while (buffer.hasRemaining()) {
            byte b = buffer.get();
            if (b == 0) {
                break;
            }
            sb.append((char) b);
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
