package a1;

/**
 * A row of the Preference table: a key and its long value.
 */
public final class c {
    public final String a;
    public final Long b;

    public c(String key, Long value) {
        this.a = key;
        this.b = value;
    }
}
