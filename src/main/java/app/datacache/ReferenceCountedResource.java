/*
 * Delegates size, class and value to the wrapped resource. recycle marks the wrapper recycled and,
 * unless it is locked, recycles the inner resource, clears it and releases this wrapper to POOL.
 */
package app.datacache;

import app.attic.search.AtticManager;
import app.availability.DeviceInfoProvider;
import app.pool.ObjectPools;
import app.pool.Poolable;
import app.pool.StateVerifier;

/** Resource wrapper whose recycling is postponed while it is locked. */
public final class ReferenceCountedResource implements Resource, Poolable {
    public static final AtticManager POOL = ObjectPools.create(20, new DeviceInfoProvider(17));
    public Resource resource;
    public boolean isLocked;
    public boolean isRecycled;
    public final StateVerifier stateVerifier = new StateVerifier();

    public final synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        // If recycle was requested while the wrapper was locked, unlocking performs that deferred
        // recycle now; unlocking twice throws.
        if (this.isLocked) {
            this.isLocked = false;
            if (this.isRecycled) {
                recycle();
            }
        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override // app.pool.Poolable
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    @Override // app.datacache.Resource
    public final int getSize() {
        return this.resource.getSize();
    }

    @Override // app.datacache.Resource
    public final Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override // app.datacache.Resource
    public final synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.isRecycled = true;
        // While locked, only the flag is set and the inner resource stays usable until unlock.
        // After release the resource field is null, so callers must not use get or getSize on this
        // wrapper afterwards.
        if (!this.isLocked) {
            this.resource.recycle();
            this.resource = null;
            POOL.release(this);
        }
    }

    @Override // app.datacache.Resource
    public final Object get() {
        return this.resource.get();
    }
}
