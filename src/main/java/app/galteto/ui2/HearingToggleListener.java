/*
 * Reacts to the two switches on the hearing enhancements screen: kind 0 is for one-earbud noise
 * control and any other kind is for customized ambient sound. Both compare the new checked value
 * with the stored DeviceState settings and do nothing when the two match. That comparison also
 * keeps the setChecked calls made here from acting twice. A real change is saved in the settings
 * and sent out through Application.coreService.
 */
package app.galteto.ui2;

import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;

import app.accessory.auth.DeviceUtil;
import app.broadcast.BroadcastSender;
import app.command.message.AmbientSoundMessage;
import debug.DebugLog;
import app.device.DeviceState;
import app.noise.NoiseControlUtil;
import app.util2.AppHelper;

public final class HearingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final HearingEnhancementsActivity activity;

    public HearingToggleListener(HearingEnhancementsActivity hearingEnhancementsActivity, int i) {
        this.kind = i;
        this.activity = hearingEnhancementsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                HearingEnhancementsActivity activity = this.activity;
                if (isChecked != activity.settings.noiseControlsWithOneEarbud) {
                    DebugLog.logWithBoolean("onClicked noiseControlsWithOneEarbud : ", "Attic_HearingEnhancementsActivity", isChecked);
                    activity.settings.noiseControlsWithOneEarbud = isChecked;
                    // Sends a one-byte message with id 111 whose payload is 1 for on and 0 for
                    // off, then broadcasts the update action.
                    DebugLog.sendByteMessage((byte) 111, isChecked ? (byte) 1 : (byte) 0, Application.coreService);
                    BroadcastSender.sendBroadcast("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED",
                            Application.instance);
                    AppHelper.sendEventWithDetails("SET0005", "271", null, null);
                    return;
                }
                return;
            }
            default: {
                HearingEnhancementsActivity activity = this.activity;
                if (isChecked != activity.settings.customizeAmbientSound) {
                    if (DeviceUtil.isBlocked()) {
                        AppHelper.showSnackbar(activity, activity.getString(2131820807));
                        // Puts the switch back to the stored value. The callback that setChecked
                        // triggers finds no change and returns at once.
                        activity.ambientSwitch.setChecked(activity.settings.customizeAmbientSound);
                        return;
                    } else if (!isChecked || (activity.settings.ambientSoundMode == 2 ? true : NoiseControlUtil.checkNoiseControlAllowed(activity))) {
                        DebugLog.logWithBoolean("onClicked customizeAmbientSound : ", "Attic_HearingEnhancementsActivity", isChecked);
                        final DeviceState deviceState = activity.settings;
                        deviceState.customizeAmbientSound = isChecked;
                        // The message carries the stored left and right levels and the tone along
                        // with the new flag, so each toggle resends the current levels as well.
                        Application.coreService.sendMessage(new AmbientSoundMessage(deviceState.leftAmbientLevel, deviceState.rightAmbientLevel, deviceState.ambientTone, isChecked));
                        if (isChecked && activity.settings.ambientSoundMode != 2) {
                            NoiseControlUtil.checkNoiseControlAvailable(activity, true);
                            return;
                        }
                        return;
                    } else {
                        // The change was refused, so the switch is forced off. Because the stored
                        // flag is still false, the callback this triggers returns without sending
                        // anything.
                        activity.ambientSwitch.setChecked(false);
                        return;
                    }
                }
                return;
            }
        }
    }
}
