/*
 * Decodes two flags from bytes 4 and 5 of a received array, each true only when equal to 1.
 */
package app.command.message;

public final class BoolPairResponse extends Message2 {
    public final boolean first;
    public final boolean second;

    public BoolPairResponse(byte[] data) {
        super(data);
        this.first = data[4] == 1;
        this.second = data[5] == 1;
    }
}
