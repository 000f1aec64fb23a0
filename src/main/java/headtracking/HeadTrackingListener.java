package headtracking;

import app.service.headtracking.HeadTrackingService;

/** A listener of the head-tracking sensor link, bound to its core. */
public final class HeadTrackingListener {
    public final HeadTrackingService core;

    public HeadTrackingListener(HeadTrackingService core) {
        this.core = core;
    }
}
