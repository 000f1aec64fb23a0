/*
 * Speaks an alarm for kind 0, or an incoming call for any other kind, through the service's TTS
 * core. Each path stores the message on the core. If a TextToSpeech engine with voices exists, it
 * speaks at once; otherwise it creates a new engine with the matching init listener, leaving the
 * message stored for it.
 */
package app.notification3;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import app.log.DeviceUtils;

public final class TtsRunnable implements Runnable{
    public final int kind;
    /**
     * Call state captured at construction: alarms need 0 and calls need 1.
     */
    public final int state;
    public final NotificationMessage message;
    public final NotificationCoreService service;
    public TtsRunnable(NotificationCoreService service, int state, NotificationMessage message, int inKind){
        this.kind = inKind;
        this.service = service;
        this.state = state;
        this.message = message;
    }
    @Override
    public void run() {
        switch(this.kind){
            case 0:
                if (service.ttsCore != null && this.state == 0) {
                    NotificationTtsCore tts = service.ttsCore;
                    Context context = service.context;
                    DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "makeAlarm()");
                    tts.alarmMessage = message;
                    // A null getVoices result is treated as an engine that is not ready, so a new
                    // engine is built instead of speaking.
                    if (tts.tts != null && tts.tts.getVoices() != null) {
                        tts.speakAlarm(tts.alarmMessage);
                    } else {
                        // The alarm stays in alarmMessage for alarmInitListener.
                        tts.tts = new TextToSpeech(context, tts.alarmInitListener);
                    }
                } else {
                    DeviceUtils.logDebugOrInfo("Attic_NotificationCoreService", "alarm, call state is not idle");
                }
                break;

            default:
                DeviceUtils.logDebugOrInfo("Attic_NotificationCoreService", " mCurCallTTSTh start");
                // Speaking needs both the captured state of 1 and, below, the core's own callState
                // of 1. The message is stored even when callState prevents it from being spoken.
                if (service.ttsCore != null && this.state == 1) {
                    NotificationTtsCore tts = service.ttsCore;
                    Context context = service.context;
                    DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "makeCall()");
                    tts.callMessage = message;
                    if (tts.callState != 1) {
                        DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "mCallState is not ringing");
                    } else {
                        if (tts.tts != null && tts.tts.getVoices() != null) {
                            tts.speakCall(tts.callMessage);
                        } else {
                            // The call stays in callMessage for callInitListener.
                            tts.tts = new TextToSpeech(context, tts.callInitListener);
                        }
                    }
                }
                break;
        }
    }
}
