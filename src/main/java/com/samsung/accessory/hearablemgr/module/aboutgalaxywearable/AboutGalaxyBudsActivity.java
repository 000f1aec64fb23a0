/*
 * Shows an about screen with version labels for this app and a companion package, a
 * terms-and-license link, and an update status area. onCreate binds the views, fills the version
 * labels, and then calls showChecking. showChecking shows the progress indicator and passes a
 * MultiCallback tied to this activity to PluginUpdateChecker.requestRuntimeUpdate. Each onResume
 * shows or hides the icon depending on whether the package named by UhmFwUtil.getUhmPackageName2
 * is installed, then calls refreshUpdateState. refreshUpdateState picks one of three states: an
 * update prompt, an up-to-date message, or the unavailable layout. statusText, updateContainer and
 * subtitleText are bound in onCreate, so they must be set before any of the state methods run.
 */
package com.samsung.accessory.hearablemgr.module.aboutgalaxywearable;

import app.activity.PermissionCheckActivity;
import app.util2.AppHelper;
import app.callback.BudsClickListener;
import app.callback.MultiCallback;
import app.callback.SwitchingClickListener;
import app.accessory.auth.DeviceUtil;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.analytics.AtticHelper;

import android.content.pm.PackageManager;
import android.os.Bundle;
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

public class AboutGalaxyBudsActivity extends PermissionCheckActivity {
    public static final int DEFAULT_STATE = 0;
    public ImageView iconView;
    public int mode = 0;
    public FrameLayout updateContainer;
    public TextView statusText;
    public boolean updateAvailable = false;
    public TextView subtitleText;

    /**
     * Puts the status area into a loading state. The status text and update container are hidden
     * but keep their space (INVISIBLE), and the progress indicator is shown. The request gets a
     * MultiCallback built with 0 and this activity.
     */
    public final void showChecking() {
        statusText.setVisibility(View.INVISIBLE);
        updateContainer.setVisibility(View.INVISIBLE);
        findViewById(R.id.progress_app_update).setVisibility(View.VISIBLE);

        PluginUpdateChecker.requestRuntimeUpdate(new MultiCallback(0, this));
    }

    /**
     * Used when refreshUpdateState sets updateAvailable to false. It restores the subtitle and
     * description strings, makes the status text and container visible, and hides the progress
     * indicator.
     */
    public final void showUnavailable() {
        updateContainer.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        subtitleText.setText(R.string.CAPD_ABOUT_GALAXY_WEARABLE);
        statusText.setText(R.string.WEARABLE_531_ABOUT_GALAXY_WEARABLE_DESCRIPTION);
        findViewById(R.id.progress_app_update).setVisibility(View.INVISIBLE);
    }

    /**
     * Recomputes updateAvailable and redraws the status area on every call. It reads statusText
     * and updateContainer, so onCreate must have bound them first.
     */
    public final void refreshUpdateState() {
        DeviceUtils.logDebugOrInfo("Attic_AboutGalaxyBudsActivity", "UhmInformation.isSuccessCheck : " + PluginUpdateChecker.hasRuntimeUpdateResult);

        // Unavailable when a supported check has not succeeded or the plugin status is negative
        boolean supported = PluginUpdateChecker.isRuntimeUpdateSupported();
        // Worked cases: supported true with no result gives false whatever the status. Supported
        // false with status 0 gives true. Supported true with a result but status -1 gives false.
        updateAvailable = !(supported && !PluginUpdateChecker.hasRuntimeUpdateResult)
                && DeviceUtil.getPluginStatus() >= 0;
        if (updateAvailable) {
            // The new-version flag is stored per last Bluetooth address and defaults to false, so
            // an address with no stored flag gets the up-to-date message.
            boolean hasNewVersion = AtticHelper.readBoolean("preference_about_galaxy_wearable.existed_new_version_plugin", UhmFwUtil.getLastBtAddress(), false);
            if (hasNewVersion) {
                statusText.setText(R.string.ABOUT_SW_UP);
                statusText.setVisibility(View.VISIBLE);
                updateContainer.setVisibility(View.VISIBLE);
            } else {
                // ABOUT_VER_CURRENT serves as a format string, with the up-to-date text as its
                // argument. The container stays invisible, so it cannot be tapped.
                statusText.setText(String.format(getString(R.string.ABOUT_VER_CURRENT), getString(R.string.SYSTEM_UPDATE_IS_UP_TO_DATE)));
                statusText.setVisibility(View.VISIBLE);
                updateContainer.setVisibility(View.INVISIBLE);
            }
        } else {
            showUnavailable();
        }
    }


