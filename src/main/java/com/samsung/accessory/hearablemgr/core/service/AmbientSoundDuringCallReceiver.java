package com.samsung.accessory.hearablemgr.core.service;

import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import common.CommonUtils;
import app.message.Message2;
import preference.AtticUtil;

final public class AmbientSoundDuringCallReceiver implements MessageListener {

    private static final String TAG ="Attic_AmbientSoundDuringsCallNotiReceiver";

    @Override
    public final void onMessage(Message2 mm) {
        // Only message id 109 is handled; every other message is ignored.
        if ((mm.id == 109)) {
            Log.d(TAG, "onSppMessage() : AMBIENT_DURING_CALL_NOTI");
            boolean isAmbientSoundDuringCallOn = Application.coreService.isConnected() && Application.coreService.deviceState.ambientSoundDuringCalls;
            // The tip is re-enabled when the buds are disconnected or the feature is off. The
            // broadcast tells the home screen to refresh its tips.
            if (!isAmbientSoundDuringCallOn) {
                // Ambient Sound During Call tip card on the home screen
                AtticUtil.putGlobalPreference("preference_tipcards.ambient_sound_during_call_show_again", Boolean.TRUE);
                CommonUtils.sendBroadcast("HomeActivity.ACTION_UPDATE_UI_TIPS", Application.instance);
            }
        }
    }
}
