/*
 * Sends the user from a settings row to the matching screen. The constructor stores the settings
 * activity and the row's action number, and each click switches on that number. Each branch
 * records an event under the "DRAW010" category and then starts an activity from the stored
 * settings activity. Errors when starting the update or notification screens are logged instead of
 * thrown, so a missing target leaves the user on the settings screen.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyWearableActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyWearablePermissionsActivity;

import app.util2.AppHelper;
import app.noise.UhmFwUtil;
import app.accessory.auth.DeviceUtil;

/**
 * Click handler for the settings screen. action selects the target: 0 opens update settings, 1
 * opens permissions, 2 opens system notification settings and 3 opens the about screen. Any other
 * value (4, the Contact us row) opens Contact us. Each branch sends its analytics event before it navigates.
 */
public final class GalaxyWearableSettingClickListener extends ui.view.SingleClickListener {

    // Fields
    public final int action;
    /**
     * Used as the Context for every launch and for the package name and uid in the notification
     * branch.
     */
    public final GalaxyWearableSettingActivity activity;

    // Constructor
    public GalaxyWearableSettingClickListener(GalaxyWearableSettingActivity settingActivity, int i) {
        action = i;
        activity = settingActivity;
    }

    // Overrides SingleClickListener
    @Override
    public final void onSingleClick(View view) {
        GalaxyWearableSettingActivity settingActivity = activity;
        switch (action) {
            case 0:
                AppHelper.sendEventWithDetails("DRAW0108", "DRAW010", null, null);
                try {
                    Intent updateIntent = new Intent();
                    // The package comes from UhmFwUtil.getUhmPackageName2() and the class depends
                    // on DeviceUtil.isStandalone(): WelcomeActivity when standalone,
                    // LaunchActivityFromPlugin otherwise.
                    updateIntent.setPackage(UhmFwUtil.getUhmPackageName2());
                    updateIntent.setClassName(UhmFwUtil.getUhmPackageName2(), DeviceUtil.isStandalone() ? "com.samsung.accessory.hearablemgr.WelcomeActivity" : "com.samsung.android.app.watchmanager.setupwizard.LaunchActivityFromPlugin");
                    // Two boolean extras, isFromPlugin and isUpdateSetting, both true, go with the
                    // launch to the chosen class.
                    updateIntent.putExtra("isFromPlugin", true);
                    updateIntent.putExtra("isUpdateSetting", true);
                    // The new-task flag is set only in the
                    // non-standalone case.
                    if (!DeviceUtil.isStandalone()) {
                        updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    settingActivity.startActivity(updateIntent);
                    return;
                } catch (Throwable error) {
                    // Any Throwable from building or starting the intent ends up here, including a
                    // missing target activity; it is logged and the click does nothing more.
                    Log.e("Attic_AutoUpdateUtil", "startGwAutoUpdateSetting() : Exception : " + error.getMessage());
                    return;
                }
            case 1:
                AppHelper.sendEventWithDetails("DRAW0103", "DRAW010", null, null);
                settingActivity.startActivity(new Intent(settingActivity, AboutGalaxyWearablePermissionsActivity.class));
                return;
            case 2:
                AppHelper.sendEventWithDetails("DRAW0018", "DRAW010", null, null);
                int i = GalaxyWearableSettingActivity.DEFAULT_INDEX;
                settingActivity.getClass();
                Intent intent = new Intent();
                // From API 26 the package goes in the platform's
                // android.provider.extra.APP_PACKAGE extra. Older releases get the "app_package"
                // and "app_uid" extras, and the action is the same in both cases.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", settingActivity.getPackageName());
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", settingActivity.getPackageName());
                    intent.putExtra("app_uid", settingActivity.getApplicationInfo().uid);
                }
                try {
                    settingActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Only ActivityNotFoundException is caught here; any other exception from
                    // startActivity propagates to the caller.
                    Log.e("Attic_GalaxyWearableSettingActivity", "can not find activity, intent[" + intent + "]");
                    return;
                }
            case 3:
                AppHelper.sendEventWithDetails("DRAW0007", "DRAW010", null, null);
                settingActivity.startActivity(new Intent(settingActivity, AboutGalaxyWearableActivity.class));
                return;
            // Every action outside 0 to 3 lands here, sends two events and opens Contact us.
            default:
                AppHelper.sendEventWithDetails("1030", "DRAW010", null, null);
                AppHelper.sendEventWithDetails("DRAW0006", "DRAW010", null, null);
                // The settings activity is passed as the context for the Contact us launch.
                HomeActivity.startContactUs(settingActivity);
                return;
        }
    }
}
