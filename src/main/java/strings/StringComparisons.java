/*
 * Compares two strings ignoring case. Two nulls count as equal, and null never equals a non-null
 * string.
 */
package strings;

/**
 * String comparisons that accept null.
 */
public final class StringComparisons {
    private StringComparisons() {
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
