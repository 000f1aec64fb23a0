/*
 * Draws a row of tick marks over the seek bar and recolors its thumb and progress track according
 * to the current progress, a shared warning threshold and an enabled flag. onDraw lets the
 * superclass paint first, then drawTickMark spreads max + 1 copies of one tick drawable across the
 * padded width, tinting each by its position relative to progress. The no-argument setThumb() and
 * setProgress() read the current progress when called, so callers need to call them again after
 * progress or the enabled flag changes.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SeslSeekBar;

import com.samsung.accessory.hearablemgr.R;

public class CustomSeekBar extends SeslSeekBar {



    /**
     * One drawable is reused for every tick, so its bounds and color filter are rewritten for each
     * tick on every draw.
     */
    Drawable mTickMark;
    /**
     * Separate from the View's own enabled state; only the tick colors and setProgress() read it.
     */
    private boolean isEnable;
    /**
     * Static, so a change applies to every instance; progress equal to or above it is treated as
     * the warning range.
     */
    public static int warningProgress = 3;
    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTickMark = context.getDrawable(R.drawable.tick_mark_basic);
        isEnable = true;
    }
    /**
     * Does not invalidate the view, so the new colors appear only on the next draw or the next
     * setProgress() call.
     */
    public void setEnable(boolean isEnable){
        this.isEnable = isEnable;
    }
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTickMark(canvas);
    }

    private void drawTickMark(Canvas canvas) {
        int progress = getProgress();
        Drawable tickMark = this.mTickMark;
        if (tickMark != null) {
            int max = getMax();
            getMax();
            getMin();
            if (max > 1) {
                float tickMarkWidth = tickMark.getIntrinsicWidth();
                float tickMarkHeight = tickMark.getIntrinsicHeight();
                // getIntrinsicWidth() returns -1 for drawables with no intrinsic size; the half
                // size then falls back to 1, giving a 2-pixel mark.
                float halfTickMarkWidth = tickMarkWidth >= 0 ? tickMarkWidth / 2 : 1;
                float halfTickMarkHeight = tickMarkHeight >= 0 ? tickMarkHeight / 2 : 1;
                // Bounds are centered on the origin, so each canvas translation places the tick's
                // center.
                mTickMark.setBounds((int)-halfTickMarkWidth, (int)-halfTickMarkHeight, (int)halfTickMarkWidth, (int)halfTickMarkHeight);
                float progressWidth = (float)(this.getWidth() - this.getPaddingLeft() - this.getPaddingRight());
                float tickMarkWidths = 2 * tickMarkWidth;
                // Example: width 300, no padding, tick width 10 gives 300 - 20 + 4 = 284, and with
                // max 4 the gap is 71, so tick centers land at x = 8, 79, 150, 221, 292.
                float numbers = progressWidth - tickMarkWidths +4;
                float gap = numbers / (float) max;
                int checkPoint = canvas.save();
                // Moves the origin to the first tick's center at the vertical middle; the loops
                // then step right by gap.
                canvas.translate(tickMarkWidth + (float) getPaddingLeft() -2, (float) getHeight() / 2.0F);

                if(isEnable) {
                    // Below the threshold, every tick uses the plain color; at or above it, ticks
                    // before the progress position use the warning color.
                    if(progress >= warningProgress) {
                        for (int i = 0; i <= max; i++) {
                            if (i < progress) {
                                this.mTickMark.setColorFilter(getContext().getColor(R.color.warning_custom_sound_color), PorterDuff.Mode.SRC_IN);
                            } else {
                                this.mTickMark.setColorFilter(getContext().getColor(R.color.selector_tickmark_color), PorterDuff.Mode.SRC_IN);
                            }
                            // The tick under the current progress gets the progress_tint_clear
                            // filter instead.
                            if (i == progress) {
                                this.mTickMark.setColorFilter(getContext().getColor(R.color.progress_tint_clear), PorterDuff.Mode.SRC_IN);
                            }
                            mTickMark.draw(canvas);
                            canvas.translate(gap, 0);
                        }
                    }
                    else{
                        for (int i = 0; i <= max; i++) {
                            this.mTickMark.setColorFilter(getContext().getColor(R.color.selector_tickmark_color), PorterDuff.Mode.SRC_IN);

                            if (i == progress) {
                                this.mTickMark.setColorFilter(getContext().getColor(R.color.progress_tint_clear), PorterDuff.Mode.SRC_IN);
                            }
                            mTickMark.draw(canvas);
                            canvas.translate(gap, 0);
                        }
                    }
                }
                else{
                    for (int i = 0; i <= max; i++) {
                        this.mTickMark.setColorFilter(getContext().getColor(R.color.progress_tick_mark_color_disable), PorterDuff.Mode.SRC_IN);

                        if (i == progress) {
                            this.mTickMark.setColorFilter(getContext().getColor(R.color.progress_tint_clear), PorterDuff.Mode.SRC_IN);
                        }
                        mTickMark.draw(canvas);
                        canvas.translate(gap, 0);
                    }
                }

                // Undoes all the per-tick translations so later drawing uses the original origin.
                canvas.restoreToCount(checkPoint);
            }
        }
    }



    /**
     * Does nothing while no thumb is set.
     */
    public void setThumb(){
        if (getThumb() != null){
            if (getProgress() >= warningProgress) {
                setThumb(getContext().getDrawable(R.drawable.seekbar_thumb_warning));
            }
            else
                setThumb(getContext().getDrawable(R.drawable.seekbar_thumb_ring));
        }
    }

    public void setProgress(){
        setProgressDrawable(getContext().getDrawable(R.drawable.seekbar_progress_warning));

        // Compares against the literal 3 rather than warningProgress, so changing the static field
        // does not move this threshold.
        if (getProgress() >= 3 && isEnable)
            setProgressTintList(colorToColorStateList(getContext().getColor(R.color.warning_custom_sound_color_faint)));
        else
            setProgressTintList(colorToColorStateList(getContext().getColor(R.color.progress_tint_clear)));

        int alpha = 255;
        if (!isEnable) {
            // A disabled bar draws its progress drawable at half opacity.
            alpha = 128;
        }
        getProgressDrawable().setAlpha(alpha);
    }
    private ColorStateList colorToColorStateList(int color) {
        // A single empty state set matches every view state, so the color applies regardless of
        // pressed or enabled state.
        int[][] states = new int[1][];
        states[0] = new int[0];

        int[] colors = new int[1];
        colors[0] = color;

        return new ColorStateList(states, colors);
    }
}
