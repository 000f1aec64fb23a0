/*
 * Holds two int fields beside a Message2 built from raw bytes; both stay 0 here.
 */
package app.command.message;

public final class IntPairResponse extends Message2 {
    public int first;
    public int second;

    public IntPairResponse(byte[] data) {
        super(data);
    }
}
