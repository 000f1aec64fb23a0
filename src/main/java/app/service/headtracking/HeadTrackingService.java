package app.service.headtracking;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;
import com.samsung.sht.sensor.RelativeQuat;

import java.util.LinkedList;
import java.util.concurrent.Executor;

import accessory.link.AppHelper;
import app.callback.MultiCallback;
import app.dispatch2.ActionDispatcher;
import app.overlay.FloatingWindowState;
import app.overlay.OverlayPanel;
import audio.spatial.DolbyProfileStore;
import audio.spatial.SpatialAudioController;
import audio.spatial.SpatialModeState;
import headtracking.HeadTrackingListener;
import headtracking.HeadTrackingRunnable;
import headtracking.MonitorCallback;
import multimedia.MultimediaMonitor;
import spatial.AudioPathHelper;
import state.StateTracker;
import tasks.DeferredTask;

import com.bumptech.glide.e_2;

/**
 * The head-tracking core ("ShtCoreImpl" in its logs). SpatialSensorManagerImpl builds it; its
 * messages run as kind 3 of ServiceMessageHandler on {@link #handler}. Tracking runs while the
 * feature is enabled, the buds are linked and worn, media plays on the buds' path and the screen
 * is on; the buds are told to start (command 0) and stop (command 1) streaming head poses.
 * Some callers name one value twice (wearing/worn, tracking/trackingActive,
 * sensorProcessor/relativeQuat, floatingWindow/compassWindow, showDebugInfo/compassDebug):
 * this class keeps each pair in step where it writes them.
 */
public final class HeadTrackingService {
    /** The link to the head-tracking sensor; its instance is the dispatcher of the buds' replies. */
    public static final class SensorLink {
        public Object instance;
    }

    public Context context;
    public Handler handler;
    public boolean started;
    public boolean connected;
    public boolean wearing;
    public boolean enabled;
    public boolean paused;
    public boolean calibrating;
    public boolean registered;
    public boolean recentered;
    public SensorManager sensorManager;
    public Sensor sensor;
    public HandlerThread handlerThread;
    public Executor callbackExecutor;
    public HeadTrackingListener trackingListener;
    public HeadTrackingRunnable startRunnable;
    public Object poseListener;
    public Object statusListener;
    public DeferredTask deferredTask;
    public long lastUpdateTime;
    public long startTime;
    public int sampleCount;
    public Object helper;
    public SensorLink appHelper;
    public ActionDispatcher dispatcher;
    public HeadTrackingRunnable stopRunnable;
    public float[] orientation;
    public long sessionId;
    public float[] lastQuaternion;
    public float[] referenceQuaternion;
    public float[] headPose;
    public long lastResetTime;
    public String deviceAddress;
    public Object sensorCallback;
    public String modelName;
    public LinkedList<Object> pendingQueue;
    public HeadTrackingListener connectionListener;
    public BluetoothDevice bluetoothDevice;
    public Object spatialCallback;
    public AudioManager audioManager;
    public boolean released;
    public Object headTracker;
    public Object spatialListener;
    public ManualGyroCalibrator gyroCalibrator;
    public boolean destroyed;
    public Object sensorData;
    public Object settings;

