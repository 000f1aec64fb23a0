/*
 * Builds a SpannableString that can give its whole text one foreground color. The color is read
 * from a color resource through Application.instance rather than through a caller's Context.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.samsung.accessory.hearablemgr.Application;

public final class HighlightedSpannableString extends SpannableString {

    // Constructor
    public HighlightedSpannableString(String str, int i) {
        super(str);
        // Only values below 10 color the whole text.
        if (i < 10) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking the
            // color.
            setSpan(new ForegroundColorSpan(ContextCompat.getColor(Application.instance, 2131034156)), 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
