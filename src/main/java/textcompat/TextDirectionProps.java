/*
 * Reads a TextView's text locale, layout direction and text direction. Each value comes straight
 * from the view's own getter at the time of the call.
 */
package textcompat;

import android.widget.TextView;

import java.util.Locale;

/** The direction settings of a TextView. */
public final class TextDirectionProps {
    private TextDirectionProps() {
    }

    public static Locale getTextLocales(TextView textView) {
        return textView.getTextLocale();
    }

    public static int getLayoutDirection(TextView textView) {
        return textView.getLayoutDirection();
    }

    public static int getTextDirection(TextView textView) {
        return textView.getTextDirection();
    }
}
