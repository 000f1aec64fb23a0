/*
 * Reads a TextView's line-break strategy and hyphenation frequency from its getters and returns
 * the Layout constants as the view reports them.
 */
package textcompat;

import android.widget.TextView;

/** The line-breaking settings of a TextView. */
public final class TextLayoutHelper {
    private TextLayoutHelper() {
    }

    public static int getBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }

    public static int getHyphenationFrequency(TextView textView) {
        return textView.getHyphenationFrequency();
    }
}
