/*
 * Reads byte 4 into value, sign-extended, so 0xFF becomes -1; getPayload returns null.
 */
package app.command.message;

public final class IntResponse extends Message2 {
    public final int value;

    public IntResponse(byte[] data) {
        super(data);
        this.value = data[4];
    }

    @Override
    public final byte[] getPayload() {
        return null;
    }
}