    // threads and helpers built by message 0 (ServiceMessageHandler kind 3)
    public HandlerThread workerThread;
    public HandlerThread multimediaThread;
    public HandlerThread relQuatThread;
    public HandlerThread pedometerThread;
    public HandlerThread compassThread;
    public HandlerThread gyroCalThread;
    public final MonitorCallback monitorCallback = new MonitorCallback(this);
    public MultimediaMonitor multimediaMonitor;
    /** Where RelativeQuat hands each relative attitude (message 9 of the handler). */
    public final SensorDispatcher sensorConfig = new SensorDispatcher(this);
    public RelativeQuat relativeQuat;
    public RelativeQuat sensorProcessor;
    public final BroadcastReceiver mediaServerReceiver = new ServiceBroadcastReceiver(this, 0);
    public final BroadcastReceiver screenReceiver = new ServiceBroadcastReceiver(this, 1);
    public DolbyProfileStore profileStore;
    public AudioPathHelper audioPathHelper;
    public final MultiCallback audioPathCallback = new MultiCallback(30, this);
    public AppHelper sppHelper;
    public Object stateListener;
    public StateTracker stateTracker;
    public PeriodicCheckTask checkTask;
    public PeriodicCheckTask startupTask;
    public long lastLogTime;
    public float[] lastLoggedAttitude;
    public long lastEventTime;
    public boolean screenOn;
    public SpatialAudioController spatialAudioController;
    public SpatialModeState spatialMode;
    public boolean spatialAudioOn;
    public boolean compassDebug;
    public boolean showDebugInfo;
    public FloatingWindowState compassWindow;
    public FloatingWindowState floatingWindow;
    public boolean gyroCalDebug;
    public OverlayPanel gyroCalPanel;
    public boolean gyroCalStarted;
    public boolean sensorReady;
    public boolean spatialReady;
    public boolean linkConnected;
    public boolean worn;
    public boolean active;
    public boolean trackingActive;
    public boolean tracking;
    public boolean primaryPath;
    public boolean secondaryPath;
    public final LinkedList<float[]> attitudeQueue = new LinkedList<>();
    public float[] currentAttitude;
    public SpatialSensorManager sppChannel;
    public Object callback;
    public int droppedCount;
    public long lastQuaternionTime;
    public long intervalStart;
    public int receivedCount;

    /** Message 1: the head-tracking switch; the audio effect follows it. */
    public void updateEnabled(boolean on) {
        e_2.u("ShtCoreImpl", "enabled updated-" + on);
        enabled = on;
        if (spatialAudioController != null && spatialAudioController.audioManager != null) {
            spatialAudioController.audioManager.setParameters("g_effect_headtracking_fx;feature=" + on);
        }
        updateTrackingState();
    }

    /** Messages 2 and 3: the buds' link came up or went down. */
    public static void updateDeviceConnection(HeadTrackingService service, boolean linked, String address) {
        e_2.u("ShtCoreImpl", "connection updated-" + linked);
        service.linkConnected = linked;
        service.connected = linked;
        // The buds' sensor is reachable over the link: the gyro calibrator's readiness.
        service.sensorReady = linked;
        service.deviceAddress = linked ? address : null;
        service.updateTrackingState();
    }

    /** Messages 4 and 5: media playback started or stopped. */
    public static void updateMediaPlaying(HeadTrackingService service, boolean playing) {
        e_2.u("ShtCoreImpl", "media updated-" + playing);
        service.active = playing;
        service.updateTrackingState();
    }

    /** Starts or stops tracking so that it runs exactly while every condition holds. */
    public void updateTrackingState() {
        wearing = worn;
        sensorProcessor = relativeQuat;
        floatingWindow = compassWindow;
        showDebugInfo = compassDebug;
        boolean wanted = enabled && linkConnected && worn && active && screenOn && !secondaryPath;
        if (wanted && !trackingActive) {
            startTracking();
        } else if (!wanted && trackingActive) {
            stopTracking();
        }
    }

    private void startTracking() {
        e_2.u("ShtCoreImpl", "startTracking");
        trackingActive = true;
        tracking = true;
        intervalStart = System.currentTimeMillis();
        receivedCount = 0;
        lastUpdateTime = intervalStart;
        if (sppChannel != null) {
            AppHelper.sendSppMessage2(sppChannel, (byte) 0);
        }
        if (relativeQuat != null) {
            // RelativeQuat's start (its message 1) takes the poses against a new reference and
            // starts the pedometer; its stop (2) below ends both.
            relativeQuat.handler.sendEmptyMessage(1);
        }
        if (handler != null) {
            handler.removeMessages(11);
            handler.obtainMessage(11).sendToTarget();
            if (checkTask != null) {
                handler.postDelayed(checkTask, 5000L);
            }
        }
    }

    public void stopTracking() {
        e_2.u("ShtCoreImpl", "stopTracking");
        trackingActive = false;
        tracking = false;
        intervalStart = 0L;
        if (sppChannel != null) {
            AppHelper.sendSppMessage2(sppChannel, (byte) 1);
        }
        if (relativeQuat != null) {
            relativeQuat.handler.sendEmptyMessage(2);
        }
        if (handler != null) {
            handler.removeMessages(11);
            if (checkTask != null) {
                handler.removeCallbacks(checkTask);
            }
        }
        attitudeQueue.clear();
        currentAttitude = null;
    }
}
