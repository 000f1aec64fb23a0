/*
 * A NestedScrollView that always allows over-scroll. On each measure pass it runs the width spec
 * through AtticUtil.applyResponsiveMeasureSpec with the current configuration before the normal
 * measuring, and passes the height spec through unchanged.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import app.attic.util.AtticUtil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ResponsiveNestedScrollView extends NestedScrollView {
    public ResponsiveNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(AtticUtil.applyResponsiveMeasureSpec(widthMeasureSpec, getResources().getConfiguration()), heightMeasureSpec);
    }
}
