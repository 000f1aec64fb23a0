/*
 * Caps the rename field at maxBytes bytes in the default charset. filterBytes works out how many
 * bytes the edit may add and trims the inserted text to fit. filter shows the too-long error on
 * the activity whenever the input is altered. It follows InputFilter's contract, where null keeps
 * the edit as typed and any other value replaces the inserted text.
 */
package app.dispatch;

import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;

import app.log.DeviceUtils;

import compat.ContextColors;

public final class ByteLengthFilter implements InputFilter {
    public final AboutEarbudsActivity activity;
    public final int maxBytes;

    public ByteLengthFilter(AboutEarbudsActivity aboutEarbudsActivity, int i) {
        this.activity = aboutEarbudsActivity;
        this.maxBytes = i;
    }

    /**
     * Counts bytes with the default charset. Any exception yields 0, so such text is treated as
     * empty.
     */
    public static int getByteLength2(CharSequence charSequence) {
        try {
            return charSequence.toString().getBytes().length;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public final CharSequence filterBytes(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // An insertion whose start and end are both 0 passes unchanged without logging. An empty
        // range at any other index goes on to the byte checks.
        if (i == 0 && i2 == 0) {
            return null;
        }
        DeviceUtils.logDebugOrInfo("Attic_ByteLengthFilterUtil", "filter - source : " + charSequence + ", start : " + i + ", end : " + i2 + ", dest :" + spanned + ", dstart " + i3 + ",dend : " + i4);
        // Bytes left are maxBytes minus the bytes of the text that survives, which is dest without
        // the replaced span. For example, with maxBytes 10 and dest "abcdefgh" (8 bytes) and
        // nothing replaced, 2 bytes are left.
        int byteLength2 = this.maxBytes - (getByteLength2(spanned) - getByteLength2(spanned.subSequence(i3, i4)));
        StringBuilder sb = new StringBuilder();
        sb.append("filter - keep : ");
        sb.append(byteLength2);
        sb.append(", maxBytes : ");
        sb.append(this.maxBytes);
        sb.append(", getByteLength(dest) : ");
        sb.append(getByteLength2(spanned));
        sb.append(", dest.subSequence(dstart, dend) :");
        sb.append(spanned.subSequence(i3, i4));
        sb.append(", getByteLength(dest.subSequence(dstart, dend)) ");
        sb.append(getByteLength2(spanned.subSequence(i3, i4)));
        DeviceUtils.logDebugOrInfo("Attic_ByteLengthFilterUtil", sb.toString());
        // With no room left, the whole insertion is rejected as an empty string.
        if (byteLength2 <= 0) {
            return "";
        }
        // The check uses the whole source rather than just start..end. When the source fits, null
        // keeps the edit as typed.
        if (byteLength2 >= getByteLength2(charSequence)) {
            DeviceUtils.logDebugOrInfo("Attic_ByteLengthFilterUtil", "filter - getByteLength(source) : " + getByteLength2(charSequence));
            return null;
        }
        DeviceUtils.logDebugOrInfo("Attic_ByteLengthFilterUtil", "filter - source.subSequence(start, end) : " + charSequence.subSequence(i, i2));
        // Only the longest start of the source that fits in the bytes left is kept.
        int end = i2;
        // Drops one char at a time from the end until the slice fits. For example, with 2 bytes
        // left and a source of "xyz", "xy" is kept.
        while (end > i && getByteLength2(charSequence.subSequence(i, end)) > byteLength2) {
            end--;
        }
        return charSequence.subSequence(i, end);
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        CharSequence filterBytes = filterBytes(charSequence, i, i2, spanned, i3, i4);
        // Any non-null result, including "" for a fully rejected insertion, means input was cut,
        // so the too-long error is shown.
        if (filterBytes != null) {
            AboutEarbudsActivity activity = this.activity;
            activity.errorText.setText(activity.getResources().getString(R.string.edit_device_name_too_long));
            activity.errorText.setTextColor(activity.getResources().getColor(R.color.settings_text_red));
            activity.errorText.setVisibility(View.VISIBLE);
            activity.nameEditText.setBackgroundTintList(ColorStateList.valueOf(ContextColors.getColor(activity.getApplicationContext(), R.color.settings_text_red)));
        }
        return filterBytes;
    }
}
