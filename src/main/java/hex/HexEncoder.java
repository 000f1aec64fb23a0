package hex;

/**
 * The lower-case hex digits, indexed by value.
 */
public final class HexEncoder {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexEncoder() {
    }
}
