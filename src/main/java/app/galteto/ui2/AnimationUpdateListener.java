package app.galteto.ui2;

import android.animation.ValueAnimator;
import android.view.View;

import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;

import T3.i_2;
import T3.o_2;
import V1.a_2;
import V1.v_2;
import progress.c;
import f.J_2;

/**
 * The type of target depends on kind. A mismatched pair throws ClassCastException on the first
 * frame.
 */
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
            // Needs an animator built with ofInt, since a Float value would fail the Integer cast.
            case 0:
                ((FitTestActivity) this.target).progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 1:
                ServiceCallbacks serviceCallbacks = (ServiceCallbacks) this.target;
                ((View) ((J_2) serviceCallbacks.target).q.getParent()).invalidate();
                return;
            case 2:
                o_2 delegate = (i_2) this.target;
                // Needs Float values, as produced by ValueAnimator.ofFloat.
                float alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.d.setAlpha(alpha);
                return;
            default:
                v_2 drawable = (v_2) this.target;
                if (drawable.P == a_2.ENABLED) {
                    drawable.invalidateSelf();
                    return;
                }
                c layer = drawable.w;
                if (layer != null) {
                    layer.t(drawable.j.a());
                    return;
                }
                return;
        }
    }

    /**
     * The view argument is ignored and kind is always 1.
     */
    public AnimationUpdateListener(ServiceCallbacks target, View view) {
        this.kind = 1;
        this.target = target;
    }
}
