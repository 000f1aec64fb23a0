/*
 * Copies each frame's integer value from a ValueAnimator into the fit test screen's progress bar
 * when built with kind 0, and any other kind ignores updates. With kind 0 the target must be a
 * FitTestActivity and the animator must produce Integer values.
 */
package app.galteto.ui2;

import android.animation.ValueAnimator;

import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final Object target;

    public AnimationUpdateListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ((FitTestActivity) this.target).progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            default:
                return;
        }
    }
}
