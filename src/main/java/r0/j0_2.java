package r0;

import androidx.core.util.Pools;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;

/**
 * What the list remembers of one item across a layout: a the flags (1 disappeared, 4 has a
 * pre-layout position, 8 has a post-layout position), b the pre- and c the post-layout position.
 * Records are reused through the pool d.
 */
public final class j0_2 {
    public static final Pool d = new Pool(20);
    public int a;
    public ItemHolderInfo b;
    public ItemHolderInfo c;

    public static j0_2 a() {
        j0_2 record = d.acquire();
        return record == null ? new j0_2() : record;
    }

    /** The record pool; e() gives a record back. */
    public static final class Pool extends Pools.SimplePool<j0_2> {
        public Pool(int size) {
            super(size);
        }

        public boolean e(j0_2 record) {
            return release(record);
        }
    }
}
