/*
 * Shows the about screen for this app and the companion package named by
 * UhmFwUtil.getUhmPackageName2, with version labels, a terms-and-license link and an update status
 * area. onCreate binds the status views, fills the labels, and calls startUpdateCheck.
 * startUpdateCheck requests a runtime update with a MultiCallback on this activity, switches to
 * the progress state, and posts a CallbackAdapter to run 500 ms later. applyUpdateState combines
 * the checker's result, the plugin status and a stored per-address flag into an update prompt, a
 * latest-version message, or the default layout from showDefaultState. onResume only updates the
 * icon's visibility and calls AppHelper.sendPage2; it does not redraw the status area.
 */
package com.samsung.accessory.hearablemgr.module.aboutgalaxywearable;

import app.activity.PermissionCheckActivity;
import app.util2.AppHelper;
import app.callback.MultiCallback;
import app.callback.SwitchingClickListener;
import app.callback.WearableClickListener;
import app.accessory.auth.DeviceUtil;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.analytics.AtticHelper;
import app.callback.CallbackAdapter;
import com.samsung.accessory.hearablemgr.module.home.UpdateCheckCallback;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.PluginUpdateChecker;

public class AboutGalaxyWearableActivity extends PermissionCheckActivity {
    public static final int DEFAULT_STATE = 0;
    public ImageView iconView;
    public int mode = 0;
    public FrameLayout updateContainer;
    public TextView statusText;
    public boolean updateAvailable = false;
    public TextView subtitleText;

