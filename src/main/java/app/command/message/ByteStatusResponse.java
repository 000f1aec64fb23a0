/*
 * Exposes byte 4 of a received array as status, so it needs at least five bytes.
 */
package app.command.message;

public final class ByteStatusResponse extends Message2 {
    public final byte status;

    public ByteStatusResponse(byte[] bytes) {
        super(bytes);
        this.status = bytes[4];
    }
}
