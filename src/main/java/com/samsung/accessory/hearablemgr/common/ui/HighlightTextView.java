/*
 * A text view that, when ApiLevelCheck.isSupported() returns true, calls
 * semSetButtonShapeEnabled(true) on itself by reflection at construction. Any Throwable from the
 * check or the call is swallowed, so the view is still built.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import compat.ApiLevelCheck;
import compat.ReflectionInvoker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HighlightTextView extends AppCompatTextView {
    public HighlightTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        try {
            if (ApiLevelCheck.isSupported()) {
                ReflectionInvoker.invoke(this, "semSetButtonShapeEnabled", true);
            }
        } catch (Throwable unused) {
        }
    }
}
