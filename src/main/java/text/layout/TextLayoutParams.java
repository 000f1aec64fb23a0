/*
 * Gathers StaticLayout settings with defaults set in the constructor; callers change the public
 * fields, then call build. build also writes back to text, end and alignment, so a later build
 * sees those changed values.
 */
package text.layout;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutParams {
    public boolean canUserScale;
    public int end;
    public int hyphenationFrequency;
    public TextUtils.TruncateAt pinnedView;
    public Layout.Alignment alignment;
    public boolean isRtl;
    public CharSequence text;
    public final TextPaint textPaint;
    public final int width;
    public float lineSpacingMult;
    public int maxLines;
    public float lineSpacingAdd;

    public TextLayoutParams(CharSequence charSequence, TextPaint textPaint, int i) {
        text = charSequence;
        this.textPaint = textPaint;
        // Layout width in pixels; build treats a negative width as 0.
        width = i;
        // end starts as the full length; build clamps it to the possibly shortened text.
        end = charSequence.length();
        alignment = Layout.Alignment.ALIGN_NORMAL;
        maxLines = Integer.MAX_VALUE;
        lineSpacingAdd = 0.0f;
        lineSpacingMult = 1.0f;
        // Value 1 is Layout.HYPHENATION_FREQUENCY_NORMAL.
        hyphenationFrequency = 1;
        // Despite its name, this flag is passed to setIncludePad.
        canUserScale = true;
        pinnedView = null;
    }

    public final StaticLayout build() {
        TextPaint textPaint = this.textPaint;
        if (text == null) {
            // A null text is replaced by the empty string and stored back in the field.
            text = "";
        }
        int max = Math.max(0, width);
        CharSequence charSequence = text;
        if (maxLines == 1) {
            // With one line the text is cut to max pixels before layout, so wide text becomes a
            // shorter string.
            charSequence = TextUtils.ellipsize(charSequence, textPaint, max, pinnedView);
        }
        // Example: 50 characters ellipsized to 20 gives end 20, keeping obtain inside the
        // shortened text.
        end = Math.min(charSequence.length(), end);
        // Single-line right-to-left text is aligned to the opposite side
        if (isRtl && maxLines == 1) {
            // The field itself is overwritten, so the opposite alignment persists for later
            // builds.
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, max)
                .setAlignment(alignment)
                .setIncludePad(canUserScale)
                .setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (pinnedView != null) {
            builder.setEllipsize(pinnedView);
        }
        builder.setMaxLines(maxLines);
        // Spacing is set only when it differs from the defaults of 0 added and 1 multiplier.
        if (lineSpacingAdd != 0.0f || lineSpacingMult != 1.0f) {
            builder.setLineSpacing(lineSpacingAdd, lineSpacingMult);
        }
        // Hyphenation is applied only for layouts allowed more than one line.
        if (maxLines > 1) {
            builder.setHyphenationFrequency(hyphenationFrequency);
        }
        return builder.build();
    }
}
