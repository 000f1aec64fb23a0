/*
 * Helpers for the self-diagnostics screens. Two of them look up the com.samsung.android.voc
 * package: one reports whether it is installed, the other whether its version code falls in an
 * accepted range for the running Android level. The other two store fixed per-device preference
 * values in AtticHelper, keyed by the last Bluetooth address from UhmFwUtil.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import app.analytics.AtticHelper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

import app.noise.UhmFwUtil;

public class SDUtil {
    private static final String TAG = "SDUtil ";

    public static boolean isSamsungMemberAvailableVersion(Context context) {
        final String str = "isSamsungMemberAvailableVersion";
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is absent; the catch logs it and leaves
            // packageInfo null, so an uninstalled package is checked as version 0 and always
            // yields false.
            packageInfo = context.getPackageManager().getPackageInfo("com.samsung.android.voc", PackageManager.GET_ACTIVITIES);
        } catch (Exception ex) {
            SDLog.d("SDUtil ", "getPackageVersionCode", "error occurred " + ex.getMessage());
        }
        long versionCode = 0L;
        if (packageInfo != null) {
            // The int versionCode is widened to long so it can be compared with the long range
            // limits below.
            versionCode = packageInfo.versionCode;
            SDLog.d("SDUtil ", "getPackageVersionCode", "version " + versionCode);
        }
        SDLog.d("SDUtil ", str, "current version is " + versionCode);
        boolean z = true;
        if (Build.VERSION.SDK_INT >= 28) {
            SDLog.d("SDUtil ", str, "Members app non_shell version check");
            // From API 28 on, accepted codes are 440015000 up to but not including 1300000000, or
            // 1400602000 and above; for example 1350000000 fails both tests and returns false.
            if ((versionCode < 440015000L || versionCode >= 1300000000L) && versionCode < 1400602000L) {
                z = false;
            }
        } else {
            SDLog.d("SDUtil ", str, "Members app shell version check");
            // Below API 28, only two windows pass: [249615100, 270000000) and [280607100,
            // 300000000); 275000000 falls in neither.
            if ((versionCode < 249615100L || versionCode >= 270000000L) && (versionCode < 280607100L || versionCode >= 300000000L)) {
                z = false;
            }
        }
        SDLog.d(TAG, "", "isSamsungMemberAvailableVersion: " + z);
        return z;
    }

    public static boolean isPackageInstalled(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.samsung.android.voc",
                    PackageManager.GET_ACTIVITIES);
        } catch (Exception ex) {
            SDLog.d(TAG, "isPackageInstalled", "error occurred "+ex.getMessage());
        }
        // Any lookup failure, not only a missing package, counts as not installed.
        boolean isInstalled = (packageInfo != null);
        SDLog.d(TAG, "isPackageInstalled", "returning "+isInstalled);

        return isInstalled;
    }

    public static void saveApiVersionInfoInSharedPref() {
        String lastBtAddress = UhmFwUtil.getLastBtAddress();
        SDLog.d(TAG, "saveApiVersionInfoInSharedPref", "deviceId " + lastBtAddress);

        // Writes the constant "1.0" under the device's address, so each paired device keeps its
        // own copy.
        AtticHelper.putValue("api_version_pref_key", "1.0", lastBtAddress, false);
    }

    public static void saveTouchTestRequestStateInPref() {
        String str = "saveTouchTestRequestStateInPref";
        String lastBtAddress = UhmFwUtil.getLastBtAddress();
        SDLog.d(TAG, str, "deviceId "+lastBtAddress+" state "+ Boolean.FALSE);

        // Always resets the touch-test request state to false for the current device.
        AtticHelper.putValue("touch_test_request_state_pref_key", Boolean.FALSE, lastBtAddress, false);
    }
}
