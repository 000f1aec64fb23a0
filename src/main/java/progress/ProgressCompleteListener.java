/*
 * Reacts to progress updates by recomputing whether the indicator's animator has reached a
 * fraction of exactly 1.0 and storing that flag on the indicator.
 */
package progress;

import listeners.ProgressUpdateListener;

public final class ProgressCompleteListener implements ProgressUpdateListener {
    public final ProgressIndicator indicator;

    public ProgressCompleteListener(ProgressIndicator o) {
        indicator = o;
    }

    @Override
    public final void onProgressUpdated() {
        ProgressIndicator i = indicator;
        boolean complete = i.progressAnimator.getFraction() == 1.0F;
        // Redraws only when the completion state changes.
        if (complete != i.complete) {
            i.complete = complete;
            i.drawable.invalidateSelf();
        }
    }
}
