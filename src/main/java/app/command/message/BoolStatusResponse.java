/*
 * Reads one flag from byte 4, true only when that byte equals 1.
 */
package app.command.message;

public final class BoolStatusResponse extends Message2 {
    public final boolean enabled;

    public BoolStatusResponse(byte[] bytes) {
        super(bytes);
        this.enabled = bytes[4] == 1;
    }
}
