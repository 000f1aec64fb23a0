/*
 * Handles a click on one option of a list screen: kind chooses the host activity and value is the
 * option number. Kind 0 selects an equalizer preset, kind 1 a voice detect option, and any other
 * kind an auto-update option. The host must be the matching activity type, or the cast throws
 * ClassCastException.
 */
package app.galteto.ui2;

import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.VoiceDetectActivity;
import com.samsung.accessory.hearablemgr.module.softwareupdate.AutoUpdateBudsUniteActivity;

import app.activity.BaseActivity;
import app.command.message.NoiseControlMessage;
import debug.DebugLog;
import app.util2.AppHelper;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;

    public final BaseActivity host;

    public final int value;

    public OptionClickListener(BaseActivity host, int value, int i) {
        this.kind = i;
        this.host = host;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        int value = this.value;
        BaseActivity host = this.host;
        switch (kind) {
            case 0:
                int[] presetIds = EqualizerActivity.presetNameIds;
                final EqualizerActivity equalizerActivity = (EqualizerActivity) host;
                // A repeated tap on the current preset only logs and returns, sending neither
                // analytics nor a message.
                if (value == Application.coreService.deviceState.equalizerType) {
                    DebugLog.logWithInt(value, "Already set to equalizer : ", "Attic_EqualizerActivity");
                    return;
                }
                EqualizerActivity.sendPresetEvent(value);
                equalizerActivity.updateSelection(value);
                final CoreServiceController coreServiceController = Application.coreService;
                coreServiceController.deviceState.equalizerType = value;
                // The value is narrowed to a byte for the message, with 4 as the second argument.
                // The stored equalizer type is updated before the message is sent.
                coreServiceController.sendMessage(new NoiseControlMessage((byte) value, 4));
                return;
            case 1:
                int[] optionIds = VoiceDetectActivity.optionNameIds;
                final VoiceDetectActivity voiceDetectActivity = (VoiceDetectActivity) host;
                // Unlike the equalizer case, the analytics event below is sent even when the
                // option is unchanged.
                if (value == Application.coreService.deviceState.voiceDetectType) {
                    DebugLog.logWithInt(value, "Already set to voice detect : ", "Attic_VoiceDetectActivity");
                } else {
                    voiceDetectActivity.updateSelection(value);
                    VoiceDetectActivity.applyVoiceDetect(value);
                }
                AppHelper.sendEventWithDetails("2383", "267", null, AppHelper.encodeLetter(value));
                return;
            default:
                int i = AutoUpdateBudsUniteActivity.NO_OPTION;
                ((AutoUpdateBudsUniteActivity) host).selectAutoUpdateOption(value);
                return;
        }
    }
}
