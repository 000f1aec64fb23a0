package h3;

/**
 * Argument checks: e() refuses null.
 */
public final class t_2 {

    public static Object e(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
