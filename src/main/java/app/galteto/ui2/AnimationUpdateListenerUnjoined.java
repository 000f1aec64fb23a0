package app.galteto.ui2;

import android.animation.ValueAnimator;
import android.view.View;

import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;

import T3.i_2;
import T3.o_2;
import V1.a_2;
import V1.v_2;
import progress.c;
import f.J_2;

/**
 * The kinds of AnimationUpdateListener other than 0, and its second constructor: copies of
 * library update listeners (a view invalidation, a fade, the animation drawable's frame update)
 * that the optimiser merged in. Nothing creates them, and they reach into the libraries' private
 * members (q, d, P, w, j), so they stay out of the build.
 */
final class AnimationUpdateListenerUnjoined implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final Object target;

    /**
     * The view argument is ignored and kind is always 1.
     */
    AnimationUpdateListenerUnjoined(ServiceCallbacks target, View view) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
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
}
