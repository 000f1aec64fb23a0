package format;

/**
 * Appends texts to a builder and gives the result.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
