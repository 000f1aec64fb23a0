/*
 * Reacts to incoming messages of type 109 by checking whether the core service is connected and
 * ambient sound during calls is on; if not, it marks the home-screen tip card to show again and
 * broadcasts a tips UI update to refresh it.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import app.analytics.AtticHelper;
import app.broadcast.BroadcastSender;
import app.command.message.Message2;

final public class AmbientSoundDuringCallReceiver implements MessageListener {

    private static final String TAG ="Attic_AmbientSoundDuringsCallNotiReceiver";

    @Override
    public final void onMessage(Message2 mm) {
        if ((mm.type2 == 109)) {
            Log.d(TAG, "onSppMessage() : AMBIENT_DURING_CALL_NOTI");
            // A disconnected service counts as off, so the tip is re-enabled even when no device
            // is connected.
            boolean isAmbientSoundDuringCallOn = Application.coreService.isConnected() && Application.coreService.deviceState.ambientSoundDuringCalls;
            if (!isAmbientSoundDuringCallOn) {
                // Ambient Sound During Call tip card on the home screen
                AtticHelper.putDeviceBoolean("preference_tipcards.ambient_sound_during_call_show_again", Boolean.TRUE);
                BroadcastSender.sendBroadcast("HomeActivity.ACTION_UPDATE_UI_TIPS", Application.instance);
            }
        }
    }
}
