/*
 * Animates a view's layout height linearly from a start value to an end value. Each frame it
 * rewrites the height in the view's layout params and requests layout.
 */
package ui.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightAnimation extends Animation {
    public final int endHeight;
    public final View target;
    public final int startHeight;

    public HeightAnimation(View view, int i, int i2) {
        this.target = view;
        this.startHeight = i;
        this.endHeight = i2;
    }

    public final void applyTransformation(float f, Transformation transformation) {
        View view = this.target;
        // Frames are skipped once the view already reports the end height.
        if (view.getHeight() != this.endHeight) {
            // Example: start 0, end 200 and interpolated time 0.5 give a height of 100.
            view.getLayoutParams().height = (int)((this.startHeight) + (this.endHeight - this.startHeight) * f);
            view.requestLayout();
        }
    }

    public final void initialize(int i, int i2, int i3, int i4) {
        super.initialize(i, i2, i3, i4);
    }

    /**
     * Returning true tells the animation framework that the view's bounds change.
     */
    public final boolean willChangeBounds() {
        return true;
    }
}
