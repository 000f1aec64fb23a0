package support;

/** The unchecked cast of a listener taken from a view tag. */
public final class Casts {
    private Casts() {
    }

    public static Object cast(Object value) {
        return value;
    }
}
