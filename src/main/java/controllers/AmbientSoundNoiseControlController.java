/*
 * One class serves two on/off settings chosen by the constructor's mode: mode 0 handles
 * customizing ambient sound, and any other value handles noise controls with one earbud. Every
 * method switches on mode. getData2 reads the flag from the shared device state held by
 * Application.coreService. doAction2 writes the new flag there, sends a message through the core
 * service and then calls the listener. setOnUIUpdate2 must run before doAction2, because every
 * path of doAction2 ends in uiUpdate.onUpdate() outside any try block.
 */
package controllers;

import debug.DebugLog;

import ui.UiUpdateListener;

import app.accessory.auth.DeviceUtil;

import app.command.message.AmbientSoundMessage;

import app.command.message.NoiseControlMessage;

import app.noise.NoiseControlUtil;

import android.content.Context;
import android.content.Intent;

import app.util2.AppHelper;

import app.device.DeviceState;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import app.log.DeviceUtils;

public final class AmbientSoundNoiseControlController implements ToggleController {
    // 0 acts as the customize ambient sound controller, anything else as the one earbud noise controls controller
    public final int mode;
    /**
     * Called at the end of every doAction2 path, including refused changes, so the UI is told to
     * refresh even when the state did not change.
     */
    public UiUpdateListener uiUpdate;

    /**
     * The value is stored as given; only 0 selects the ambient sound branch in each method.
     */
    public AmbientSoundNoiseControlController(int i) {
        this.mode = i;
    }

    @Override // controllers.ToggleController
    public final void doAction2(Boolean checked, int index) {
        switch (this.mode) {
            case 0:
                DeviceUtils.logSearchInfoTagged("CustomizeAmbientSoundController", "doAction() value : " + checked + ", index : " + index);
                try {
                    boolean booleanValue = checked.booleanValue();
                    DeviceState deviceState = Application.coreService.deviceState;
                    // When settings are blocked, a string resource is shown, the state is left
                    // untouched and the UI is refreshed.
                    if (!DeviceUtil.isSettingBlocked()) {
                        // Turning off is always accepted; turning on needs noise control mode 2 or
                        // a passing checkNoiseControlAllowed. For example, checked=true with mode
                        // 1 and a failing check goes to the else branch, sending nothing and only
                        // refreshing the UI.
                        if (!booleanValue || deviceState.noiseControlMode == 2 || NoiseControlUtil.checkNoiseControlAllowed(Application.instance)) {
                            DeviceUtils.logDebugOrInfo("CustomizeAmbientSoundController", "onClicked customizeAmbientSound : " + booleanValue);
                            deviceState.customizeAmbientSound = booleanValue;
                            // Resends the stored left and right levels and tone together with the
                            // new flag, so only the flag changes on the device.
                            Application.coreService.sendMessage(new AmbientSoundMessage(deviceState.leftAmbientLevel, deviceState.rightAmbientLevel, deviceState.ambientTone, booleanValue));
                            // After enabling, when noise control mode is not 2, NoiseControlUtil
                            // is asked to turn noise control on if it can.
                            if (booleanValue && deviceState.noiseControlMode != 2) {
                                NoiseControlUtil.enableNoiseControlIfPossible();
                            }
                        } else {
                            this.uiUpdate.onUpdate();
                            return;
                        }
                    } else {
                        Context context = Application.instance;
                        com.bumptech.glide.c.showMessage(context, context.getString(2131820807));
                        this.uiUpdate.onUpdate();
                        return;
                    }
                } catch (Throwable e) {
                    DebugLog.logError("doAction() : Exception : ", "CustomizeAmbientSoundController", e);
                }
                this.uiUpdate.onUpdate();
                return;
            default:
                DeviceUtils.logSearchInfoTagged("NoiseControlsWithOneEarbudController", "doAction() value : " + checked + ", index : " + index);
                try {
                    // The flag becomes 0 or 1 so that the same value can serve as the message byte
                    // and as the stored status int.
                    int booleanValue2 = checked.booleanValue() ? 1 : 0;
                    CoreServiceController coreServiceController = Application.coreService;
                    // The state is written before the send, so it keeps the new value if
                    // sendMessage throws.
                    coreServiceController.deviceState.noiseControlsWithOneEarbud = booleanValue2 != 0;
                    coreServiceController.sendMessage(new NoiseControlMessage((byte) 111, (byte) booleanValue2, 5));
                    // Announces the change by broadcast after the state and message are updated.
                    DeviceUtil.sendBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED"));
                    AppHelper.setStatusInt2(booleanValue2, "SET0005");
                } catch (Throwable e2) {
                    DebugLog.logError("doAction() : Exception : ", "NoiseControlsWithOneEarbudController", e2);
                }
                this.uiUpdate.onUpdate();
                return;
        }
    }

    @Override // controllers.ToggleController
    public final Boolean getData2() {
        switch (this.mode) {
            case 0:
                DeviceUtils.logSearchInfoTagged("CustomizeAmbientSoundController", "getData() : " + Application.coreService.deviceState.customizeAmbientSound);
                return Boolean.valueOf(Application.coreService.deviceState.customizeAmbientSound);
            default:
                DeviceUtils.logSearchInfoTagged("NoiseControlsWithOneEarbudController", "getData() : " + Application.coreService.deviceState.noiseControlsWithOneEarbud);
                return Boolean.valueOf(Application.coreService.deviceState.noiseControlsWithOneEarbud);
        }
    }

    @Override // controllers.ToggleController
    public final void setOnUIUpdate2(UiUpdateListener listener) {
        switch (this.mode) {
            case 0:
                DeviceUtils.logSearchInfoTagged("CustomizeAmbientSoundController", "setOnUIUpdate()");
                this.uiUpdate = listener;
                return;
            default:
                DeviceUtils.logSearchInfoTagged("NoiseControlsWithOneEarbudController", "setOnUIUpdate()");
                this.uiUpdate = listener;
                return;
        }
    }
}
