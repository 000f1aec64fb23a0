/*
 * A FrameLayout that clips its children to a rectangle whose two end-side corners are rounded by
 * 26 dp. The clip path is rebuilt on every dispatchDraw, so changes in size and layout direction
 * are picked up.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class RoundedCornerEndOnlyLayout extends FrameLayout {
    public final RectF bounds = new RectF();
    public final Path clipPath = new Path();
    /**
     * Eight values, an x and a y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects.
     */
    public final float[] cornerRadii = new float[8];

    public RoundedCornerEndOnlyLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so at a display density of 3.0 the radius is 78
        // px.
        float applyDimension = TypedValue.applyDimension(1, 26.0f, getContext().getResources().getDisplayMetrics());
        Path path = clipPath;
        path.reset();
        bounds.set(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight());
        // In RTL the end side is on the left, so top-left and bottom-left get the radius.
        // Otherwise top-right and bottom-right get it, and the start corners stay square.
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            float[] radii = cornerRadii;
            radii[0] = applyDimension;
            radii[1] = applyDimension;
            radii[2] = 0.0f;
            radii[3] = 0.0f;
            radii[4] = 0.0f;
            radii[5] = 0.0f;
            radii[6] = applyDimension;
            radii[7] = applyDimension;
        } else {
            float[] radii = cornerRadii;
            radii[0] = 0.0f;
            radii[1] = 0.0f;
            radii[2] = applyDimension;
            radii[3] = applyDimension;
            radii[4] = applyDimension;
            radii[5] = applyDimension;
            radii[6] = 0.0f;
            radii[7] = 0.0f;
        }
        path.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
