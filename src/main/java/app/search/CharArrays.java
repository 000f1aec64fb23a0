/*
 * Builds a SpannableString of the text and colors each case-insensitive match of every
 * whitespace-separated query word; highlight drives the scan, asking indexOfIgnoreCase for each
 * next match.
 */
package app.search;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.samsung.accessory.hearablemgr.R;

import java.util.Locale;

/**
 * Search result texts with every occurrence of each word of the query highlighted, whatever its
 * case.
 */
public class CharArrays {

    public static Spanned highlight(Context context, String query, String text) {
        // Null text becomes an empty spannable, so the result is never null.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(text)) {
            return spannable;
        }
        int color = context.getColor(R.color.a10_search_highlight);
        // Trimming first keeps a leading space from producing an empty first word; an empty word
        // left after splitting is skipped below.
        for (String word : query.trim().toLowerCase(Locale.getDefault()).split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            // The next search starts after the whole match, so overlapping matches are not
            // colored: "aa" in "aaa" marks only 0 to 2.
            for (int start = indexOfIgnoreCase(text, word, 0); start >= 0; start = indexOfIgnoreCase(text, word, start + word.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    private static int indexOfIgnoreCase(String text, String word, int from) {
        for (int i = from; i + word.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, word, 0, word.length())) {
                return i;
            }
        }
        return -1;
    }
}
