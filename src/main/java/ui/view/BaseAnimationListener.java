/*
 * Supplies empty end and repeat handlers; repeat is final, and subclasses must still implement
 * onAnimationStart.
 */
package ui.view;

import android.view.animation.Animation;

public abstract class BaseAnimationListener implements Animation.AnimationListener {
    public void onAnimationEnd(Animation animation) {
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
