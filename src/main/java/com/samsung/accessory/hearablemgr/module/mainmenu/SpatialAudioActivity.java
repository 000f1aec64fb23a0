/*
 * Binds the spatial audio screen to the shared DeviceState. A switch bar mirrors
 * spatialAudioEnabled, and an optional head tracking row and switch mirror headTrackingEnabled.
 * enableSpatialAudio writes the new value, sends it to the device through sendSpatialAudioState,
 * notifies SpatialSensorManager and reports the events. When GyroCalibrationActivity returns
 * RESULT_OK, spatial audio is enabled and the switch is checked without reaching its listener.
 * stateReceiver handles ACTION_SPATIAL_AUDIO_UPDATE from onCreate to onDestroy, and
 * sendSpatialAudioState broadcasts that same action.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import debug.DebugLog;

import app.callback.ActionReceiver;

import app.dispatch.ActivitySwitchListener;

import app.main.DeviceFeature;
import app.main.RetailSupportHelper;

import app.activity.BaseActivity;

import app.ui.adapters.CompoundCheckListener;

import app.click.ClickAction;

import app.accessory.auth.DeviceUtil;

import app.device.DeviceState;

import app.broadcast.BroadcastSender;

import app.log.DeviceUtils;

import app.pedometer.PedometerSensor;

import app.util2.AppHelper;

import app.core.AppCore;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;

import java.util.ArrayList;
import java.util.LinkedList;

import app.command.message.RawBytesMessage;

public class SpatialAudioActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * The field initializer runs during construction, so Application.coreService must already
     * exist when the activity is instantiated.
     */
    public final DeviceState settings = Application.coreService.deviceState;
    public final ActionReceiver stateReceiver = new ActionReceiver(12, this);
    public SeslSwitchBar switchBar;
    /**
     * Kept in a field so setSwitchBarWithoutListener can detach and reattach exactly this
     * instance.
     */
    public final ActivitySwitchListener switchChangeListener = new ActivitySwitchListener(this, 8);
    public ViewGroup headTrackingRow;
    public SwitchCompat headTrackingSwitch;

    @Override
    public final boolean onSupportNavigateUp() {
        AppHelper.sendEventWithDetails("1000", "SET004", null, null);
        this.finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.logDebugOrInfo("Attic_SpatialAudioActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(2131427380);
        setupToolbar((Toolbar) findViewById(2131232084));
        this.switchBar = (SeslSwitchBar) this.findViewById(2131231839);
        this.switchBar.setChecked(this.settings.spatialAudioEnabled);
        this.switchBar.a(this.switchChangeListener);
        this.headTrackingRow = (ViewGroup) this.findViewById(2131231282);
        this.headTrackingSwitch = (SwitchCompat) this.findViewById(2131231847);
        // The layout may lack the row, so each use is guarded; the row is visible only with
        // HEAD_TRACKING_ON_OFF and receives the spatial switch's current checked state.
        if (this.headTrackingRow != null) {
            this.headTrackingRow.setVisibility(RetailSupportHelper.containsEntry(DeviceFeature.HEAD_TRACKING_ON_OFF) ? View.VISIBLE : View.GONE);
            this.headTrackingRow.setOnClickListener(new ClickAction(2, this));
            boolean spatialChecked = this.switchBar.switchView.isChecked();
            if (this.headTrackingRow != null) {
                e_2.E(this.headTrackingRow, spatialChecked);
            }
        }

        // The head tracking switch starts from the stored value before its listener is attached.
        if (this.headTrackingSwitch != null) {
            this.headTrackingSwitch.setChecked(this.settings.headTrackingEnabled);
            this.headTrackingSwitch.setOnCheckedChangeListener(new CompoundCheckListener(3, this));
        }

        final TextView description = (TextView) this.findViewById(2131231982);
        if (description != null) {
            int descriptionRes;
            // In phone call mode an alternative description is shown; this is decided only at
            // creation.
            if (DeviceUtil.isPhoneCallMode()) {
                descriptionRes = 2131820727;
            } else {
                descriptionRes = 2131820726;
            }
            description.setText(descriptionRes);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE");
        // Registered here and removed in onDestroy, so broadcasts arrive even while the screen is
        // paused.
        AppCore.registerReceiver(this, this.stateReceiver, filter, null, 4);
    }

    @Override
    public final void onDestroy() {
        DeviceUtils.logDebugOrInfo("Attic_SpatialAudioActivity", "onDestroy()");
        super.onDestroy();
        this.unregisterReceiver(this.stateReceiver);
    }

    @Override
    public final void onResume() {
        DeviceUtils.logDebugOrInfo("Attic_SpatialAudioActivity", "onResume()");
        super.onResume();
        if (DeviceUtil.isRestricted()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);
        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
        }
        AppHelper.sendPage2("SET004");
    }

    /**
     * The field is written first because sendSpatialAudioState reads it from the state object. The
     * events follow: 2720 with "b" for on or "a" for off, then status 2721 as 1 or 0.
     */
    public final void enableSpatialAudio(final boolean enabled) {
        DebugLog.logFlag("enableSpatialAudio() : ", "Attic_SpatialAudioActivity", enabled);

        settings.spatialAudioEnabled = enabled;

        sendSpatialAudioState(settings);
        SpatialSensorManager.notifySpatialSettingUpdated(enabled);

        String details = enabled ? "b" : "a";
        String screenId = "SET004";
        String eventId = "2720";

        AppHelper.sendEventWithDetails(eventId, screenId, null, details);
        details = "2721";
        AppHelper.setStatusInt2(enabled ? 1 : 0, details);
        // Only when turning off, with spatialSensorSupported set and a calibrator present, is
        // start() called on the calibrator's PedometerSensor target.
        if (Application.spatialSensorSupported && !enabled && SpatialSensorManager.getGyroCalibrator() != null) {
            ((PedometerSensor) SpatialSensorManager.getGyroCalibrator().target).start();
        }

    }

    /**
     * Sets the checked state while switchChangeListener is out of the bar's listener list, so this
     * change never reaches it, then adds the listener back. If the listener is not in the list,
     * IllegalStateException is thrown and the bar is left as it was; onCreate's attachment is what
     * makes the call valid.
     */
    public final void setSwitchBarWithoutListener(final boolean checked) {
        DebugLog.logFlag("setSwitchBarWithoutChangeListener() : ", "Attic_SpatialAudioActivity", checked);

        final ArrayList listeners = this.switchBar.i;
        final ActivitySwitchListener listener = this.switchChangeListener;
        if (listeners.contains(listener)) {
            listeners.remove(listener);
            this.switchBar.setChecked(checked);
            this.switchBar.a(listener);
            return;
        }
        throw new IllegalStateException("Cannot remove OnSwitchChangeListener");
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        DeviceUtils.logDebugOrInfo("Attic_SpatialAudioActivity", "onActivityResult() : requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Only a RESULT_OK from the calibration request enables spatial audio. A canceled result
        // goes to super and leaves the switch untouched. The switch is updated silently because
        // the state has already been applied just above.
        if (requestCode == GyroCalibrationActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            this.enableSpatialAudio(true);
            this.setSwitchBarWithoutListener(true);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the payload for message 124: byte 0 is spatial audio on or off, and a second byte for
     * head tracking is added only with HEAD_TRACKING_ON_OFF. For example, on with tracking off
     * gives {1, 0}, or {1} without the feature.
     */
    public static void sendSpatialAudioState(final DeviceState state) {
        final LinkedList<Byte> list = new LinkedList<>();
        list.add(Byte.valueOf(state.spatialAudioEnabled ? (byte) 1 : (byte) 0));
        if (RetailSupportHelper.containsEntry(DeviceFeature.HEAD_TRACKING_ON_OFF)) {
            list.add(Byte.valueOf(state.headTrackingEnabled ? (byte) 1 : (byte) 0));
        }
        final CoreServiceController controller = Application.coreService;
        // The boxed list is copied into a byte[] of exactly its size, since RawBytesMessage takes
        // a raw array.
        final byte[] array = new byte[list.size()];
        int index = 0;
        for (final byte byteValue : list) {
            array[index] = byteValue;
            ++index;
        }
        controller.sendMessage(new RawBytesMessage((byte) 124, array));
        // This broadcast is the same action stateReceiver listens for, so the screen also receives
        // its own update.
        BroadcastSender.sendBroadcast("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE", Application.instance);
    }
}
