package text;

/**
 * Starts a builder with a text.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    /** Starts a builder with the parts in order, the numbers written in decimal. */
    public static StringBuilder of(String start, int first, String middle, int second, String end) {
        return new StringBuilder(start).append(first).append(middle).append(second).append(end);
    }
}
