package setupwizard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.AlphaAnimation;

import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

import app.setup.AnimationStartListener;
import app.setup.YouAreAllSetRunnable;

/**
 * The "you are all set" screen's animations. Kind 0 plays the completion animation: once it has
 * played the screen may close (YouAreAllSetRunnable 0), and it closes at the latest TIMEOUT_MS
 * later (YouAreAllSetRunnable 1). Kind 1 fades the completion text in.
 */
public final class AnimationStarter implements Runnable {
    public static final long TIMEOUT_MS = 5000L;
    public final YouAreAllSetActivity activity;
    public final int kind;

    public AnimationStarter(YouAreAllSetActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        final YouAreAllSetActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        activity.handler.post(new YouAreAllSetRunnable(activity, 0));
                    }
                });
                activity.lottieView.playAnimation();
                activity.handler.postDelayed(new YouAreAllSetRunnable(activity, 1), TIMEOUT_MS);
                return;
            default:
                AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(500L);
                fadeIn.setAnimationListener(new AnimationStartListener(activity));
                activity.completeText.startAnimation(fadeIn);
                return;
        }
    }
}
