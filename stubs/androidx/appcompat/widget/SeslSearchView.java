// Stand-in for the device UI library's search view, which the real androidx does not hold: the
// appcompat SearchView with the members the search screen reaches: F the back button in front of
// the query field, x(query) to set and submit a query (null clears it), a() to open the field,
// p0 whether voice input (SVI) is used, w0 the voice input package, p() whether the system
// language is one voice input takes.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.Locale;

public class SeslSearchView extends SearchView {
    public static final String w0 = "com.samsung.android.svoiceime";
    private static final String[] VOICE_LANGUAGES = {"en", "ko", "zh"};
    public boolean p0;
    public final ImageView F;

    public SeslSearchView(Context context) {
        this(context, null);
    }

    public SeslSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        F = new ImageView(context);
        F.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        F.setContentDescription(context.getString(androidx.appcompat.R.string.abc_action_bar_up_description));
        addView(F, 0, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void x(String query) {
        if (query == null) {
            setQuery("", false);
        } else {
            setQuery(query, true);
        }
    }

    public void a() {
        setIconifiedByDefault(false);
        setIconified(false);
    }

    public boolean p() {
        return Arrays.asList(VOICE_LANGUAGES).contains(Locale.getDefault().getLanguage());
    }
}
