/*
 * A single receiver class serves two registrations, chosen by eventType. Type 0 handles the
 * media-server-reboot action by setting the head-tracking parameter again, restoring the spatial
 * audio on or off state and reapplying the spatial mode. Any other type turns SCREEN_ON and
 * SCREEN_OFF into message 8 on the service handler, carrying true or false. For either type, every
 * other action is only logged.
 */
package app.service.headtracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import audio.spatial.SpatialAudioController;
import audio.spatial.SpatialModeState;

import com.bumptech.glide.e_2;

public final class ServiceBroadcastReceiver extends BroadcastReceiver {
    public final int eventType;
    public final HeadTrackingService service;

    public ServiceBroadcastReceiver(HeadTrackingService service, int eventType) {
        this.eventType = eventType;
        this.service = service;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.eventType) {
            case 0:
                e_2.t("Intent Received:" + intent.getAction());
                // After a media server reboot, the parameters are set again. The head tracking
                // flag follows enabled and spatial audio follows spatialAudioOn. Each
                // step is skipped when spatialAudio or its audioManager is null.
                if (intent.getAction().equals("com.samsung.intent.action.MEDIA_SERVER_REBOOTED")) {
                    if (this.service.enabled) {
                        SpatialAudioController spatialAudio = this.service.spatialAudioController;
                        if (spatialAudio != null) {
                            AudioManager audioManager = spatialAudio.audioManager;
                            if (audioManager != null) {
                                audioManager.setParameters("g_effect_headtracking_fx;feature=true");
                            }
                        }
                    } else {
                        SpatialAudioController spatialAudio = this.service.spatialAudioController;
                        if (spatialAudio != null) {
                            AudioManager audioManager = spatialAudio.audioManager;
                            if (audioManager != null) {
                                audioManager.setParameters("g_effect_headtracking_fx;feature=false");
                            }
                        }
                    }
                    if (this.service.spatialAudioOn) {
                        if (this.service.spatialAudioController != null) {
                            this.service.spatialAudioController.setSpatialAudioOn2();
                        }
                    } else if (this.service.spatialAudioController != null) {
                        this.service.spatialAudioController.setSpatialAudioOff2();
                    }
                    // The mode is refreshed and then set to state 8 when spatial audio is on, or
                    // to its own defaultState when it is off. This step is skipped when
                    // spatialMode is null.
                    SpatialModeState spatialMode = this.service.spatialMode;
                    if (spatialMode != null) {
                        // spatialAudioOn is read before refresh() runs, and that earlier value
                        // chooses the state.
                        boolean spatialAudioOn = this.service.spatialAudioOn;
                        spatialMode.refresh();
                        if (spatialAudioOn) {
                            spatialMode.applyState(8);
                        } else {
                            spatialMode.applyState(spatialMode.defaultState);
                        }
                        break;
                    }
                }
                break;
            default:
                e_2.t("Intent Received:" + intent.getAction());
                if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    // When the handler is null the screen event is dropped and only the log line
                    // remains.
                    if (this.service.handler != null) {
                        this.service.handler.obtainMessage(8, new Boolean(true)).sendToTarget();
                    }
                    break;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_OFF") && this.service.handler != null) {
                    this.service.handler.obtainMessage(8, new Boolean(false)).sendToTarget();
                    break;
                }
                // Actions other than the two screen actions end here after being logged.
                break;
        }
    }
}
