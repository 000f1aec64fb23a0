/*
 * Outgoing message whose payload is the array given at construction, returned as the same
 * reference on each call.
 */
package app.command.message;

public final class RawBytesMessage extends Message2 {
    public final byte[] payload;

    public RawBytesMessage(byte b, byte[] payload) {
        super(b);
        this.payload = payload;
    }

    @Override
    public final byte[] getPayload() {
        return this.payload;
    }
}
