package app.handler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;

import app.log.DeviceUtils;

/**
 * Animator listener picked by kind. Kind 3 is the fit test's progress: its start asks the earbuds
 * to check the fit; at its end a result that came in meanwhile (progressStarted) is shown, else
 * the screen waits for it and returns to the ready state when none comes in time.
 */
public final class CacheEntry extends AnimatorListenerAdapter {
    /** How long the fit test waits for the earbuds' result after the progress ends. */
    public static final long FIT_TEST_TIMEOUT_MS = 5000L;
    public final int kind;
    public final Object target;

    public CacheEntry(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 3) {
            FitTestActivity.sendFitTestMessage(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind != 3) {
            return;
        }
        FitTestActivity activity = (FitTestActivity) target;
        if (activity.progressStarted) {
            activity.progressStarted = false;
            activity.setState(4);
            FitTestActivity.sendFitTestMessage(false);
            return;
        }
        activity.timeOutHandler.postDelayed(() -> {
            DeviceUtils.logDebugOrInfo("Attic_FitTestActivity", "Time out!!! It doesn't receive result about check the fit. Go to ready page");
            activity.clearProgress();
            activity.setState(activity.showTutorial ? 1 : 2);
        }, FIT_TEST_TIMEOUT_MS);
    }
}
