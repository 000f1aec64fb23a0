/*
 * Sets up a permissions information screen once, in onCreate: rows are hidden or kept by Android
 * API level and by a China region check, and each permission group row gets its title through
 * setPermissionGroupText. That helper looks up a title resource for a group name and writes it
 * into the given TextView. When no title is found, the row keeps its layout text. F closes the
 * activity and returns true.
 */
package com.samsung.accessory.hearablemgr.module.aboutgalaxywearable;

import app.accessory.auth.DeviceUtil;

import log.AppLog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.PermissionsActivity;

import base.HostActivity;

public class BudsManagerPermissionActivity extends HostActivity {

    @Override
    public final boolean F() {
        finish();
        return true;
    }

    /**
     * A lookup result of 0 means no title exists for the group, so nothing is written. The string
     * itself is resolved by this activity's getString, and the passed context is used only for the
     * lookup.
     */
    public final void setPermissionGroupText(int i, Context context, String str) {
        int titleRes = DeviceUtil.getPermissionGroupTitleRes(context, str);
        if (titleRes != 0) {
            ((TextView) findViewById(i)).setText(getString(titleRes));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppLog.d("Attic_BudsManagerPermissionsActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(2131427347);
        G((Toolbar) findViewById(2131232084));
        if (Build.VERSION.SDK_INT >= 33) {
            findViewById(2131231824).setVisibility(8);
        } else {
            findViewById(2131231519).setVisibility(8);
        }
        if (Build.VERSION.SDK_INT < 28) {
            // This row is kept only on API 28 and above.
            findViewById(2131230899).setVisibility(View.GONE);
        }
        // "460" is the mobile country code of China
        if ("460".equals(DeviceUtil.getMcc()) || DeviceUtil.isChinaModel()) {
            // The row is shown when either check matches.
            findViewById(2131231805).setVisibility(View.VISIBLE);
        }
        // Below API 31 two rows are hidden. From 31 on, a text view is filled with the text from
        // PermissionsActivity.buildPermissionText instead.
        if (Build.VERSION.SDK_INT < 31) {
            findViewById(2131231497).setVisibility(8);
            findViewById(2131231551).setVisibility(8);
        } else {
            ((TextView) findViewById(2131231975)).setText(PermissionsActivity.buildPermissionText(this));
        }
        // Storage is labelled only below API 33. Call log, nearby devices and notifications are
        // labelled only from API 28, 31 and 33 respectively.
        if (Build.VERSION.SDK_INT < 33) {
            setPermissionGroupText(2131231961, Application.instance, "android.permission-group.STORAGE");
        }
        // These four groups are labelled on every API level.
        setPermissionGroupText(2131231962, Application.instance, "android.permission-group.PHONE");
        setPermissionGroupText(2131231963, Application.instance, "android.permission-group.CONTACTS");
        setPermissionGroupText(2131231964, Application.instance, "android.permission-group.SMS");
        setPermissionGroupText(2131231965, Application.instance, "android.permission-group.CALENDAR");
        if (Build.VERSION.SDK_INT >= 28) {
            setPermissionGroupText(2131231966, Application.instance, "android.permission-group.CALL_LOG");
        }
        if (Build.VERSION.SDK_INT >= 31) {
            setPermissionGroupText(2131231967, Application.instance, "android.permission-group.NEARBY_DEVICES");
        }
        if (Build.VERSION.SDK_INT >= 33) {
            setPermissionGroupText(2131231968, Application.instance, "android.permission-group.NOTIFICATIONS");
        }
    }
}
