package app.command.message;

/**
 * The log mode (0x26): sent without payload it asks for it; the answer carries the extra of the
 * left and of the right earbud's serial number, each a NUL-terminated ASCII string.
 */
public final class LogModeMessage extends Message2 {
    public String leftSerialExtra;
    public String rightSerialExtra;

    /** Asks for the log mode (no payload). */
    public LogModeMessage() {
        super((byte) 38);
    }

    public LogModeMessage(byte[] data) {
        super(data);
        java.nio.ByteBuffer buffer = getBuffer();
        this.leftSerialExtra = SkuResponse.readString(buffer);
        this.rightSerialExtra = SkuResponse.readString(buffer);
    }
}
