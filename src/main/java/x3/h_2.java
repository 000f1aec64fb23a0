package x3;

/**
 * The side that completes a Task a: e() with a result, b() with a failure.
 */
public class h_2 {
    public final Task a = new Task();

    public boolean e(Object result) {
        return a.complete(result, null);
    }

    public void b(Exception failure) {
        a.complete(null, failure);
    }

    void complete(Object result, Exception failure) {
        a.complete(result, failure);
    }
}
