package hex;

/**
 * Hex digit values.
 */
public final class HexDigits {
    private HexDigits() {
    }

    /** The value of a hex digit in either case; anything else throws. */
    public static int digitValue(char c) {
        int value = Character.digit(c, 16);
        if (value < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return value;
    }
}
