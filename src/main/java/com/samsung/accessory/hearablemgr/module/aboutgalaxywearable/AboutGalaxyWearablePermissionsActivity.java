/*
 * Lists the permission groups the app uses in a screen built on PortraitActivity, adjusting rows
 * and labels to the Android version. onCreate first hides gaps and rows that do not apply. It
 * shows a notice when the MCC is "460" or isChinaModel is true, and sets the intro text from S on.
 * It then relabels each title through setPermissionText. Beyond the version-gated groups, it
 * relabels phone, contacts, SMS and calendar at every level. The up arrow sends an analytics event
 * before finishing.
 */
package com.samsung.accessory.hearablemgr.module.aboutgalaxywearable;

import app.activity.PortraitActivity;
import app.util2.AppHelper;
import app.accessory.auth.DeviceUtil;
import app.log.DeviceUtils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.setupwizard.PermissionsActivity;

public class AboutGalaxyWearablePermissionsActivity extends PortraitActivity {

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends an analytics event before finishing, so leaving through the up arrow is recorded.
        AppHelper.sendEventWithDetails("1000", "237", null, null);
        finish();
        return true;
    }

    /**
     * A label id of 0 means no label was found, and the title keeps its layout text. The context
     * serves only the lookup; the view comes from this activity.
     */
    public final void setPermissionText(int viewId, Context context, String permission) {
        int stringId = DeviceUtil.getPermissionGroupLabel(context, permission);
        if (stringId != 0) {
            TextView textView = (TextView) this.findViewById(viewId);
            textView.setText(getString(stringId));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.logDebugOrInfo("Attic_AboutGalaxyWearablePermissionsActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_about_wearable_permissions);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Exactly one gap is hidden: the notification gap before TIRAMISU, the all-files gap from
        // TIRAMISU on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            this.findViewById(R.id.notification_permission_gap).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.all_files_permission_gap).setVisibility(View.GONE);
        }

        // The call log row is hidden before P, matching the P guard on its title further down.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            this.findViewById(R.id.permission_call_log_layout).setVisibility(View.GONE);
        }

        if ("460".equals(DeviceUtil.getMcc()) || DeviceUtil.isChinaModel()) {
            this.findViewById(R.id.notch_notice_permissions_landscape_msg).setVisibility(View.VISIBLE);
        }

        // Below S both intro spacers are removed. From S on, the required-permissions intro gets
        // text from PermissionsActivity.buildPermissionText.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            this.findViewById(R.id.permission_necessary_intro_msg_space).setVisibility(View.GONE);
            this.findViewById(R.id.permission_optional_intro_msg_space).setVisibility(View.GONE);
        } else {
            TextView tv = (TextView) this.findViewById(R.id.permission_required_intro_msg);
            tv.setText(PermissionsActivity.buildPermissionText(this));
        }

        // The storage title is relabeled only before TIRAMISU. Its row is not hidden on newer
        // releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Application app = Application.instance;
            this.setPermissionText(R.id.permission_storage_title, app, Manifest.permission_group.STORAGE);
        }

        Application app = Application.instance;
        setPermissionText(R.id.permission_phone_title, app, Manifest.permission_group.PHONE);
        setPermissionText(R.id.permission_contacts_title, app, Manifest.permission_group.CONTACTS);
        // SMS is relabeled at every SDK level, like phone, contacts and calendar.
        setPermissionText(R.id.permission_sms_title, app, Manifest.permission_group.SMS);
        setPermissionText(R.id.permission_calendar_title, app, Manifest.permission_group.CALENDAR);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setPermissionText(R.id.permission_call_log_title, app, Manifest.permission_group.CALL_LOG);
        }
        // Nearby devices and notifications titles are relabeled only from S and TIRAMISU. On
        // earlier levels they keep their layout text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setPermissionText(R.id.permission_nearby_devices_title, app, Manifest.permission_group.NEARBY_DEVICES);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setPermissionText(R.id.permission_notifications_title, app, Manifest.permission_group.NOTIFICATIONS);
        }
    }
}
