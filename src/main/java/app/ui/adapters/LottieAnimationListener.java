/*
 * Handles Lottie animator events for a target picked by kind. With kind 0 the target is a
 * CardNoiseControls card, whose seek bar is re-enabled when the animation ends. With any other
 * kind it is an AnimationFlipper that cycles its animation list across two child views: start
 * loads the next animation into the idle child, and end swaps to that child and plays it, so end
 * relies on the values start stored. Cancel and repeat do nothing.
 */
package app.ui.adapters;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsUseTouchpadBasicFragment;

import debug.DebugLog;
import ui.view.AnimationFlipper;
import ui.view.AnimationStartListener;

public final class LottieAnimationListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;

    public LottieAnimationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                return;
            default:
                StringBuilder sb = new StringBuilder("mCurResIndex : ");
                AnimationFlipper animationFlipper = (AnimationFlipper) this.target;
                DebugLog.appendAndLog(sb, animationFlipper.animIndex, "Attic_LottieVIListView");
                AnimationStartListener animationStartListener = animationFlipper.startListener;
                // The start listener must be a MultiTaskHandler targeting a
                // TipsUseTouchpadBasicFragment, or the casts throw.
                if (animationStartListener != null) {
                    int index = animationFlipper.animIndex;
                    ((TipsUseTouchpadBasicFragment) ((MultiTaskHandler) animationStartListener).target).highlightSection(index);
                }
                try {
                    // The next index wraps and the child alternates between 0 and 1: with 3
                    // animations, animIndex 2 and activeChild 1, both repeatCount and pendingCount
                    // become 0. An empty list makes the modulo throw into the catch.
                    animationFlipper.repeatCount = (animationFlipper.animIndex + 1) % animationFlipper.animationList.length;
                    ((LottieAnimationView) animationFlipper.getChildAt(animationFlipper.pendingCount = (animationFlipper.activeChild + 1) % 2)).setAnimation(animationFlipper.animationList[animationFlipper.repeatCount]);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                CardNoiseControls cardNoiseControls = (CardNoiseControls) this.target;
                cardNoiseControls.viewHolder.seekBar.setEnabledSeekBar(true);
                return;
            default:
                AnimationFlipper animationFlipper = (AnimationFlipper) this.target;
                // 4 is View.INVISIBLE; the finished child is hidden before the prepared index and
                // child are promoted and played.
                animationFlipper.getChildAt(animationFlipper.activeChild).setVisibility(4);
                animationFlipper.animIndex = animationFlipper.repeatCount;
                animationFlipper.activeChild = animationFlipper.pendingCount;
                animationFlipper.playCurrent();
                return;
        }
    }

    private void onAnimationCancelIgnored(Animator animator) {
    }

    private void onAnimationRepeatIgnored(Animator animator) {
    }

    private void onAnimationStartIgnored(Animator animator) {
    }

    private void onAnimationEndIgnored(Animator animator) {
    }

    private void onAnimationIgnored(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
