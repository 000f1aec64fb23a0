package checks;

/**
 * Argument checks of the reactive code.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
