/*
 * Draws a bullet in a text paragraph's leading margin, using the text view's paint captured at
 * construction. The margin width is the measured width of the bullet plus a space; it is computed
 * on first use and cached.
 */
package ui.content;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;

import androidx.appcompat.widget.AppCompatTextView;

import app.log2.Logger2;

public final class BulletLeadingMarginSpan implements LeadingMarginSpan {
    public final char bulletChar;
    public int margin;
    public final TextPaint paint;

    public BulletLeadingMarginSpan(AppCompatTextView appCompatTextView) {
        this.paint = appCompatTextView.getPaint();
        this.bulletChar = (char) 8226;
        // -1 marks the margin as not yet measured.
        this.margin = -1;
    }

    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int i, int i2, int i3, int i4, int i5, CharSequence charSequence, int i6, int i7, boolean z, Layout layout) {
        // Only the first line of a paragraph gets a bullet; wrapped lines keep the margin but draw
        // nothing.
        if (!z) {
            return;
        }
        Paint.Align textAlign = paint.getTextAlign();
        // When the direction is negative (right-to-left), right alignment makes the bullet extend
        // leftward from x. The paint's previous alignment is restored afterwards because the paint
        // is shared with the line's text.
        paint.setTextAlign(i2 < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        canvas.drawText(String.valueOf(this.bulletChar), i, i4, paint);
        paint.setTextAlign(textAlign);
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean z) {
        if (this.margin == -1) {
            TextPaint textPaint = this.paint;
            if (textPaint == null) {
                Logger2.error("paint should not be null");
            } else {
                // Adding 0.5 before truncating rounds to the nearest pixel: 11.4 gives 11 and 11.6
                // gives 12. With a null paint, the margin stays -1 and measuring is retried on the
                // next call.
                this.margin = (int) (textPaint.measureText(String.valueOf(((Object) this.bulletChar) + " ")) + 0.5f);
            }
        }
        return this.margin;
    }
}
