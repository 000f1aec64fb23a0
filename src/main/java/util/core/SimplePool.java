/*
 * Fixed-capacity, last-in-first-out object pool backed by an array, with no locking; the default
 * capacity is 256.
 */
package util.core;

public class SimplePool implements Pool {
    public final Object[] pool;
    /**
     * Count of pooled objects; slots 0 to size-1 are filled.
     */
    public int size;

    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    public SimplePool() {
        this.pool = new Object[256];
    }

    /**
     * Skips the duplicate check that release makes, and silently ignores the instance when the
     * pool is full.
     */
    public void pushUnchecked(Object instance) {
        int pos = this.size;
        Object[] arr = this.pool;
        if (pos < arr.length) {
            this.pool[size] = instance;
            this.size = pos + 1;
        }
    }

    public boolean release(Object element) {
        int pos = this.size;
        Object[] arr = this.pool;

        // An identity scan over the filled slots makes release linear in the pool size, and
        // pooling the same instance twice throws.
        for (int i = 0; i < pos; i++) {
            if (arr[i] == element) {
                throw new IllegalStateException("Already in the pool!");
            }
        }

        if (pos < arr.length) {
            this.pool[pos] = element;
            this.size = pos + 1;
            return true;
        } else {
            return false;
        }
    }

    public Object acquire() {
        int i = this.size;
        if (i > 0) {
            int first = i - 1;
            Object[] items = this.pool;
            // Takes the most recently released object and nulls its slot so the pool keeps no
            // reference to it; an empty pool returns null.
            Object value = items[first];
            items[first] = null;
            this.size = i - 1;
            return value;
        } else {
            return null;
        }
    }
}
