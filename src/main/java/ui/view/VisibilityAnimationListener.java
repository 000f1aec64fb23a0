/*
 * Changes a view's visibility at the edges of an animation: mode 1 shows the view when the
 * animation starts, mode 2 sets it GONE when it ends, and any other mode does nothing.
 */
package ui.view;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener extends BaseAnimationListener {
    public final int mode;
    public final View view;

    public VisibilityAnimationListener(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    public final void onAnimationEnd(Animation animation) {
        if (this.mode == 2) {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            this.view.setVisibility(View.GONE);
        }
    }

    public final void onAnimationStart(Animation animation) {
        if (this.mode == 1) {
            this.view.setVisibility(View.VISIBLE);
        }
    }
}
