/*
 * Voice wake-up settings screen: a switch bar bound to deviceState.voiceWakeUpEnabled, plus a
 * keyword row whose switch shows keywordEnabled. applyVoiceWakeUp is the write path, updating
 * state, the switch, analytics and the device. updateVoiceWakeUpText is the read path, deciding
 * switch state and detail text from AmbientSupport checks. onResume reapplies restricted input and
 * refreshes the text, then recomputes keyword visibility, since the refresh can turn
 * voiceWakeUpEnabled on. aomUpdateReceiver listens for AOM updates from onCreate to onDestroy.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.callback.ActionReceiver;
import app.callback.SwitchingClickListener;

import app.dispatch.ActivitySwitchListener;

import app.activity.BaseActivity;

import app.ui.adapters.SettingCheckedChangeListener;

import app.core.AppCore;

import app.accessory.auth.DeviceUtil;

import app.device.DeviceState;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.solver.StringUtils;

import app.command.message.NoiseControlMessage;

import app.support.AmbientSupport;

import app.analytics.AtticHelper;

import app.util2.AppHelper;

public class WelnetixVoiceWakeUpActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final ActionReceiver aomUpdateReceiver = new ActionReceiver(6, this);
    public ConstraintLayout keywordLayout;
    public DeviceState settings;
    public SeslSwitchBar switchBar;
    public SwitchCompat voiceWakeUpSwitch;

    @Override
    public final boolean onSupportNavigateUp() {
        AppHelper.sendEventWithDetails("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    public final void setSwitchChecked(boolean z) {
        // setCheckedInternal runs only when the inner switch view disagrees with z, so repeated
        // calls with the same value do nothing.
        if (this.switchBar.switchView.isChecked() != z) {
            this.switchBar.setCheckedInternal(z);
        }
    }

    /**
     * State is written first because the device message below reads settings.voiceWakeUpEnabled to
     * send 1 or 0.
     */
    public final void applyVoiceWakeUp(boolean z) {
        this.settings.voiceWakeUpEnabled = z;
        setSwitchChecked(z);
        AppHelper.setStatusInt2(z ? 1 : 0, "2701");
        // Status "2701" gets 1 or 0, and event "2700" on page "270" gets detail "b" for on and "a"
        // for off.
        AppHelper.sendEventWithDetails("2700", "270", null, z ? "b" : "a");
        Application.coreService.sendMessage(new NoiseControlMessage((byte) -105, this.settings.voiceWakeUpEnabled ? (byte) 1 : (byte) 0, 5));
        // Turning off also disables the aomManager feature; turning on leaves that feature
        // untouched here.
        if (!this.settings.voiceWakeUpEnabled) {
            Application.aomManager.setFeatureEnabled(false);
        }
    }

    public final void updateVoiceWakeUpText() {
        Application.aomManager.getClass();
        if (AmbientSupport.isKeywordSupported()) {
            // One-time step: if the first-settings preference is still true, it is cleared and
            // voice wake-up is forced on before the switch is drawn.
            if (AtticHelper.getBooleanOr("preference_aom_first_settings", false)) {
                AtticHelper.putDeviceBoolean("preference_aom_first_settings", (Boolean) false);
                this.settings.voiceWakeUpEnabled = true;
            }
            // The getClass() calls serve only as null checks, and the log line is a fixed string.
            this.settings.getClass();
            Log.i("Attic_WelnetixVoiceWakeUpActivity", "updateVoiceWakeUp welnetixKeyword = 0");
            DeviceState deviceState = this.settings;
            deviceState.getClass();
            // The detail text is the first detail string formatted with the default keyword, then
            // a space, then the second detail string.
            String detailText = StringUtils.joinToBuilder(getString(R.string.welnetix_voice_wake_up_detail, getString(R.string.welnetix_default_keyword)), " ").append(getString(R.string.welnetix_voice_wake_up_detail2)).toString();
            this.switchBar.setChecked(deviceState.voiceWakeUpEnabled);
            setSwitchChecked(this.settings.voiceWakeUpEnabled);
            ((TextView) findViewById(R.id.tv_detail_voice_wakeup)).setText(detailText);
        } else {
            // When the keyword is unsupported, the switches show off but
            // settings.voiceWakeUpEnabled is left as it was.
            this.switchBar.setChecked(false);
            setSwitchChecked(false);
            // A blocked region, or any failing language, model or accessory check, shows not
            // supported; update required appears only when all three pass outside a blocked
            // region.
            if (!AmbientSupport.isRegionBlocked()) {
                Application.aomManager.getClass();
                if (!AmbientSupport.isLanguageSupported() || !AmbientSupport.isModelSupported() || !AmbientSupport.isAccessoryReady()) {
                    ((TextView) findViewById(R.id.tv_detail_voice_wakeup)).setText(R.string.welnetix_voice_wake_up_detail_not_supported);
                } else {
                    ((TextView) findViewById(R.id.tv_detail_voice_wakeup)).setText(R.string.welnetix_voice_wake_up_detail_update_required);
                }
            } else {
                ((TextView) findViewById(R.id.tv_detail_voice_wakeup)).setText(R.string.welnetix_voice_wake_up_detail_not_supported);
            }
        }
        // The flag is cleared only once the keyword is supported, so the one-time enable waits
        // until a call finds the keyword supported.
        if (AmbientSupport.isKeywordSupported()) {
            AtticHelper.putDeviceBoolean("preference_aom_first_settings", (Boolean) false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Attic_WelnetixVoiceWakeUpActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(R.layout.activity_welnetix_voice_wakeup);
        settings = Application.coreService.deviceState;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        SeslSwitchBar seslSwitchBar = (SeslSwitchBar) findViewById(R.id.switch_bar);
        this.switchBar = seslSwitchBar;
        seslSwitchBar.a(new ActivitySwitchListener(this, 2));
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.layout_welnetix_keyword);
        this.keywordLayout = constraintLayout;
        // Visibility first follows voiceWakeUpEnabled alone; the check below then hides the row (8
        // is View.GONE) when the aomManager feature is unsupported.
        e_2.E(constraintLayout, this.settings.voiceWakeUpEnabled);
        if (Application.aomManager.isFeatureSupported()) {
            e_2.E(this.keywordLayout, this.settings.voiceWakeUpEnabled);
        } else {
            this.keywordLayout.setVisibility(8);
        }
        SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.switch_keyword);
        this.voiceWakeUpSwitch = switchCompat;
        switchCompat.setOnCheckedChangeListener(new SettingCheckedChangeListener(1, this));
        findViewById(R.id.layout_welnetix_keyword).setOnClickListener(new SwitchingClickListener(7, this));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AOM_UPDATED");
        AppCore.registerReceiver(this, this.aomUpdateReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.aomUpdateReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On a restricted device neither switch takes focus or clicks; both are made usable again
        // at the next resume once the restriction is gone.
        if (DeviceUtil.isRestricted()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);
            this.voiceWakeUpSwitch.setFocusable(false);
            this.voiceWakeUpSwitch.setClickable(false);
        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
            this.voiceWakeUpSwitch.setFocusable(true);
            this.voiceWakeUpSwitch.setClickable(true);
        }
        // This must run before the keyword visibility check below, because it can set
        // voiceWakeUpEnabled to true.
        updateVoiceWakeUpText();
        // CompoundButton.setChecked invokes the listener attached in onCreate when the checked
        // state actually changes.
        this.voiceWakeUpSwitch.setChecked(this.settings.keywordEnabled);
        if (Application.aomManager.isFeatureSupported()) {
            e_2.E(this.keywordLayout, this.settings.voiceWakeUpEnabled);
        } else {
            this.keywordLayout.setVisibility(8);
        }
    }
}
