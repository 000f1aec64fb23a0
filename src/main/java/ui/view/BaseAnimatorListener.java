/*
 * Supplies empty cancel, repeat and start handlers for AnimatorListener; repeat is final, and
 * subclasses must still implement onAnimationEnd.
 */
package ui.view;

import android.animation.Animator;

public abstract class BaseAnimatorListener implements Animator.AnimatorListener {
    public void onAnimationCancel(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
