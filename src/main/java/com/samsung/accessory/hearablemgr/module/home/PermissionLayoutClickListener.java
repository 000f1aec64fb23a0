/*
 * Opens one of two permission screens from PermissionActivity. Action 0 opens
 * BudsManagerPermissionActivity, and every other action opens
 * AboutGalaxyBudsUnitePermissionsActivity. Each launch follows an info log that names the clicked
 * layout.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyBudsUnitePermissionsActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.BudsManagerPermissionActivity;

public final class PermissionLayoutClickListener implements View.OnClickListener {

    // Fields
    public final int action;
    public final PermissionActivity activity;

    // Constructor
    public PermissionLayoutClickListener(PermissionActivity permissionActivity, int i) {
        action = i;
        activity = permissionActivity;
    }

    // Overrides View$OnClickListener
    @Override
    public final void onClick(View view) {
        // PermissionActivity is used only as a Context here; both launches are plain explicit
        // intents with no flags or extras.
        Context legacyActivity = activity;
        switch (action) {
            case 0:
                Log.i("Attic_PermissionActivity", "mBudsManagerPermissionLayout clicked");
                legacyActivity.startActivity(new Intent(legacyActivity, BudsManagerPermissionActivity.class));
                return;
            default:
                Log.i("Attic_PermissionActivity", "mBudsUnitePermissionLayout clicked");
                legacyActivity.startActivity(new Intent(legacyActivity, AboutGalaxyBudsUnitePermissionsActivity.class));
                return;
        }
    }
}
