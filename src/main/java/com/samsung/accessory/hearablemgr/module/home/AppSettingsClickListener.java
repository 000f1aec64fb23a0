/*
 * Turns a click on an app settings row into navigation, choosing the target from the index fixed
 * at construction. Indices 0, 1 and 3 open in-app screens, 2 opens the system notification
 * settings, and any other index starts contact us.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyBudsActivity;
import com.samsung.accessory.hearablemgr.module.softwareupdate.AutoUpdateBudsUniteActivity;

import ui.view.SingleClickListener;

import app.util2.AppHelper;

public final class AppSettingsClickListener extends SingleClickListener {
    public final AppSettingsActivity activity;
    /**
     * Fixed per instance; AppSettingsActivity creates one listener per row, with indices 0 to 4.
     */
    public final int actionIndex;

    public AppSettingsClickListener(AppSettingsActivity ctx, int id) {
        super();
        this.actionIndex = id;
        this.activity = ctx;
    }

    @Override
    public final void onSingleClick(View view) {
        switch(this.actionIndex) {
            case 0: {
                this.activity.startActivity(new Intent(this.activity, AutoUpdateBudsUniteActivity.class));
                return;
            }
            case 1: {
                this.activity.startActivity(new Intent(this.activity, PermissionActivity.class));
                return;
            }
            case 2: {
                // The click is logged as event DRAW0018 on page DRAW010 before the settings screen
                // is opened.
                AppHelper.sendEventWithDetails("DRAW0018", "DRAW010", null, null);

                Intent notification_setting = new Intent();
                // From API 26 the package goes in the EXTRA_APP_PACKAGE key; older releases take
                // the package and the uid as separate "app_package" and "app_uid" extras.
                if(Build.VERSION.SDK_INT >= 26) {
                    notification_setting.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    notification_setting.putExtra("android.provider.extra.APP_PACKAGE", this.activity.getPackageName());
                }
                else {
                    notification_setting.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    notification_setting.putExtra("app_package", this.activity.getPackageName());
                    notification_setting.putExtra("app_uid", this.activity.getApplicationInfo().uid);
                }

                try {
                    this.activity.startActivity(notification_setting);
                }
                catch(ActivityNotFoundException e) {
                    Log.e("Attic_AppSettingsActivity", "can not find activity, intent[" + notification_setting + "]");
                }
                return;
            }
            case 3: {
                this.activity.startActivity(new Intent(this.activity, AboutGalaxyBudsActivity.class));
                return;
            }
            // Reached by index 4 (mVocSettingsListener) and by any other value outside 0 to 3.
            default: {
                HomeActivity.startContactUs(this.activity);
                return;
            }
        }
    }
}
