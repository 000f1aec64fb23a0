package app.galteto.util;

/**
 * A token just fetched: a its text.
 */
public final class d_2 {
    public final String a;

    public d_2(String token) {
        this.a = token;
    }
}
