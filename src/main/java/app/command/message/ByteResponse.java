/*
 * Exposes byte 4 of a received array unchanged, so it needs at least five bytes.
 */
package app.command.message;

public final class ByteResponse extends Message2 {
    public final byte value;

    public ByteResponse(byte[] bytes) {
        super(bytes);
        this.value = bytes[4];
    }
}
