/*
 * A FrameLayout with two LottieAnimationView children that share one listener object. activeChild
 * picks the child that is shown and played, and animIndex picks the resource in animationList.
 * setAnimationList stores the resource ids and calls reset2, which hides and cancels both
 * children, then loads the first resource into child 0 at progress 0 and shows it. playCurrent
 * shows the active child and starts it. setAnimationList must run before playCurrent, or no
 * resource is loaded.
 */
package ui.view;

import android.content.Context;
import android.provider.Settings;
import android.widget.FrameLayout;

import app.log.DeviceUtils;
import app.ui.adapters.LottieAnimationListener;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationFlipper extends FrameLayout {
    public int activeChild;
    public int[] animationList;
    public int animIndex;
    public int pendingCount;
    public int repeatCount;
    public AnimationStartListener startListener;
    public final boolean pendingCount2;

    public AnimationFlipper(Context context) {
        super(context);
        this.animIndex = 0;
        this.repeatCount = 0;
        this.activeChild = 0;
        this.pendingCount = 0;
        this.pendingCount2 = true;
        LottieAnimationListener lottieAnimationListener = new LottieAnimationListener(1, this);
        // reset2 and playCurrent index children 0 and 1, so both must be added here.
        addView(new LottieAnimationView(context));
        addView(new LottieAnimationView(context));
        // Listeners are only attached when system animations are enabled
        if (Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f) != 0.0f) {
            ((LottieAnimationView) getChildAt(0)).addAnimatorListener(lottieAnimationListener);
            ((LottieAnimationView) getChildAt(1)).addAnimatorListener(lottieAnimationListener);
        }
        if (!this.pendingCount2) {
            reset2();
            playCurrent();
        }
    }

    public final void playCurrent() {
        try {
            // 0 is View.VISIBLE.
            getChildAt(this.activeChild).setVisibility(0);
            ((LottieAnimationView)getChildAt(this.activeChild)).playAnimation();
        } catch (Exception e) {
            // Failures are only printed, so a bad cast or an unloaded animation does not reach the
            // caller.
            e.printStackTrace();
        }
    }

    public final void reset2() {
        DeviceUtils.logDebugOrInfo("Attic_LottieVIListView", "reset()");
        this.animIndex = 0;
        this.activeChild = 0;
        // 4 is View.INVISIBLE, so the hidden children keep their space in the frame.
        getChildAt(0).setVisibility(4);
        getChildAt(1).setVisibility(4);
        try {
            ((LottieAnimationView)getChildAt(0)).cancelAnimation();
            ((LottieAnimationView)getChildAt(1)).cancelAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty animationList throws inside this try; the exception is only printed, and
        // both children stay hidden.
        try {
            ((LottieAnimationView)getChildAt(this.activeChild)).setAnimation(this.animationList[this.animIndex]);
            ((LottieAnimationView)getChildAt(this.activeChild)).setProgress(0.0f);
            getChildAt(this.activeChild).setVisibility(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAnimationList(int[] animations) {
        // The array is kept by reference, so the caller's later changes show up on the next
        // reset2.
        this.animationList = animations;
        reset2();
    }

    public void setLottieAnimationStartListener(AnimationStartListener animationStartListener) {
        this.startListener = animationStartListener;
    }
}
