/*
 * Thread-safe variant of SimplePool that serialises release and acquire on a private lock;
 * pushUnchecked is inherited without locking.
 */
package util.core;

public final class SynchronizedPool extends SimplePool {
    private final Object lock;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    public boolean release(Object element) {
        synchronized(this.lock) {
            return super.release(element);
        }
    }

    public Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }
}
