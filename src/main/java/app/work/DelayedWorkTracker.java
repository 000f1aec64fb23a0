/*
 * Holds a work scheduler, a FotaRequestSender given as the wake-lock delegate, and a map for
 * pending work, all set once in the constructor.
 */
package app.work;

import app.accessory.auth.FotaRequestSender;

import app.workcore.SlotInfo;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = SlotInfo.createTag("DelayedWorkTracker");
    public final WorkScheduler mWorkScheduler;
    public final FotaRequestSender mWakeLockDelegate;
    /**
     * A raw HashMap with no key or value types; it starts empty and nothing shown here adds to it.
     */
    public final HashMap mPendingWork;

    public DelayedWorkTracker(WorkScheduler workScheduler, FotaRequestSender wakeLockDelegate) {
        mWorkScheduler = workScheduler;
        mWakeLockDelegate = wakeLockDelegate;
        mPendingWork = new HashMap<>();
    }
}
