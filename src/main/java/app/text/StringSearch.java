package app.text;

/**
 * Searching in text.
 */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }

    /**
     * The index of part in text from start on, or -1; ignoreCase compares regardless of case. The
     * flags argument is unused.
     */
    public static int indexOfDefault(CharSequence text, CharSequence part, int start, boolean ignoreCase, int flags) {
        String haystack = text.toString();
        String needle = part.toString();
        if (!ignoreCase) {
            return haystack.indexOf(needle, Math.max(start, 0));
        }
        for (int i = Math.min(Math.max(start, 0), haystack.length()); i <= haystack.length() - needle.length(); i++) {
            if (haystack.regionMatches(true, i, needle, 0, needle.length())) {
                return i;
            }
        }
        return -1;
    }
}
