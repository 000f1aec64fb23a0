package app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

import app.analytics.AtticHelper;
import app.delegate.DelegateHolder;
import app.log.DeviceUtils;
import attic.util.RoutineUtils;

/**
 * The permission check of PermissionCheckActivity: on every resume the permissions the app needs
 * (Bluetooth connect from Android 12) are checked; missing ones are requested, and once the user
 * has refused them for good (the never-ask-again flag, kept per permission and cleared by
 * RoutineUtils.hasAllPermissions when all are granted) the permission dialog points to the app's
 * settings. Cancelling that dialog leaves the screen (DelegateHolder.dismissAndFinish).
 */
public final class PermissionChecker {
    public final Object activity;
    public Object dialog;
    public boolean finishOnDismiss = true;
    public final String[] permissions;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
        this.permissions = Build.VERSION.SDK_INT >= 31 ? new String[]{"android.permission.BLUETOOTH_CONNECT"} : new String[0];
    }

    public void checkPermissions() {
        Activity host = (Activity) activity;
        if (RoutineUtils.hasAllPermissions(host, permissions)) {
            return;
        }
        if (dialog != null && ((AlertDialog) dialog).isShowing()) {
            return;
        }
        boolean neverAskAgain = false;
        for (String permission : permissions) {
            neverAskAgain |= AtticHelper.getBooleanOr(permission, false);
        }
        if (neverAskAgain) {
            showDialog();
        } else {
            DeviceUtils.logDebugOrInfo("Attic_PermissionCheckImpl", "requestPermissions()");
            ActivityCompat.requestPermissions(host, permissions, 0);
        }
    }

    public void handlePermissionsResult(String[] requested, int[] results) {
        Activity host = (Activity) activity;
        ArrayList<String> refused = new ArrayList<>();
        for (int i = 0; i < requested.length && i < results.length; i++) {
            if (results[i] != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(host, requested[i])) {
                AtticHelper.putDeviceBoolean(requested[i], Boolean.TRUE);
                refused.add(requested[i]);
            }
        }
        if (!refused.isEmpty()) {
            showDialog();
        }
    }

    public void showDialog() {
        Activity host = (Activity) activity;
        DeviceUtils.logDebugOrInfo("Attic_PermissionCheckImpl", "showDialog()");
        String appName = host.getApplicationInfo().loadLabel(host.getPackageManager()).toString();
        dialog = RoutineUtils.showPermissionDialog(host, appName, permissions, new DelegateHolder(2, this));
    }
}
