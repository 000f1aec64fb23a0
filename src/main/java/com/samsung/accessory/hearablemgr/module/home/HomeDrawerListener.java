/*
 * Keeps HomeActivity's window in step with its navigation drawer. Opening, closing and state
 * changes are only logged. onDrawerSlide reads the activity's window and contentView on every
 * call, so contentView must be set before the drawer first moves, or setTranslationX throws
 * NullPointerException.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import app.log.DeviceUtils;

/**
 * Drawer callbacks for HomeActivity: the slide fades the scrim over the navigation bar and moves
 * the content with the drawer.
 */
public final class HomeDrawerListener implements DrawerLayout.DrawerListener {

    // Fields
    public final HomeActivity activity;

    // Constructor
    public HomeDrawerListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    // Overrides DrawerLayout.DrawerListener
    @Override
    public final void onDrawerOpened(View drawerView) {
        DeviceUtils.logDebugOrInfo("Attic_HomeActivity", "onDrawerOpened()");
    }

    // Overrides DrawerLayout.DrawerListener
    @Override
    public final void onDrawerClosed(View drawerView) {
        DeviceUtils.logDebugOrInfo("Attic_HomeActivity", "onDrawerClosed()");
    }

    // Overrides DrawerLayout.DrawerListener
    @Override
    public final void onDrawerStateChanged(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("onDrawerStateChanged() : ");
        sb.append(i);
        DeviceUtils.logDebugForSamsung("Attic_HomeActivity", sb.toString());
    }

    // Overrides DrawerLayout.DrawerListener
    @Override
    public final void onDrawerSlide(View view, float f) {
        StringBuilder sb = new StringBuilder();
        sb.append("onDrawerSlide() : ");
        sb.append(f);
        DeviceUtils.logDebugForSamsung("Attic_HomeActivity", sb.toString());
        HomeActivity homeActivity = activity;
        if (Build.VERSION.SDK_INT >= 27) {
            int i = HomeActivity.DEFAULT_STATE;
            homeActivity.getClass();
            // The scrim color's alpha is scaled by the slide offset and the result is composited
            // over the base color. With a scrim alpha of 200 and an offset of 0.25, the overlay
            // alpha is 50. An offset of 0 leaves the plain base color on the navigation bar.
            int scrimColor = ContextCompat.getColor(homeActivity, 2131034179);
            int baseColor = ContextCompat.getColor(homeActivity, 2131034151);
            int red = Color.red(scrimColor);
            int green = Color.green(scrimColor);
            int blue = Color.blue(scrimColor);
            // Fade the scrim over the navigation bar with the slide offset
            homeActivity.getWindow().setNavigationBarColor(ColorUtils.compositeColors(Color.argb((int) (((float) Color.alpha(scrimColor)) * f), red, green, blue), baseColor));
        }
        // The content shifts by the drawer's width times the offset: 320 px at 0.5 gives 160.
        // Layout direction 1 is right-to-left, so the content then moves to -160 instead.
        float width = ((float) view.getWidth()) * f;
        View contentView = homeActivity.contentView;
        contentView.setTranslationX(contentView.getLayoutDirection() == 1 ? -width : width);
    }
}
