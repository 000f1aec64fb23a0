package app.solver;

/**
 * Shared string building and the int-coded enum helpers: an enum value is coded as its ordinal
 * plus one (0 stands for none), so a type with n values has the codes 1..n.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder builderOf(String first, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        return sb;
    }

    public static StringBuilder beginBuilder(String first, String second) {
        return builderOf(first, second);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String first, String second) {
        return builderOf(first, second);
    }

    public static StringBuilder newBuilder(String first) {
        return new StringBuilder(first);
    }

    public static String appendLabel(String first, String second) {
        return first + second;
    }

    public static StringBuilder joinToBuilder(String first, String second) {
        return builderOf(first, second);
    }

    /** Joins a base url and a path with exactly one slash between them. */
    public static String appendPath(String base, String path) {
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/") && !path.isEmpty()) {
            return base + "/" + path;
        }
        return base + path;
    }

    public static boolean contains(String chars, char c) {
        return chars.indexOf(c) >= 0;
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    /**
     * The index of c in text from start on, or -1; ignoreCase compares both in upper and lower
     * case. The flags argument is unused.
     */
    public static int indexOf(CharSequence text, char c, int start, boolean ignoreCase, int flags) {
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            char t = text.charAt(i);
            if (t == c || (ignoreCase && (Character.toUpperCase(t) == Character.toUpperCase(c)
                    || Character.toLowerCase(t) == Character.toLowerCase(c)))) {
                return i;
            }
        }
        return -1;
    }

    /** The ordinal of a coded enum value; 0 (none) has none. */
    public static int ordinal(int code) {
        if (code == 0) {
            throw new NullPointerException();
        }
        return code - 1;
    }

    public static int ordinalOf(int code) {
        return ordinal(code);
    }

    public static int checkState(int code) {
        return ordinal(code);
    }

    public static int getStateCode(int code) {
        return ordinal(code);
    }

    public static int getMessageWhat(int code) {
        return ordinal(code);
    }

    public static int getCode(int code) {
        return ordinal(code);
    }

    public static int getLowMemoryLevel(int code) {
        return ordinal(code);
    }

    /** The codes of a type with count values, in order. */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static int[] getTypes(int count) {
        return values(count);
    }

    public static int[] getStates(int count) {
        return values(count);
    }
}
