/*
 * Builds sound-setting messages whose payload is always a single state byte. The two-argument
 * constructor picks the id byte from mode: 1, 2 and 4 map to fixed ids, 5 uses the value itself as
 * the id, and anything else uses -124. It then stores the state and, depending on the mode, saves
 * preferences, sends a broadcast or forwards a device state event.
 */
package app.command.message;

import android.content.Intent;

import app.analytics.AtticHelper;
import app.broadcast.BroadcastSender;
import app.accessory.auth.ErrorLogger;
import app.util2.AppHelper;
import com.samsung.accessory.hearablemgr.Application;

public final class NoiseControlMessage extends Message2 {
    public final int mode;
    public final byte state;

    public NoiseControlMessage(byte msgId, byte state, int mode) {
        super(msgId);
        this.mode = mode;
        this.state = state;
    }

    public NoiseControlMessage(byte value, int mode) {
        // Example: mode 4 with value 3 gives id -122, state 3 and a saved equalizer type of 3.
        // Mode 5 with value 7 gives id 7 and state 0. The boolean argument is true only for mode
        // 5.
        super(mode == 1 ? (byte) 120 : mode == 2 ? (byte) -125 : mode == 4 ? (byte) -122 : mode == 5 ? value : (byte) -124, mode == 5);
        this.mode = mode;
        switch (mode) {
            case 1:
                this.state = value;
                // Mode 1 broadcasts the noise-controls update, saves the state as a device
                // preference and forwards it together with the core service's current device
                // state.
                ErrorLogger.sendBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE"));
                AtticHelper.putDeviceInt("preference_noise_controls.noise_control_state", (int) value);
                AppHelper.sendDeviceStateEvent(value, Application.coreService.deviceState);
                break;
            case 2:
                this.state = value;
                break;
            case 4:
                this.state = value;
                AtticHelper.putDeviceInt("preference_equalizer.equalizer_type", (int) value);
                break;
            case 5:
                // The value is used as the message id here, the payload byte stays zero
                this.state = 0;
                break;
            default:
                this.state = value;
                // Modes other than 1, 2, 4 and 5 (for example 3) store the value and broadcast the
                // ambient-volume update.
                BroadcastSender.sendAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED", Application.instance);
                break;
        }
    }

    @Override
    public final byte[] getPayload() {
        // Every branch returns the same one-byte array holding state, whatever the mode.
        byte b = this.state;
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                return new byte[]{b};
        }
    }
}
