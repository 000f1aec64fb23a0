/*
 * Sends two booleans as a two-byte payload, each written as 1 for true and 0 for false.
 */
package app.command.message;

public final class BoolPairMessage extends Message2 {
    public boolean first;
    public boolean second;

    public BoolPairMessage(byte msgId) {
        super(msgId);
    }

    @Override
    public final byte[] getPayload() {
        return new byte[]{this.first ? (byte) 1 : 0, this.second ? (byte) 1 : 0};
    }
}
