package textcompat;

import android.widget.TextView;

/** Whether a TextView measures its first and last lines by the font's top and bottom. */
public final class TextBaselineHelper {
    private TextBaselineHelper() {
    }

    public static boolean useFontTop(TextView textView) {
        return textView.getIncludeFontPadding();
    }
}
