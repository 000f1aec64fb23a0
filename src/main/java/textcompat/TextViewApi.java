package textcompat;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

/** TextView and number-format calls of API 28. */
public final class TextViewApi {
    private TextViewApi() {
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int height) {
        textView.setFirstBaselineToTopHeight(height);
    }

    public static PrecomputedText.Params getTextParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    /** The digits zero to nine of the number format, as strings. */
    public static String[] getLanguageTags(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }
}
