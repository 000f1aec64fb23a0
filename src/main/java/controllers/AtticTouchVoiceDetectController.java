/*
 * Two on/off settings chosen by mode: mode 0 handles touch controls, and any other value handles
 * voice detection. Each doAction2 branch stores the flag in the shared device state, sends a
 * NoiseControlMessage whose first byte picks the setting and whose second byte is 0 or 1, and then
 * records an event and a status value. It finishes by calling the listener, so setOnUIUpdate2 must
 * be called first.
 */
package controllers;

import debug.DebugLog;

import ui.UiUpdateListener;

import app.util2.AppHelper;

import app.command.message.NoiseControlMessage;

import app.log.DeviceUtils;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

public final class AtticTouchVoiceDetectController implements ToggleController {
    // 0 acts as the touch controller, anything else as the voice detect controller
    public final int mode;
    public UiUpdateListener uiUpdate;

    public AtticTouchVoiceDetectController(int i) {
        this.mode = i;
    }

    @Override // controllers.ToggleController
    public final void doAction2(Boolean checked, int index) {
        switch (this.mode) {
            case 0:
                DeviceUtils.logSearchInfoTagged("Attic_TouchController", "doAction() value : " + checked + ", index : " + index);
                try {
                    // The flag becomes 0 or 1 for the message byte; the state field is rebuilt
                    // from it by comparing with 0.
                    int booleanValue = checked.booleanValue() ? 1 : 0;
                    CoreServiceController coreServiceController = Application.coreService;
                    coreServiceController.deviceState.touchControls = booleanValue != 0;
                    coreServiceController.sendMessage(new NoiseControlMessage((byte) -107, (byte) booleanValue, 5));
                    // The event detail is "b" when on and "a" when off, read back from the state
                    // just written.
                    AppHelper.sendEventWithDetails("2348", "264", null, Application.coreService.deviceState.touchControls ? "b" : "a");
                    // The status is stored as the string "1" or "0".
                    AppHelper.setStatusString2("2349", Application.coreService.deviceState.touchControls ? "1" : "0");
                } catch (Throwable e) {
                    DebugLog.logError("doAction() : Exception : ", "Attic_TouchController", e);
                }
                this.uiUpdate.onUpdate();
                return;
            default:
                DeviceUtils.logSearchInfoTagged("Attic_VoiceDetectController", "doAction() value : " + checked + ", index : " + index);
                try {
                    int booleanValue2 = checked.booleanValue() ? 1 : 0;
                    CoreServiceController coreServiceController2 = Application.coreService;
                    coreServiceController2.deviceState.voiceDetect = booleanValue2 != 0;
                    // Uses the same message shape as the touch branch but a different first byte.
                    coreServiceController2.sendMessage(new NoiseControlMessage((byte) 122, (byte) booleanValue2, 5));
                    AppHelper.sendEventWithDetails("1022", "SRCH01", null, booleanValue2 != 0 ? "b" : "a");
                    // Unlike the touch branch, the 0/1 int is passed straight to setStatusInt2
                    // rather than as a string.
                    AppHelper.setStatusInt2(booleanValue2, "2382");
                } catch (Throwable e2) {
                    DebugLog.logError("doAction() : Exception : ", "Attic_VoiceDetectController", e2);
                }
                this.uiUpdate.onUpdate();
                return;
        }
    }

    @Override // controllers.ToggleController
    public final Boolean getData2() {
        switch (this.mode) {
            case 0:
                // Only the touch branch puts the current value in its log line.
                DeviceUtils.logSearchInfoTagged("Attic_TouchController", "getData() : " + Application.coreService.deviceState.touchControls);
                return Boolean.valueOf(Application.coreService.deviceState.touchControls);
            default:
                DeviceUtils.logSearchInfoTagged("Attic_VoiceDetectController", "getData()");
                return Boolean.valueOf(Application.coreService.deviceState.voiceDetect);
        }
    }

    @Override // controllers.ToggleController
    public final void setOnUIUpdate2(UiUpdateListener listener) {
        switch (this.mode) {
            case 0:
                DeviceUtils.logSearchInfoTagged("Attic_TouchController", "setOnUIUpdate()");
                this.uiUpdate = listener;
                return;
            default:
                DeviceUtils.logSearchInfoTagged("Attic_VoiceDetectController", "setOnUIUpdate()");
                this.uiUpdate = listener;
                return;
        }
    }
}
