package app.command.message;

/**
 * The earbuds' version info (0x63), filled by Message2.parse: the software version of each
 * earbud, built from the build flags, the version nibbles and the touch firmware version.
 */
public final class VersionInfoMsg extends Message2 {
    /** Touch firmware versions from 16 on, after the hex digits 0..F. */
    public static final String[] versionLetters = {"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public String leftVersion;
    public String rightVersion;

    public VersionInfoMsg(byte[] data) {
        super(data);
    }

    /** One hex digit of a version byte: the upper nibble when high, else the lower one. */
    public static String versionPart(byte value, boolean high) {
        return String.format("%X", high ? (value & 0xF0) >> 4 : value & 0x0F);
    }

    /** Marks the primary earbud's version with its build kind: DM builds (bit 0x10) end in "_DM". */
    public static void applyPrimaryVersion(byte flags, StringBuilder version) {
        if ((flags & 16) != 0) {
            version.append("_DM");
        }
    }
}
