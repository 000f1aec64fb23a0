package D0;

/**
 * A small record of three slots: j a count, k and l two objects (the DM tree's free-space search
 * keeps its start and end offset arrays in k and l; a parsed HTTP status line keeps its code in
 * j, its protocol in k and its message in l).
 */
public final class l_2 {
    public int j;
    public Object k;
    public Object l;

    public l_2(int kind) {
    }

    public l_2(Object protocol, int code, String message) {
        this.k = protocol;
        this.j = code;
        this.l = message;
    }
}
