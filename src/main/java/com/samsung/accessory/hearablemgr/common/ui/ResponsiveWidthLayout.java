/*
 * A FrameLayout that runs its width measure spec through AtticUtil.applyResponsiveMeasureSpec with
 * the current configuration before measuring normally, leaving the height spec untouched.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import app.attic.util.AtticUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ResponsiveWidthLayout extends FrameLayout {
    public ResponsiveWidthLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(AtticUtil.applyResponsiveMeasureSpec(widthMeasureSpec, getResources().getConfiguration()), heightMeasureSpec);
    }
}
