/*
 * Two on/off settings chosen by mode: mode 0 blocks touches, and any other value switches game
 * mode. Each doAction2 branch stores the flag in the shared device state on
 * Application.coreService, sends a command to the device and then calls the listener set by
 * setOnUIUpdate2, which must therefore be set first. getData2 reads the same state fields back.
 */
package controllers;

import debug.DebugLog;

import ui.UiUpdateListener;

import app.util2.AppHelper;

import app.command.message.LockTouchpadCommand;

import app.command.message.NoiseControlMessage;

import app.log.DeviceUtils;

import app.device.DeviceState;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

public final class AtticBlockTouchesGameModeController implements ToggleController {
    // 0 acts as the block touches controller, anything else as the game mode controller
    public final int mode;
    public UiUpdateListener uiUpdate;

    public AtticBlockTouchesGameModeController(int i) {
        this.mode = i;
    }

    @Override // controllers.ToggleController
    public final void doAction2(Boolean checked, int index) {
        switch (this.mode) {
            case 0:
                DeviceUtils.logSearchInfoTagged("Attic_BlockTouchesController", "doAction() value : " + checked + ", index : " + index);
                try {
                    boolean booleanValue = checked.booleanValue();
                    CoreServiceController coreServiceController = Application.coreService;
                    // The state is written before the command is sent, so it keeps the new value
                    // if sending throws.
                    coreServiceController.deviceState.blockTouches = booleanValue;
                    // The lock command carries the flag directly, with no 0/1 conversion.
                    coreServiceController.sendMessage(new LockTouchpadCommand(booleanValue));
                } catch (Throwable e) {
                    DebugLog.logError("doAction() : Exception : ", "Attic_BlockTouchesController", e);
                }
                this.uiUpdate.onUpdate();
                return;
            default:
                // Unlike mode 0, the unboxing happens before the try block, so a null argument is
                // not handled by the catch below.
                boolean booleanValue2 = checked.booleanValue();
                DeviceUtils.logSearchInfoTagged("Attic_GameModeController", "doAction()");
                DeviceUtils.logSearchInfoTagged("Attic_GameModeController", "checked : " + checked);
                DeviceUtils.logSearchInfoTagged("Attic_GameModeController", "index : " + index);
                try {
                    CoreServiceController coreServiceController2 = Application.coreService;
                    DeviceState deviceState = coreServiceController2.deviceState;
                    deviceState.gameMode = booleanValue2;
                    // Records the new value as the string "1" or "0" before the message is sent.
                    AppHelper.setStatusString2("2339", booleanValue2 ? "1" : "0");
                    // The payload byte is read back from deviceState.gameMode, which equals
                    // booleanValue2 just stored, so true sends 1 and false sends 0.
                    coreServiceController2.sendMessage(new NoiseControlMessage((byte) -123, deviceState.gameMode ? (byte) 1 : (byte) 0, 5));
                } catch (Throwable e2) {
                    DebugLog.logError("doAction() : Exception : ", "Attic_GameModeController", e2);
                }
                this.uiUpdate.onUpdate();
                return;
        }
    }

    @Override // controllers.ToggleController
    public final Boolean getData2() {
        switch (this.mode) {
            case 0:
                DeviceUtils.logSearchInfoTagged("Attic_BlockTouchesController", "getData()");
                return Boolean.valueOf(Application.coreService.deviceState.blockTouches);
            default:
                DeviceUtils.logSearchInfoTagged("Attic_GameModeController", "getData()");
                return Boolean.valueOf(Application.coreService.deviceState.gameMode);
        }
    }

    @Override // controllers.ToggleController
    public final void setOnUIUpdate2(UiUpdateListener listener) {
        switch (this.mode) {
            case 0:
                DeviceUtils.logSearchInfoTagged("Attic_BlockTouchesController", "setOnUIUpdate()");
                this.uiUpdate = listener;
                return;
            default:
                DeviceUtils.logSearchInfoTagged("Attic_GameModeController", "setOnUIUpdate()");
                this.uiUpdate = listener;
                return;
        }
    }
}
