/*
 * Runs the app settings screen. onCreate binds five rows to AppSettingsClickListener instances
 * whose indices 0–4 pick the action. onResume, and each time the window regains focus, refresh the
 * auto-update label. onResume also decides whether the contact-us row and the new-plugin badge
 * show. Nothing is cached between refreshes, so each call reads the current setting, package
 * version and preference again.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.activity.PermissionCheckActivity;

import app.util2.AppHelper;

import app.analytics.AtticHelper;

import app.noise.UhmFwUtil;

public class AppSettingsActivity extends PermissionCheckActivity {
    public static final int DEFAULT_INDEX = 0;
    public View mAutoUpdateOption;
    /**
     * Index 0 opens the auto-update screen; the other listeners use 1 to 4, and
     * AppSettingsClickListener treats any index above 3 as contact us.
     */
    public final AppSettingsClickListener mAutoUpdateOptionListener = new AppSettingsClickListener(this, DEFAULT_INDEX);
    public TextView mAutoUpdateOptionText;
    public final AppSettingsClickListener mBtnAboutBudsListener = new AppSettingsClickListener(this, 3);
    public final AppSettingsClickListener mBtnNotificationSettingsListener = new AppSettingsClickListener(this, 2);
    public final AppSettingsClickListener mBtnPermissionSettingsListener = new AppSettingsClickListener(this, 1);
    public View mIcBadge;
    public View mVocSettings;
    public final AppSettingsClickListener mVocSettingsListener = new AppSettingsClickListener(this, 4);

    public AppSettingsActivity() {
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returns super's result after finishing rather than a fixed true.
        this.finish();
        return super.onSupportNavigateUp();
    }

    public final void updateAutoUpdateStatus() {
        this.mAutoUpdateOption.setVisibility(View.VISIBLE);
        // The value is read through the content resolver with 1001 passed alongside, and the
        // result picks one of three labels.
        int option = com.bumptech.glide.e_2.q(com.samsung.accessory.hearablemgr.Application.instance.getContentResolver(), 1001);
        // Any value up to and including 1001, such as 0 or a negative number, picks the _int
        // label.
        if(option <= 1001) {
            this.mAutoUpdateOptionText.setText(R.string.settings_general_autoupdate_int);
            return;
        }

        // Only 1002 picks _ext; every value above it, such as 1003 or 5000, falls to the _none
        // label.
        switch(option) {
            case 1002: {
                this.mAutoUpdateOptionText.setText(R.string.settings_general_autoupdate_ext);
                return;
            }
            default: {
                this.mAutoUpdateOptionText.setText(R.string.settings_general_autoupdate_none);
                return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Attic_AppSettingsActivity", "onCreate()");

        super.onCreate(bundle);
        this.setContentView(R.layout.activity_app_settings);
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setToolbar(toolbar);
        this.mAutoUpdateOption = this.findViewById(R.id.btn_auto_app_update);
        this.mAutoUpdateOptionText = (TextView) this.findViewById(R.id.autoupdate_option_int);
        this.mVocSettings = this.findViewById(R.id.btn_auto_app_update_voc_settings);

        this.mIcBadge = this.findViewById(R.id.ic_badge);
        this.findViewById(R.id.btn_auto_update_option).setOnClickListener(this.mAutoUpdateOptionListener);
        this.findViewById(R.id.btn_permission_settings).setOnClickListener(this.mBtnPermissionSettingsListener);
        this.findViewById(R.id.btn_notification_settings).setOnClickListener(this.mBtnNotificationSettingsListener);
        this.findViewById(R.id.btn_about_galaxy_buds).setOnClickListener(this.mBtnAboutBudsListener);
        this.findViewById(R.id.btn_contact_us).setOnClickListener(this.mVocSettingsListener);
    }

    @Override
    public final void onResume() {
        Log.i("Attic_AppSettingsActivity", "onResume()");

        super.onResume();
        AppHelper.sendPage2("DRAW010");
        this.updateAutoUpdateStatus();
        // Starts hidden; only a found package with a high enough versionCode turns it visible.
        int status = View.GONE;

        // The VOC entry is shown only when the installed VOC app is recent enough.
        try {
            PackageInfo pinfo = Application.instance.getPackageManager().getPackageInfo("com.samsung.android.voc", 0);
            if(pinfo.versionCode >= 170001000) {
                status = View.VISIBLE;
            }
        }
        catch(PackageManager.NameNotFoundException e) {
            // A missing package is the normal hidden case: it is logged, and status stays GONE.
            Log.e("Attic_AppSettingsActivity", "Exception: " + e);
        }

        this.mVocSettings.setVisibility(status);

        // The flag is keyed by UhmFwUtil.getLastBtAddress() and defaults to false when absent.
        if(AtticHelper.readBoolean("preference_about_galaxy_wearable.existed_new_version_plugin", UhmFwUtil.getLastBtAddress(), false)) {
            this.mIcBadge.setVisibility(View.VISIBLE);
            return;
        }

        this.mIcBadge.setVisibility(View.GONE);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        Log.i("Attic_AppSettingsActivity", "onWindowFocusChanged() : " + hasFocus);
        super.onWindowFocusChanged(hasFocus);
        // Losing focus needs no work; regaining it re-reads the option, so a change made in
        // another window shows without a full resume.
        if(hasFocus) {
            this.updateAutoUpdateStatus();
        }
    }
}
