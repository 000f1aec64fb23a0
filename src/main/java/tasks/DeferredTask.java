package tasks;

import app.service.headtracking.HeadTrackingService;

/** A task posted later for its target; kind 18 re-evaluates head tracking. */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((HeadTrackingService) target).updateTrackingState();
        }
    }
}
