/*
 * Base activity that drives a PermissionChecker through the lifecycle: the checker is built in
 * onCreate, asked to check permissions on every resume, given the system's permission results, and
 * has its pending dialog dismissed on pause.
 */
package app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import app.log.DeviceUtils;

public abstract class PermissionCheckActivity extends PortraitActivity {
    public PermissionChecker permissionCheck;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        Log.i("Attic_PermissionCheckActivity", "onCreate");
        this.permissionCheck = new PermissionChecker(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("Attic_PermissionCheckActivity", "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause keeps the checker's dialog from outliving the visible activity;
        // onResume checks again and can raise a new one.
        final PermissionChecker checker = this.permissionCheck;
        DeviceUtils.logDebugOrInfo("Attic_PermissionCheckImpl", "dismissDialog()");
        final Dialog dialog = (AlertDialog) checker.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        DeviceUtils.logDebugOrInfo("Attic_PermissionCheckActivity", "onRequestPermissionsResult()");
        // The request code n is not passed on, so the checker sees only the permission names and
        // their grant results.
        this.permissionCheck.handlePermissionsResult(array, array2);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Attic_PermissionCheckActivity", "onResume");
        this.permissionCheck.checkPermissions();
    }
}
