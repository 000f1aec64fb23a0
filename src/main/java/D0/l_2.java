package D0;

/**
 * A small record of three slots: j a count, k and l two objects (the DM tree's free-space search
 * keeps its start and end offset arrays in k and l).
 */
public final class l_2 {
    public int j;
    public Object k;
    public Object l;

    public l_2(int kind) {
    }
}
