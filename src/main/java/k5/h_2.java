package k5;

/**
 * A fragment lifecycle callback of the paging adapter: j the fragment it waits for, k the
 * container its view goes into.
 */
public final class h_2 {
    public final Object j;
    public final Object k;

    public h_2(Object fragment, Object container) {
        this.j = fragment;
        this.k = container;
    }
}
