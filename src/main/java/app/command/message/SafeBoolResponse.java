/*
 * Reads a flag from byte 4, true only for 1. The exception from reading byte 5 is swallowed, so
 * five-byte arrays still construct.
 */
package app.command.message;

public final class SafeBoolResponse extends Message2 {
    public final boolean enabled;

    public SafeBoolResponse(byte[] bytes) {
        super(bytes);
        boolean flag = bytes[4] == 1;
        this.enabled = flag;
        try {
            byte temp = bytes[5];
        } catch (Exception e) {
        }
    }
}
