package ui.summary;

import android.text.SpannableString;
import android.text.Spanned;

import androidx.appcompat.widget.AppCompatTextView;

import ui.content.BulletLeadingMarginSpan;

/**
 * Formats a summary text of several lines for its text view.
 */
public final class SummaryStubHolder {
    private SummaryStubHolder() {
    }

    /**
     * Each line of text becomes a bulleted paragraph.
     */
    public static CharSequence formatMultiline(AppCompatTextView textView, String text) {
        SpannableString spannable = new SpannableString(text);
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            end = end < 0 ? text.length() : end + 1;
            spannable.setSpan(new BulletLeadingMarginSpan(textView), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
        }
        return spannable;
    }
}
