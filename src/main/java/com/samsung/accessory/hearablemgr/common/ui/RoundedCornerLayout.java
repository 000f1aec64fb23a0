/*
 * A FrameLayout that clips its children to a rectangle with all four corners rounded by 26 dp,
 * converted to pixels on each draw. The clip is applied before super.dispatchDraw, so every child
 * is drawn inside it.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {
    public final RectF bounds = new RectF();
    public final Path clipPath = new Path();

    public RoundedCornerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Unit 1 is COMPLEX_UNIT_DIP, so at a display density of 2.0 the radius is 52 px.
        float applyDimension = TypedValue.applyDimension(1, 26.0f, getContext().getResources().getDisplayMetrics());
        Path path = clipPath;
        path.reset();
        bounds.set(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight());
        path.addRoundRect(bounds, applyDimension, applyDimension, Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
