/*
 * Nested scroll view that paints rounded corners over its content. onFinishInflate builds a
 * RoundedBackground with corner mask 15 and the activity-base corner color, and dispatchDraw
 * paints it on every pass. Before inflation finishes, the field is null and nothing extra is
 * drawn.
 */
package com.samsung.android.torritix.customize.ui;

import support.RoundedBackground;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import torritix.res.ColorIds;

public class RoundedNestedScrollView extends NestedScrollView {

    public RoundedBackground roundedBackground;

    public RoundedNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        // Content is drawn first so the rounded corners cover its edges.
        super.dispatchDraw(canvas);
        if (roundedBackground != null) {
            roundedBackground.draw(canvas);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        RoundedBackground background = new RoundedBackground(getContext());
        roundedBackground = background;
        // 15: round all four corners
        background.roundedCorners = 15;
        background.setRoundedCornerColor(getContext().getColor(ColorIds.fp_activity_base_rounded_corner_background));
    }
}
