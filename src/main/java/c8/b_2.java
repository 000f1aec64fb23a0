package c8;

/**
 * Byte and character helpers of the HTTP code: a is the shared empty array, q() the value of a
 * hexadecimal digit.
 */
public final class b_2 {
    public static final byte[] a = new byte[0];

    private b_2() {
    }

    /** 0 to 15 for 0-9, a-f and A-F; -1 for any other character. */
    public static int q(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }
}
