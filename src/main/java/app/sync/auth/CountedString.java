package app.sync.auth;

/**
 * Identifies a text strings with a certain length.
 */
public final class CountedString {

    /**
     * Text string.
     */
    public String text = null;
    /**
     * String length.
     */
    public int length = 0;
}
