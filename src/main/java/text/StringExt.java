/*
 * Removes whitespace, as Character.isWhitespace judges it, from both ends of a string and returns
 * the part in between.
 */
package text;

/** Kotlin's String.trim(): drops leading and trailing whitespace as Character.isWhitespace sees it. */
public final class StringExt {
    private StringExt() {
    }

    public static CharSequence trim(String value) {
        int start = 0;
        int end = value.length() - 1;
        boolean atStart = false;
        // First moves start past the leading whitespace, then moves end back. For "  ab " this
        // gives start 2 and end 3, so the result is "ab". An all-whitespace string ends with start
        // past end, giving an empty result.
        while (start <= end) {
            boolean space = Character.isWhitespace(value.charAt(atStart ? end : start));
            if (!atStart) {
                if (space) {
                    start++;
                } else {
                    atStart = true;
                }
            } else if (space) {
                end--;
            } else {
                break;
            }
        }
        return value.subSequence(start, end + 1);
    }
}
