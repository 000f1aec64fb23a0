package u;

/**
 * A map from long keys to objects kept in two sorted arrays. A removed entry is first marked with
 * the sentinel m (i is then set) and the arrays are compacted on the next read by index: i() the
 * number of entries, j() the value at an index, k the values.
 */
public class e_2 {
    public static final Object m = new Object();
    public boolean i;
    public long[] l = new long[10];
    public Object[] k = new Object[10];
    public int n;

    public int i() {
        compact();
        return n;
    }

    public Object j(int index) {
        compact();
        return k[index];
    }

    private void compact() {
        if (!i) {
            return;
        }
        int kept = 0;
        for (int index = 0; index < n; index++) {
            if (k[index] != m) {
                l[kept] = l[index];
                k[kept] = k[index];
                kept++;
            }
        }
        for (int index = kept; index < n; index++) {
            k[index] = null;
        }
        n = kept;
        i = false;
    }
}
