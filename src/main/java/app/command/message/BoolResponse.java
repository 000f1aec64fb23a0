/*
 * Decodes one flag from byte 4 of a received array, where only the value 1 counts as true.
 */
package app.command.message;

public final class BoolResponse extends Message2 {
    public final boolean enabled;

    public BoolResponse(byte[] bytes) {
        super(bytes);
        boolean flag;
        flag = bytes[4] == 1;
        this.enabled = flag;
    }
}
