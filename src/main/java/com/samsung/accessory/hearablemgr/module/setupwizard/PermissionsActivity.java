/*
 * Lists the permissions the app uses, one row per permission, and hides the rows that don't apply
 * to the device. onCreate fills the fixed rows once. The Bluetooth row appears only from API 31
 * up, the storage text comes from the system group description or a fallback, and steady mode rows
 * are hidden on reduced-feature models. onResume calls updateUI each time the screen returns,
 * which refreshes the steady mode texts and the notification row. F finishes the activity and
 * returns true.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import app.accessory.auth.DeviceUtil;

import app.activity.PortraitActivity;

import app.log.DeviceUtils;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.R;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class PermissionsActivity extends PortraitActivity {

    /**
     * The bottom bar style string is lowercased, inserted into the permission_request template,
     * and the result is passed through e_2.g.
     */
    public static String buildPermissionText(Context context) {
        String bottomBarStyle = context.getString(R.string.text_bottom_bar_style).toLowerCase();
        return e_2.g(context.getString(R.string.permission_request, bottomBarStyle));
    }

    @Override
    public final boolean F() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.logDebugOrInfo("Attic_PermissionsActivity", "onCreate()");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.permissions_activity);
        setToolbar((Toolbar) findViewById(R.id.toolbar));

        // API 31 is Android 12, where Bluetooth became a runtime permission. Below that the row is
        // hidden; from 31 up it is filled with the text built by buildPermissionText.
        if (Build.VERSION.SDK_INT < 31) {
            View bluetoothPermissionView = findViewById(R.id.bluetoothPermissionView);
            bluetoothPermissionView.setVisibility(View.GONE);
        } else {
            TextView bodyText = findViewById(R.id.bluetoothPermissionText);
            bodyText.setText(buildPermissionText(this));
        }

        int descriptionRes = DeviceUtil.getPermissionGroupDescription(this, "android.permission-group.STORAGE");
        TextView storageDescription = (TextView) findViewById(R.id.storagePermissionText);
        // A zero result is treated as no resource and replaced by the app's own storage
        // description, so setText always gets a valid resource id.
        if (descriptionRes == 0) {
            descriptionRes = R.string.storage_permission_description;
        }
        storageDescription.setText(getString(descriptionRes));

        // The steady mode rows are hidden here, but updateUI still sets their text. That text has
        // no visible effect on these models.
        if (DeviceUtil.isReducedFeatureModel()) {
            View bulbView = findViewById(R.id.steadyModeBulbView);
            bulbView.setVisibility(View.GONE);
            View layout = findViewById(R.id.steadyModeLabelView);
            layout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        DeviceUtils.logDebugOrInfo("Attic_PermissionsActivity", "onResume()");
        super.onResume();
        updateUI();
    }

    private void updateUI() {
        DeviceUtils.logDebugOrInfo("Attic_PermissionsActivity", "updateUI()");

        String steadyModeTitle;
        // Reduced-feature models use the ordinary mode title in the steady-mode label; all other
        // models use the Youtube string.
        if (DeviceUtil.isReducedFeatureModel()) {
            steadyModeTitle = e_2.g(getString(R.string.self_talking_station, getString(R.string.mode_ordinary_title)));
        } else {
            steadyModeTitle = e_2.g(getString(R.string.self_talking_station, getString(R.string.Youtube)));
        }
        String steadyModeDescription = getString(R.string.permission_steady_mode_description);

        TextView steadyModeTitleView = (TextView) findViewById(R.id.steadyModeTitle);
        steadyModeTitleView.setText(steadyModeTitle);
        TextView steadyModeDescriptionView = (TextView) findViewById(R.id.steadyModeDescription);
        steadyModeDescriptionView.setText(steadyModeDescription);

        // Despite its name, this flag holds needsNotificationPermission for the current device.
        // The notification row is shown only when that result is true, and it is re-checked on
        // every resume.
        boolean isAndroid13 = (DeviceUtil.needsNotificationPermission(DeviceUtil.getCurrentDevice()));
        View notificationPermissionView = findViewById(R.id.notificationPermissionView);
        notificationPermissionView.setVisibility(isAndroid13 ? View.VISIBLE : View.GONE);
    }
}
