package format;

import java.util.Locale;

/**
 * Formatting and parsing helpers of the HTTP code.
 */
public final class StringFormatter {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private StringFormatter() {
    }

    /** String.format in the US locale, so numbers never take local digits. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** Headers whose values must not show in messages or logs. */
    public static boolean isSensitiveHeader(String name) {
        return "Authorization".equalsIgnoreCase(name) || "Cookie".equalsIgnoreCase(name)
                || "Proxy-Authorization".equalsIgnoreCase(name) || "Set-Cookie".equalsIgnoreCase(name);
    }

    /**
     * The number in the text, capped at Integer.MAX_VALUE and raised to 0 when negative; the
     * default when the text is no number.
     */
    public static int toNonNegativeInt(int defaultValue, String text) {
        try {
            long value = Long.parseLong(text);
            if (value > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            return value < 0 ? 0 : (int) value;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
