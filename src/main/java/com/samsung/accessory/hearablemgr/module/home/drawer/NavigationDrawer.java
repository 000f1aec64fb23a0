/*
 * Sizes a navigation drawer's width from the screen configuration instead of taking the parent's
 * width spec as is. onMeasure picks a target in dp from screenWidthDp. That target is either a
 * flat 310dp or a percentage capped at 350dp by computePercentWidthSpec. It is converted to pixels
 * as dp * densityDpi / 160, and resolveWidthSpec decides whether it replaces the incoming width
 * spec. The height spec passes through unchanged.
 */
package com.samsung.accessory.hearablemgr.module.home.drawer;

import debug.DebugLog;

import com.google.android.material.navigation.NavigationView;

import app.log.DeviceUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import fota.selector.ActionSelectors;

public class NavigationDrawer extends NavigationView {
    public NavigationDrawer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Uses desiredSize exactly when the spec is unspecified or has room for it, else keeps the spec.
    public static int resolveWidthSpec(int measureSpec, int desiredSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // Integer.MIN_VALUE, 0 and 1073741824 are the AT_MOST, UNSPECIFIED and EXACTLY modes.
        // AT_MOST and EXACTLY are replaced only when size >= desiredSize, and any other mode keeps
        // the spec. Example: EXACTLY 800 with desiredSize 930 stays 800, while AT_MOST 1080
        // becomes EXACTLY 930.
        return mode != Integer.MIN_VALUE ? mode != 0 ? mode != 1073741824 ? measureSpec : size >= desiredSize ? View.MeasureSpec.makeMeasureSpec(desiredSize, 1073741824) : measureSpec : View.MeasureSpec.makeMeasureSpec(desiredSize, 1073741824) : size >= desiredSize ? View.MeasureSpec.makeMeasureSpec(desiredSize, 1073741824) : measureSpec;
    }

    public final int computePercentWidthSpec(int widthSpec, float percent, int screenWidthDp) {
        float maxWidthDp;
        float calculatedWidthDp = screenWidthDp * percent / 100.0f;
        // Example: 411dp at 86% gives 353.46dp, which is over the cap, so 350dp is used; 700dp at
        // 40% gives 280dp, which is kept.
        if (calculatedWidthDp > 350.0f) {
            DeviceUtils.logDebugOrInfo("Attic_NavigationView", "force screenWidthDp=" + 350.0f + " (Max width from " + percent + "%)");
            maxWidthDp = 350.0f;
        } else {
            String tag = "Attic_NavigationView";
            StringBuilder sb = new StringBuilder();
            sb.append("force screenWidthDp=");
            sb.append(calculatedWidthDp);
            sb.append(" (");
            sb.append(percent);
            sb.append("%)");
            DeviceUtils.logDebugOrInfo(tag, sb.toString());
            maxWidthDp = calculatedWidthDp;
        }
        // The int cast truncates: 280dp at densityDpi 480 gives 840px.
        return resolveWidthSpec(widthSpec, (int) ((maxWidthDp * ((float) getResources().getConfiguration().densityDpi)) / 160.0f));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenWidthDp = getResources().getConfiguration().screenWidthDp;
        int screenHeightDp = getResources().getConfiguration().screenHeightDp;
        int densityDpi = getResources().getConfiguration().densityDpi;
        DebugLog.logWithValue(ActionSelectors.buildLogMessage("onMeasure() : screenWidthDp=", screenWidthDp, ", screenHeightDp=", screenHeightDp, ", densityDpi="), densityDpi, "Attic_NavigationView");
        // Breakpoints are checked widest first: at least 960dp uses a flat 310dp with no cap or
        // log, 600 to 959dp uses 40%, 480 to 599dp uses 60%, and anything narrower uses 86%.
        super.onMeasure(screenWidthDp >= 960 ? resolveWidthSpec(widthMeasureSpec, (int) ((310.0f * ((float) getResources().getConfiguration().densityDpi)) / 160.0f)) : screenWidthDp >= 600 ? computePercentWidthSpec(widthMeasureSpec, 40.0f, screenWidthDp) : screenWidthDp >= 480 ? computePercentWidthSpec(widthMeasureSpec, 60.0f, screenWidthDp) : computePercentWidthSpec(widthMeasureSpec, 86.0f, screenWidthDp), heightMeasureSpec);
    }
}
