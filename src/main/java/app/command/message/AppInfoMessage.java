package app.command.message;

/**
 * The app info (0x29): sent without payload it asks for it; the answer carries the serial number
 * of the left and of the right earbud, each a NUL-terminated ASCII string.
 */
public final class AppInfoMessage extends Message2 {
    public String leftSerial;
    public String rightSerial;

    /** Asks for the app info (no payload). */
    public AppInfoMessage() {
        super((byte) 41);
    }

    public AppInfoMessage(byte[] data) {
        super(data);
        java.nio.ByteBuffer buffer = getBuffer();
        this.leftSerial = SkuResponse.readString(buffer);
        this.rightSerial = SkuResponse.readString(buffer);
    }
}
