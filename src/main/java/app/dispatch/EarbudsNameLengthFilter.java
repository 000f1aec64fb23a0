/*
 * Applies the platform's character-count limit to the rename field. Whenever that limit alters the
 * input, it shows the too-long error in red on the activity's error text and field tint.
 */
package app.dispatch;

import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;

import compat.ContextColors;

public final class EarbudsNameLengthFilter extends InputFilter.LengthFilter {
    public final AboutEarbudsActivity activity;

    public EarbudsNameLengthFilter(AboutEarbudsActivity activity, int i) {
        super(i);
        this.activity = activity;
    }

    @Override // android.text.InputFilter.LengthFilter, android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // LengthFilter returns null when the edit fits and otherwise the part that is kept, which
        // may be empty. Any non-null result therefore means characters were cut. For example, with
        // a max of 5, dest "abcd" plus "xy" keeps only "x".
        CharSequence filter = super.filter(charSequence, i, i2, spanned, i3, i4);
        if (filter != null) {
            AboutEarbudsActivity activity = this.activity;
            activity.errorText.setText(activity.getResources().getString(R.string.edit_device_name_too_long));
            activity.errorText.setTextColor(activity.getResources().getColor(R.color.settings_text_red));
            activity.errorText.setVisibility(View.VISIBLE);
            activity.nameEditText.setBackgroundTintList(ColorStateList.valueOf(ContextColors.getColor(activity.getApplicationContext(), R.color.settings_text_red)));
        }
        return filter;
    }
}
