/*
 * Linear layout that paints rounded corners over its children. After inflation it creates a
 * RoundedBackground with corner mask 15 and the first-layer corner color, and each dispatchDraw
 * then draws that background. Until onFinishInflate runs, the field is null and drawing skips it.
 */
package com.samsung.android.torritix.customize.ui;

import support.RoundedBackground;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import torritix.res.ColorIds;

class FirstLayerRoundedLinearLayout extends LinearLayoutCompat {

    public RoundedBackground roundedBackground;

    public FirstLayerRoundedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the corner overlay lands on top of them.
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
        background.setRoundedCornerColor(getContext().getColor(ColorIds.fp_middle_content_rounded_corner_background_for_first_layer));
    }
}
