/*
 * Runs one of two head-tracking actions on the given core whenever it is executed.
 */
package headtracking;

import app.service.headtracking.HeadTrackingService;

/** Kind 0 starts tracking when its conditions hold, kind 1 stops it. */
public final class HeadTrackingRunnable implements Runnable {
    public final HeadTrackingService core;
    public final int kind;

    public HeadTrackingRunnable(HeadTrackingService core, int kind) {
        this.core = core;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            core.updateTrackingState();
        } else if (core.trackingActive) {
            core.stopTracking();
        }
    }
}
