/*
 * A SeslSeekBar that draws a tick-mark drawable at three positions only: the start, the middle and
 * the end of the track. After the ticks, onDraw draws the thumb again, so the thumb stays above
 * the marks that were painted over the base drawing.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import com.samsung.accessory.hearablemgr.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SeslSeekBar;

public class TwoTickMarkSeslBar extends SeslSeekBar {
    public final Drawable tickMarkDrawable;


    public TwoTickMarkSeslBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        tickMarkDrawable = context.getDrawable(R.drawable.phone_tick_mark_default_material);
    }

    public final void drawTickMarks(Canvas canvas) {
        if (tickMarkDrawable != null) {
            // The count of tick positions comes from getMax(), with positions 0 through max; when
            // max is below 2, nothing is drawn.
            int numberOfTicks = getMax();
            getMax();
            getMin();
            if (numberOfTicks > 1) {
                int tickMarkWidth = tickMarkDrawable.getIntrinsicWidth();
                int tickMarkHeight = tickMarkDrawable.getIntrinsicHeight();
                // Centres the drawable on the origin. An intrinsic size of -1, meaning the
                // drawable has no size, falls back to a half-extent of 1 px.
                int halfTickMarkWidth = tickMarkWidth >= 0 ? tickMarkWidth / 2 : 1;
                int halfTickMarkHeight = tickMarkHeight >= 0 ? tickMarkHeight / 2 : 1;
                tickMarkDrawable.setBounds(-halfTickMarkWidth, -halfTickMarkHeight, halfTickMarkWidth, halfTickMarkHeight);
                // Usable track width is the width minus padding and a 3 px inset on each side, and
                // the spacing also reserves one tick width at each end. For example, 306 px after
                // padding, a 10 px tick and max 10 give (300 - 20) / 10 = 28 px per step.
                float width = ((float) ((getWidth() - getPaddingLeft()) - getPaddingRight())) - 6.0f;
                float shiftPerTick = (width - ((float) (tickMarkWidth * 2))) / numberOfTicks;

                int saveCount = canvas.save();
                // Moves the origin to the first tick at the vertical centre, then advances one
                // step per position. With max 10, ticks land at positions 0, 5 and 10; with an odd
                // max of 7, integer division puts the middle at 3.
                canvas.translate(((float) getPaddingLeft()) + 3.0f + ((float) tickMarkWidth), ((float) getHeight()) / 2.0f);
                // only the first, middle and last tick marks are drawn
                for (int i = 0; i <= numberOfTicks; i++) {
                    if (i == 0 || i == numberOfTicks || i == numberOfTicks / 2) {
                        tickMarkDrawable.draw(canvas);
                    }
                    canvas.translate(shiftPerTick, 0.0f);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTickMarks(canvas);
        if (getThumb() != null) {
            int saveCount = canvas.save();
            // Draws the thumb after the ticks so it stays on top, translated by the left padding
            // minus the thumb offset and down by the top padding.
            canvas.translate(((float) getPaddingLeft()) - ((float) getThumbOffset()), (float) getPaddingTop());
            getThumb().draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