    @Override
    public final boolean onSupportNavigateUp() {
        // Sends an analytics event before finishing, so leaving through the up arrow is always
        // recorded.
        AppHelper.sendEventWithDetails("1000", "237", null, null);
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.logDebugOrInfo("Attic_AboutGalaxyBudsActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_about_unite);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        e_2.F(toolbar);

        this.statusText = this.findViewById(R.id.update_status);
        this.updateContainer = this.findViewById(R.id.update_container);
        this.subtitleText = this.findViewById(R.id.subtitle);
        String udgVersion = null;
        String udpVersion = null;
        // If a lookup throws, only that version stays null.
        try {
            udgVersion = Application.instance.getPackageManager()
                    .getPackageInfo("com.samsung.accessory.budsunitemgr", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            udpVersion = Application.instance.getPackageManager()
                    .getPackageInfo(Application.instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        TextView udgInfo = findViewById(R.id.about_galaxy_unite_device_unified_galaxy_buds_wearable_number);

        // When the companion package was not found, the label is the required-version text alone,
        // with no trailing space. Otherwise it is that text, a space, and the version name.
        String udgRequired = udgVersion != null
                ? getString(R.string.CAPD_REQUIRED_VERSION) + " " + udgVersion
                : getString(R.string.CAPD_REQUIRED_VERSION);
        udgInfo.setText(udgRequired);


        TextView udp = findViewById(R.id.about_galaxy_buds_wearable_buds_plus_number);

        // The view held as udp gets a second name here and receives the underlined
        // terms-and-license text, not a version.
        TextView termsLink = udp;

        String termsText = getString(R.string.ABOUT_TERMS_AND_LICENSE);
        SpannableString linkText = new SpannableString(termsText);
        // The UnderlineSpan covers the whole string, from 0 to its length, with flags 0.
        linkText.setSpan(new UnderlineSpan(), 0, linkText.length(), 0);
        termsLink.setText(linkText);

        TextView udpInfo = findViewById(R.id.about_galaxy_wearable_buds_plus_number);
        String udpRequired = getString(R.string.CAPD_REQUIRED_VERSION) + " " + udpVersion;
        udpInfo.setText(udpRequired);

        // Runs after the labels are filled and before listeners are attached, so a new update
        // request starts each time the activity is created.
        showChecking();

        View devicesLink = findViewById(R.id.about_galaxy_unite_connected_devices);
        // The connected-devices row uses SwitchingClickListener with 0. The other targets each get
        // a BudsClickListener built with this activity and a distinct integer from 0 to 3.
        devicesLink.setOnClickListener(new SwitchingClickListener(0, this));

        View termsBtn = findViewById(R.id.about_galaxy_wearable_terms_and_license);
        termsBtn.setOnClickListener(new BudsClickListener(this, 0));

        updateContainer.setOnClickListener(new BudsClickListener(this, 1));

        iconView = this.findViewById(R.id.protection_power_mode_icon);
        // The icon's listener is attached through expandTouchArea on a MultiCallback that wraps
        // the icon (built with 10), not set directly on the view.
        new MultiCallback(10, iconView).expandTouchArea(new BudsClickListener(this, 2));

        TextView permView = findViewById(R.id.about_connected_devices_open_source_license);
        permView.setOnClickListener(new BudsClickListener(this, 3));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        DeviceUtils.logDebugOrInfo("Attic_AboutGalaxyBudsActivity", "onResume");

        // Rechecked on every resume, so installing or removing that package while away shows or
        // hides the icon on return. GONE also frees the icon's space.
        iconView.setVisibility(DeviceUtil.isPackageInstalled(UhmFwUtil.getUhmPackageName2()) ? View.VISIBLE : View.GONE);

        // Redraws the status area from the checker's current state on every resume, after the icon
        // update.
        this.refreshUpdateState();
    }

}
