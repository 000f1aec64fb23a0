package app.util;

import app.log2.Logger2;

/**
 * Builders for the app's log lines.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** The labels and values in turn: "a", 1, "b", 2, "c" gives "a1b2c". */
    public static StringBuilder build(String first, int firstValue, String second, int secondValue, String third) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(firstValue).append(second).append(secondValue).append(third);
        return sb;
    }

    public static void logValue(int value, String label) {
        Logger2.debug(label + value);
    }
}