    /**
     * Static, so it works on the activity passed in. That activity must have bound statusText,
     * updateContainer and subtitleText in onCreate, and its updateAvailable field is overwritten
     * on each call.
     */
    public static void applyUpdateState(final AboutGalaxyWearableActivity activity) {
        DeviceUtils.logDebugOrInfo("Attic_AboutGalaxyWearableActivity", "UhmInformation.isSuccessCheck : " + PluginUpdateChecker.hasRuntimeUpdateResult);

        // Unavailable when a supported check has not succeeded or the plugin status is negative
        boolean supported = PluginUpdateChecker.isRuntimeUpdateSupported();
        // Worked cases: supported false, no result yet, and plugin status 0 gives true. Supported
        // true with no result gives false regardless of status.
        activity.updateAvailable = !(supported && !PluginUpdateChecker.hasRuntimeUpdateResult)
                && DeviceUtil.getPluginStatus() >= 0;
        if (activity.updateAvailable) {
            // The flag is read per last Bluetooth address and defaults to false. Without a stored
            // value, the latest-version message is shown and the container stays invisible.
            boolean hasNewVersion = AtticHelper.readBoolean("preference_about_galaxy_wearable.existed_new_version_plugin", UhmFwUtil.getLastBtAddress(), false);
            if (hasNewVersion) {
                activity.statusText.setText(R.string.ABOUT_SW_UP);
                activity.statusText.setVisibility(View.VISIBLE);
                activity.updateContainer.setVisibility(View.VISIBLE);
            } else {
                activity.statusText.setText(R.string.ABOUT_VER_CURRENT_LATEST);
                activity.statusText.setVisibility(View.VISIBLE);
                activity.updateContainer.setVisibility(View.INVISIBLE);
            }
        } else {
            activity.showDefaultState();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends an analytics event before finishing, so every exit through the up arrow is
        // recorded.
        AppHelper.sendEventWithDetails("1000", "237", null, null);
        finish();
        return true;
    }

    /**
     * The request is issued before the views change. The no-argument Handler uses the calling
     * thread's Looper, so the CallbackAdapter (built with 1 and this activity) runs on that thread
     * after at least 500 ms.
     */
    public final void startUpdateCheck() {
        PluginUpdateChecker.requestRuntimeUpdate(new MultiCallback(2, this));
        statusText.setVisibility(View.INVISIBLE);
        updateContainer.setVisibility(View.INVISIBLE);
        findViewById(R.id.progress_app_update).setVisibility(View.VISIBLE);
        new Handler().postDelayed(new CallbackAdapter(1, this), 500);
    }

    /**
     * Restores the default subtitle and description, shows the status text and update container,
     * and hides the progress indicator.
     */
    public final void showDefaultState() {
        updateContainer.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        subtitleText.setText(R.string.CAPD_ABOUT_GALAXY_WEARABLE);
        statusText.setText(R.string.WEARABLE_531_ABOUT_GALAXY_WEARABLE_DESCRIPTION);
        findViewById(R.id.progress_app_update).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.logDebugOrInfo("Attic_AboutGalaxyWearableActivity", "onCreate()");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_about_wearable);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        e_2.F(toolbar);

        this.statusText = this.findViewById(R.id.update_status);
        this.updateContainer = this.findViewById(R.id.update_container);
        this.subtitleText = this.findViewById(R.id.subtitle);

        String udgVersion = null;
        String termsText = getString(R.string.ABOUT_TERMS_AND_LICENSE);
        SpannableString linkText = new SpannableString(termsText);
        linkText.setSpan(new UnderlineSpan(), 0, linkText.length(), 0);
        String udpVersion = null;
        // The app's own version is looked up first, so a missing companion app leaves only its
        // version null.
        try {
            udpVersion = Application.instance.getPackageManager()
                    .getPackageInfo(Application.instance.getPackageName(), 0).versionName;
            udgVersion = Application.instance.getPackageManager()
                    .getPackageInfo(UhmFwUtil.getUhmPackageName2(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView udgInfo = findViewById(R.id.about_galaxy_wearable_device_wearable_number);

        // When the companion version is null, the label is the required-version text alone, with
        // no trailing space.
        String udgRequired = udgVersion != null
                ? getString(R.string.CAPD_REQUIRED_VERSION) + " " + udgVersion
                : getString(R.string.CAPD_REQUIRED_VERSION);
        udgInfo.setText(udgRequired);

        // This view receives the underlined terms-and-license text built above, not a version.
        TextView termsLink = findViewById(R.id.about_galaxy_buds_wearable_buds_plus_number);
        termsLink.setText(linkText);

        TextView udp = findViewById(R.id.about_galaxy_wearable_buds_plus_number);

        String udpRequired = getString(R.string.CAPD_REQUIRED_VERSION) + " " + udpVersion;
        udp.setText(udpRequired);

        // Called from onCreate, so a new update check starts each time the activity is created,
        // after the labels are set and before listeners are attached.
        startUpdateCheck();

        View devicesBtn = findViewById(R.id.about_galaxy_wearable_connected_devices);
        // The connected-devices row uses SwitchingClickListener with 1. The other targets each get
        // a WearableClickListener built with this activity and a distinct integer from 0 to 3.
        devicesBtn.setOnClickListener(new SwitchingClickListener(1, this));

        View termsBtn = findViewById(R.id.about_galaxy_wearable_terms_and_license);
        termsBtn.setOnClickListener(new WearableClickListener(this, 0));

        updateContainer.setOnClickListener(new WearableClickListener(this, 1));

        iconView = this.findViewById(R.id.protection_power_mode_icon);
        // The icon's listener is attached through expandTouchArea on a MultiCallback that wraps
        // the icon (built with 10), not set directly on the view.
        new MultiCallback(10, iconView).expandTouchArea(new WearableClickListener(this, 2));

        TextView permView = findViewById(R.id.about_connected_devices_open_source_license);
        permView.setOnClickListener(new WearableClickListener(this, 3));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        DeviceUtils.logDebugOrInfo("Attic_AboutGalaxyWearableActivity", "onResume");

        // Recomputed on every resume; GONE also frees the icon's space.
        iconView.setVisibility(DeviceUtil.isPackageInstalled(UhmFwUtil.getUhmPackageName2()) ? View.VISIBLE : View.GONE);
        // Resume does not call applyUpdateState, so nothing in this method changes the status
        // area.
        AppHelper.sendPage2("237");
    }

}
