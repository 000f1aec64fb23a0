/*
 * Runs the Galaxy Wearable settings screen, a variant of the app settings screen whose auto-update
 * entry depends on another package. refreshAutoUpdateOption shows or hides that entry from the
 * package's meta-data flag. It then scans the SettingsProvider table for the stored option and
 * picks the label. onResume and every regain of focus call it. onResume also sets the contact-us
 * row from the installed VOC version and the badge from a per-device preference.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import debug.DebugLog;

import app.activity.PermissionCheckActivity;

import app.accessory.auth.DeviceUtil;

import app.util2.AppHelper;

import app.analytics.AtticHelper;

import log.AppLog;

import settings.SettingsColumns;
import settings.SettingsProvider;

import app.noise.UhmFwUtil;

public class GalaxyWearableSettingActivity extends PermissionCheckActivity {
    public static final int DEFAULT_INDEX = 0;
    public View mVocSettings;
    /**
     * The five listeners differ only by their index, 0 to 4.
     */
    public final GalaxyWearableSettingClickListener mAutoUpdateOptionListener = new GalaxyWearableSettingClickListener(this, DEFAULT_INDEX);
    public TextView mAutoUpdateOptionText;
    public View mAutoUpdateSettings;
    public View mIcBadge;
    public final GalaxyWearableSettingClickListener mBtnAboutWearableListener = new GalaxyWearableSettingClickListener(this, 3);
    public final GalaxyWearableSettingClickListener mBtnNotificationSettingsListener = new GalaxyWearableSettingClickListener(this, 2);
    public final GalaxyWearableSettingClickListener mBtnPermissionSettingsListener = new GalaxyWearableSettingClickListener(this, 1);
    public final GalaxyWearableSettingClickListener mVocSettingsListener = new GalaxyWearableSettingClickListener(this, 4);

    public GalaxyWearableSettingActivity() {
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // An event "1000" on page DRAW010 is sent before the screen closes.
        AppHelper.sendEventWithDetails("1000", "DRAW010", null, null);
        this.finish();
        return super.onSupportNavigateUp();
    }

    public final void refreshAutoUpdateOption() {
        boolean isSupportedAutoUpdate;
        try {
            // Support needs both the package installed and DeviceUtil.isSupportedDevice(); if
            // either check fails, the flag is not read.
            if (DeviceUtil.isPackageInstalled(UhmFwUtil.getUhmPackageName2()) && DeviceUtil.isSupportedDevice()) {
                // 128 is PackageManager.GET_META_DATA, which fills metaData. A package with no
                // meta-data leaves it null, so getBoolean throws and the catch below turns that
                // into false. A missing key reads as false.
                isSupportedAutoUpdate = Application.instance.getPackageManager().getApplicationInfo(UhmFwUtil.getUhmPackageName2(), 128).metaData
                        .getBoolean("com.samsung.android.app.watchmanager.BACKGROUND_AUTO_UPDATE");
            } else {
                isSupportedAutoUpdate = false;
            }
        } catch (Throwable e) {
            Log.w("Attic_AutoUpdateUtil", "isSupported() : Exception : " + e.getMessage());
            isSupportedAutoUpdate = false;
        }
        DebugLog.logBoolean("isSupportedAutoUpdate- value : ", "Attic_AutoUpdateUtil", isSupportedAutoUpdate);
        // Visibility is set on every refresh, so the entry can appear or disappear as the package
        // changes.
        mAutoUpdateSettings.setVisibility(isSupportedAutoUpdate ? View.VISIBLE : View.GONE);
        AppLog.d("Attic_UhmDatabase", "queryAutoUpdateOption()");
        String queryAutoUpdateOption = null;
        try {
            // The whole table is scanned. The last row whose name equals "auto_update_option"
            // (case-insensitive) wins, and rows without a name column are skipped.
            Cursor cursor = Application.instance.getContentResolver().query(SettingsProvider.CONTENT_URI, null, null, null, null);
            // A null cursor leaves the option null, which later selects the _int label.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // The lookup is repeated for every row, yet it gives the same index for
                        // the whole cursor.
                        int columnIndex = cursor.getColumnIndex(SettingsColumns.NAMES[0]);
                        if (columnIndex >= 0 && "auto_update_option".equalsIgnoreCase(cursor.getString(columnIndex))) {
                            queryAutoUpdateOption = cursor.getString(cursor.getColumnIndex(SettingsColumns.NAMES[1]));
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Throwable e) {
            // Failures are logged and leave the option as the scan found it up to that point.
            DebugLog.logException("queryAutoUpdateOption() : Exception : ", "Attic_UhmDatabase", e);
        }
        DebugLog.logString("queryAutoUpdateOption() result = ", queryAutoUpdateOption, "Attic_UhmDatabase");
        int textId = R.string.settings_general_autoupdate_int;
        // A String switch throws on null, so null is kept out and keeps the _int default.
        if (queryAutoUpdateOption != null) {
            // Example: "1002" picks _ext and "1003" picks _none, while "1001", "" or any other
            // text keeps _int.
            switch (queryAutoUpdateOption) {
                case "1002":
                    textId = R.string.settings_general_autoupdate_ext;
                    break;
                case "1003":
                    textId = R.string.settings_general_autoupdate_none;
                    break;
                default:
                    break;
            }
        }
        this.mAutoUpdateOptionText.setText(textId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Attic_GalaxyWearableSettingActivity", "onCreate()");

        super.onCreate(bundle);
        this.setContentView(R.layout.fragment_galaxy_wearable_settings);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setToolbar(toolbar);
        this.mAutoUpdateSettings = this.findViewById(R.id.btn_auto_app_update);
        this.mAutoUpdateOptionText = (TextView)this.findViewById(R.id.autoupdate_option_int);
        this.mVocSettings = this.findViewById(R.id.btn_auto_app_update_voc_settings);
        this.mIcBadge = this.findViewById(R.id.ic_badge);

        this.findViewById(R.id.btn_auto_update_option).setOnClickListener(this.mAutoUpdateOptionListener);
        this.findViewById(R.id.btn_permission_settings).setOnClickListener(this.mBtnPermissionSettingsListener);
        this.findViewById(R.id.btn_notification_settings).setOnClickListener(this.mBtnNotificationSettingsListener);
        this.findViewById(R.id.btn_about_galaxy_wearable).setOnClickListener(this.mBtnAboutWearableListener);
        this.findViewById(R.id.btn_contact_us).setOnClickListener(this.mVocSettingsListener);
    }

    @Override
    public final void onResume() {
        Log.i("Attic_GalaxyWearableSettingActivity", "onResume()");

        super.onResume();
        AppHelper.sendPage2("DRAW010");
        this.refreshAutoUpdateOption();
        int status = View.GONE;
        // The VOC entry is shown only when the installed VOC app is recent enough.
        try {
            PackageInfo pinfo = Application.instance.getPackageManager().getPackageInfo("com.samsung.android.voc", 0);
            if(pinfo.versionCode >= 170001000) {
                status = View.VISIBLE;
            }
        }
        catch(PackageManager.NameNotFoundException e) {
            // A missing VOC package is only logged; status stays GONE.
            Log.e("Attic_GalaxyWearableSettingActivity", "Exception: " + e);
        }

        this.mVocSettings.setVisibility(status);

        // The same per-device flag as on the app settings screen; when it is absent, the badge is
        // hidden.
        if(AtticHelper.readBoolean("preference_about_galaxy_wearable.existed_new_version_plugin", UhmFwUtil.getLastBtAddress(), false)) {
            this.mIcBadge.setVisibility(View.VISIBLE);
            return;
        }

        this.mIcBadge.setVisibility(View.GONE);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        Log.i("Attic_GalaxyWearableSettingActivity", "onWindowFocusChanged() : " + hasFocus);
        super.onWindowFocusChanged(hasFocus);
        // Re-reading on focus picks up an option or package change made while another window was
        // in front.
        if(hasFocus) {
            this.refreshAutoUpdateOption();
        }
    }
}
