package headtracking;

import app.service.headtracking.HeadTrackingService;

/** Hands the multimedia monitor's playing / not playing reports to the head-tracking core. */
public final class MonitorCallback {
    public final HeadTrackingService core;

    public MonitorCallback(HeadTrackingService core) {
        this.core = core;
    }
}
