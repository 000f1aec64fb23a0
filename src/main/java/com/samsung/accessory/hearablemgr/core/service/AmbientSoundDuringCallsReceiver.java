/*
 * Reacts to one incoming message type, 109, which the code marks as an ambient-sound-during-call
 * notification. When the service is disconnected or the device setting is off, it re-arms the home
 * tip card and broadcasts a UI-tips refresh.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.util.Log;

import app.broadcast.BroadcastSender;
import app.command.message.Message2;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.card.CardAmbientSoundDuringCalls;

public final class AmbientSoundDuringCallsReceiver implements CoreServiceCallback {
    @Override
    public final void onEvent(Message2 message2) {
        // 109: ambient sound during call notification
        if (message2.type2 != 109)
            return;

        Log.d("Attic_AmbientSoundDuringsCallNotiReceiver", "onSppMessage() : AMBIENT_DURING_CALL_NOTI");

        // If the device is connected and the feature is already on, nothing happens, so the tip is
        // only re-shown when it can still be useful.
        if (!Application.coreService.isConnected() || !Application.coreService.deviceState.ambientSoundDuringCalls) {
            CardAmbientSoundDuringCalls.setShowAgain(true);
            BroadcastSender.sendBroadcast("HomeActivity.ACTION_UPDATE_UI_TIPS", Application.instance);
        }
    }
}
