package app.galteto.util;

/**
 * The token kept from the last fetch: a its text, b when it was fetched.
 */
public final class i_2 {
    public final String a;
    public final long b;

    public i_2(String token, long timestamp) {
        this.a = token;
        this.b = timestamp;
    }
}
