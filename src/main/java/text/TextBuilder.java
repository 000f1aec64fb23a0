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
}
