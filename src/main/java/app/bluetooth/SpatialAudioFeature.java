/*
 * Checks whether the platform can render spatial audio, and wires a head-tracking service to a
 * sensor manager, starting its own looper thread whose handler then receives message 0. initialize
 * needs tracker to hold a HeadTrackingService beforehand, or the cast throws ClassCastException.
 */
package app.bluetooth;

import android.content.Context;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Build;
import android.os.HandlerThread;

import audio.spatial.SpatialModeState;

import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;

import app.handler.ServiceMessageHandler;
import app.service.headtracking.HeadTrackingService;

import com.bumptech.glide.e_2;

/**
 * Spatial audio with head tracking: initialize starts the head-tracking core (tracker) on its own
 * thread, its messages running as kind 3 of ServiceMessageHandler, and marks the feature supported.
 */
public final class SpatialAudioFeature {
    public boolean supported;
    public Object tracker;

    /** True when the phone's audio framework can render spatial audio. */
    public static boolean checkSupport(Context context) {
        // Spatializer and getSpatializer exist only from API 32, so older releases report no
        // support without touching the audio service.
        if (Build.VERSION.SDK_INT < 32) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing audio service and an immersive level of NONE both give false.
        return audioManager != null
                && audioManager.getSpatializer().getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
    }

    public void initialize(SpatialSensorManager manager, Object config) {
        HeadTrackingService service = (HeadTrackingService) tracker;
        Context context = manager.spatialManager.context;
        service.context = context;
        service.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        service.sppChannel = manager;
        service.spatialMode = new SpatialModeState(context);
        service.spatialCallback = manager;
        HeadTrackingService.SensorLink link = new HeadTrackingService.SensorLink();
        link.instance = service.dispatcher;
        service.appHelper = link;
        HandlerThread thread = new HandlerThread(":ShtCoreThread");
        // The thread must be started before getLooper, which returns null for a thread that was
        // never started.
        thread.start();
        service.workerThread = thread;
        service.handlerThread = thread;
        service.handler = new ServiceMessageHandler(service, thread.getLooper(), 3);
        // started and supported are set before message 0 is sent, so the handler's first message
        // already sees them true.
        service.started = true;
        supported = true;
        e_2.u("ShtCoreImpl", "initialized");
        service.handler.obtainMessage(0).sendToTarget();
    }
}
