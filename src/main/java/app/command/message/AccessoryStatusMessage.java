package app.command.message;

/**
 * The accessory status report (0x41), filled by Message2.parse: a state byte telling which of two
 * blocks follow, a version short from version 2 on, and per block a type code and four values.
 */
public final class AccessoryStatusMessage extends Message2 {
    public byte stateByte;
    public short versionShort;
    public int[] typeCodes;
    public int[] firstValues;
    public int[] secondValues;
    public int[] thirdValues;
    public int[] fourthValues;

    public AccessoryStatusMessage(byte[] data) {
        super(data);
    }
}
