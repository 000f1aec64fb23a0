/*
 * Connects the earbuds' head-tracking messages to the phone-side spatial audio engine. The
 * constructor builds a SpatialAudioFeature around a freshly reset HeadTrackingService, wraps it in
 * a DelegateHolder and initializes it with the controller's spatial config. It then registers
 * itself with the controller's message handlers and registers a broadcast receiver. onEvent takes
 * each message of type -62 or -61, strips its framing and routes -62 sub-types to quaternion
 * delivery, to wear-on/off updates and to the ManualGyroCalibrator, reached through the tracker's
 * appHelper instance. Any Throwable raised while handling a message, including the refusal on an
 * unsupported device, is caught and logged inside onEvent and never reaches the caller.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.e_2;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import debug.DebugLog;
import app.delegate.DelegateHolder;
import app.dispatch2.ActionDispatcher;
import headtracking.HeadTrackingListener;
import headtracking.HeadTrackingRunnable;
import app.service.headtracking.HeadTrackingService;
import app.service.headtracking.ManualGyroCalibrator;
import app.log.DeviceUtils;
import app.command.message.Message2;
import app.pedometer.PedometerListener;
import app.bluetooth.SpatialAudioFeature;
import tasks.DeferredTask;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Apart from gyroCalibrator, every field is a final reference set once during construction;
 * message handling keeps its state in the tracker and calibrator reached through spatialEngine,
 * not here.
 */
public final class SpatialSensorManagerImpl implements CoreServiceCallback {
    private static final String TAG = "Attic_SpatialSensorManagerImpl";

    public final Context context;
    public final CoreServiceController deviceInfo;
    /**
     * Built with this instance at field initialization and registered through
     * ErrorLogger.registerReceiver with the code 4 at the end of the constructor.
     */
    public final ServiceBroadcastReceiver handler = new ServiceBroadcastReceiver(3, this);
    public final SppConnectionManager listener;
    /**
     * A DelegateHolder of kind 27 whose target is spatialEngine; it is created only after
     * spatialEngine is assigned, so its target is set from the start.
     */
    public final DelegateHolder dispatcher;
    public final ServiceCallbacks statusHelper;
    /**
     * Owns the HeadTrackingService as its tracker; its supported flag decides whether onEvent
     * handles a message at all.
     */
    public final SpatialAudioFeature spatialEngine;
    /**
     * The head-tracking core's gyro calibrator (a PedometerSensor as target), set when the core
     * creates one; null while there is none.
     */
    public volatile DelegateHolder gyroCalibrator;

    /**
     * Order matters here: the engine and its tracker are fully assembled before initialize runs,
     * and this instance is added to the message handlers only after that.
     */
    public SpatialSensorManagerImpl(Context context, CoreServiceController coreServiceController, SppConnectionManager connectionStatus) {
        // isSupported2 reads only its argument and static checks, so calling it before any field
        // is assigned does not depend on unset state.
        DeviceUtils.logDebugOrInfo(TAG, "SpatialSensorManager() : " + isSupported2(context));
        this.context = context;
        this.deviceInfo = coreServiceController;
        this.listener = connectionStatus;
        SpatialAudioFeature spatialAudioFeature = new SpatialAudioFeature();
        // Starts false; while it stays false, onEvent logs and drops every head-tracking message.
        spatialAudioFeature.supported = false;
        // Head tracking service with its initial state
        HeadTrackingService headTrackingService = new HeadTrackingService();
        headTrackingService.context = null;
        headTrackingService.handler = null;
        headTrackingService.started = false;
        headTrackingService.connected = false;
        headTrackingService.wearing = false;
        // enabled is the only flag that starts true; started, connected, wearing, paused,
        // calibrating, registered, recentered, released and destroyed all start false.
        headTrackingService.enabled = true;
        headTrackingService.paused = false;
        headTrackingService.calibrating = false;
        headTrackingService.registered = false;
        headTrackingService.recentered = false;
        headTrackingService.sensorManager = null;
        headTrackingService.sensor = null;
        headTrackingService.handlerThread = null;
        headTrackingService.callbackExecutor = null;
        headTrackingService.trackingListener = new HeadTrackingListener(headTrackingService);
        // The two HeadTrackingRunnable instances share the service and differ only in their second
        // argument, 0 here and 1 for stopRunnable.
        headTrackingService.startRunnable = new HeadTrackingRunnable(headTrackingService, 0);
        headTrackingService.poseListener = null;
        headTrackingService.statusListener = null;
        headTrackingService.deferredTask = new DeferredTask(18, headTrackingService);
        headTrackingService.lastUpdateTime = 0L;
        headTrackingService.startTime = 0L;
        headTrackingService.sampleCount = 0;
        headTrackingService.helper = null;
        // onEvent dereferences appHelper.instance, so a value must be in place before a supported
        // message arrives; otherwise the resulting exception is caught and logged there.
        headTrackingService.appHelper = null;
        headTrackingService.dispatcher = new ActionDispatcher(19, headTrackingService);
        headTrackingService.stopRunnable = new HeadTrackingRunnable(headTrackingService, 1);
        headTrackingService.orientation = null;
        headTrackingService.sessionId = -1L;
        headTrackingService.lastQuaternion = null;
        headTrackingService.referenceQuaternion = null;
        headTrackingService.headPose = null;
        headTrackingService.lastResetTime = 0L;
        headTrackingService.deviceAddress = null;
        headTrackingService.sensorCallback = null;
        headTrackingService.modelName = null;
        headTrackingService.pendingQueue = new LinkedList<>();
        headTrackingService.connectionListener = new HeadTrackingListener(headTrackingService);
        headTrackingService.bluetoothDevice = null;
        headTrackingService.spatialCallback = null;
        headTrackingService.audioManager = null;
        headTrackingService.released = false;
        headTrackingService.headTracker = null;
        headTrackingService.spatialListener = null;
        // While this stays null, onEvent's calibration sub-types do nothing.
        headTrackingService.gyroCalibrator = null;
        headTrackingService.destroyed = false;
        headTrackingService.sensorData = null;
        headTrackingService.settings = null;
        spatialAudioFeature.tracker = headTrackingService;
        this.spatialEngine = spatialAudioFeature;
        this.statusHelper = new ServiceCallbacks(coreServiceController);
        DelegateHolder delegateHolder = new DelegateHolder(27, false);
        delegateHolder.target = this.spatialEngine;
        this.dispatcher = delegateHolder;
        // A failure in initialize is logged and swallowed, so construction still completes and the
        // instance is still registered for messages below, with the engine left in whatever state
        // initialize reached.
        try {
            this.spatialEngine.initialize(new SpatialSensorManager(this), coreServiceController.config.spatialConfig);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e(TAG, "SpatialSensorManager() : Exception : " + throwable);
        }
        // The earbuds' head-tracking messages (-62, -61) reach onEvent.
        coreServiceController.messageHandlers.add(this);
        ErrorLogger.registerReceiver(this.context, this.handler, 4);
    }

    /**
     * Returns true only when DeviceUtil.isFeatureAvailable() and
     * SpatialAudioFeature.checkSupport(context) both hold; the second check is skipped when the
     * first fails. Any Throwable from either yields false after logging, and the result is logged
     * in every case.
     */
    public final boolean isSupported2(Context context) {
        boolean isFeatureAvailable = false;
        try {
            if (DeviceUtil.isFeatureAvailable() && SpatialAudioFeature.checkSupport(context)) {
                isFeatureAvailable = true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e(TAG, "isSupported() : Exception : " + throwable);
        }
        DebugLog.logBoolean("isSupported() : ", TAG, isFeatureAvailable);
        return isFeatureAvailable;
    }

    @Override
    public final void onEvent(Message2 message) {
        byte[] payload;
        try {
            byte type = message.type2;
            if (type == -62 || type == -61) {
                byte[] data = message.data;
                if (data == null) {
                    payload = null;
                } else {
                    // Strip the 4-byte header and the 3-byte trailer
                    payload = Arrays.copyOfRange(data, 4, data.length - 3);
                }
                SpatialAudioFeature spatialAudioFeature = this.spatialEngine;
                boolean flag = false;
                if (spatialAudioFeature.supported) {
                    // Read once per message and possibly null; each branch that calls into it
                    // checks first, so a null dispatcher turns most sub-types into no-ops.
                    ActionDispatcher actionDispatcher = (ActionDispatcher) ((HeadTrackingService) spatialAudioFeature.tracker).appHelper.instance;
                    if (type != -62) {
                        if (type != -61) {
                            e_2.i("Unknown message received=" + ((int) type));
                        } else if (payload[0] == 2) {
                            if (actionDispatcher != null) {
                                e_2.t("Add successful ack");
                            }
                        } else if (payload[0] == 3 && actionDispatcher != null) {
                            e_2.t("Remove successful ack");
                        }
                    } else {
                        // payload[0] selects the sub-type; most branches copy the rest into a body
                        // array, so their offsets count from payload[1].
                        switch (payload[0]) {
                            case 32:
                                // Body length picks the format: fewer than 9 bytes is rejected,
                                // exactly 9 is one quaternion plus a status byte, and more than 9
                                // is a batch.
                                byte[] grvData = Arrays.copyOfRange(payload, 1, payload.length);
                                if (grvData.length < 9) {
                                    e_2.i("SppRecvHelper - GRV : wrong data length : " + grvData.length);
                                    return;
                                } else if (grvData.length > 9) {
                                    // Batch layout: byte 0 is the count, then 8 bytes per
                                    // quaternion, and the last byte is a status shared by all of
                                    // them. With count 2 the quaternions occupy bytes 1-8 and
                                    // 9-16, and an 18-byte body has its status at byte 17.
                                    byte count = grvData[0];
                                    ArrayList quaternions = new ArrayList();
                                    for (byte index = 0; index < count; index = (byte) (index + 1)) {
                                        float[] quaternion = new float[4];
                                        for (byte axis = 0; axis < 4; axis = (byte) (axis + 1)) {
                                            // Each axis is a 2-byte field cast to short, so it is
                                            // signed, then divided by 10000: a raw 10000 gives 1.0
                                            // and a raw -5000 gives -0.5.
                                            quaternion[axis] = ((float) ((short) AppUtils.readLittleEndianInt(grvData, (index * 8) + (axis * 2) + 1, 2))) / 10000.0f;
                                        }
                                        quaternions.add(quaternion);
                                    }
                                    // Status 0 means OK; the same flag is passed with every
                                    // quaternion of the batch.
                                    boolean statusOk = grvData[grvData.length - 1] == 0;
                                    if (actionDispatcher != null) {
                                        Iterator it = quaternions.iterator();
                                        while (it.hasNext()) {
                                            actionDispatcher.onQuaternionReceived((float[]) it.next(), statusOk);
                                        }
                                    }
                                    return;
                                } else {
                                    // Single-sample layout: axes at offsets 0, 2, 4 and 6 with no
                                    // count byte, and the status at offset 8.
                                    float[] quaternion = new float[4];
                                    for (int axis = 0; axis < 4; axis++) {
                                        quaternion[axis] = ((float) ((short) AppUtils.readLittleEndianInt(grvData, axis * 2, 2))) / 10000.0f;
                                    }
                                    // flag starts false, so any non-zero status byte is reported
                                    // as not OK.
                                    if (grvData[8] == 0) {
                                        flag = true;
                                    }
                                    if (actionDispatcher != null) {
                                        actionDispatcher.onQuaternionReceived(quaternion, flag);
                                        return;
                                    }
                                    return;
                                }
                            case 33:
                                // Only the length is checked and the body byte is not read;
                                // postDelayedUpdate(true) carries the wear-on state.
                                if (payload.length < 2) {
                                    e_2.i("Wear on updated, but wrong message format");
                                    return;
                                }
                                if (actionDispatcher != null) {
                                    actionDispatcher.postDelayedUpdate(true);
                                }
                                return;
                            case 34:
                                if (actionDispatcher != null) {
                                    // Same length rule as wear-on, but checked only after the
                                    // dispatcher is known to exist; false carries the wear-off
                                    // state.
                                    if (payload.length < 2) {
                                        e_2.i("Wear off updated, but wrong message format");
                                        return;
                                    }
                                    actionDispatcher.postDelayedUpdate(false);
                                    return;
                                }
                                return;
                            case 35:
                                // Body layout: three signed 2-byte bias values at offsets 0, 2 and
                                // 4, then optionally calMode at 6, a signed 2-byte value at 7 and
                                // a side byte at 9. A 6-8 byte body only logs the biases, 9 bytes
                                // also log calMode and the extra value, and 10 or more also reach
                                // the calibrator.
                                byte[] biasData = Arrays.copyOfRange(payload, 1, payload.length);
                                if (biasData.length < 6) {
                                    e_2.i("Invalid Gyro Bias Info received");
                                    return;
                                }
                                // These bias values are only logged; no branch passes them on.
                                int[] bias = {(short) AppUtils.readLittleEndianInt(biasData, 0, 2), (short) AppUtils.readLittleEndianInt(biasData, 2, 2), (short) AppUtils.readLittleEndianInt(biasData, 4, 2)};
                                if (biasData.length >= 10) {
                                    boolean sideA = biasData[9] == 0;
                                    byte calMode = biasData[6];
                                    short biasExtra = (short) AppUtils.readLittleEndianInt(biasData, 7, 2);
                                    e_2.t("Gyro bias Info :" + sideA + "," + Arrays.toString(bias) + "," + ((int) calMode) + "," + ((int) biasExtra));
                                    if (actionDispatcher != null) {
                                        ManualGyroCalibrator manualGyroCalibrator = ((HeadTrackingService) actionDispatcher.target).gyroCalibrator;
                                        if (manualGyroCalibrator != null) {
                                            e_2.u("ManualGyroCalibrator", "onGyroCalCompleted():" + sideA + "," + ((int) calMode) + "," + manualGyroCalibrator.calStarted);
                                            // A result is accepted when calMode is 3 or at least
                                            // 3600000 ms (one hour) have passed since
                                            // lastCheckTime. For example, calMode 1 with a check
                                            // ten minutes ago is discarded.
                                            if (calMode == 3 || System.currentTimeMillis() - manualGyroCalibrator.lastCheckTime >= 3600000) {
                                                // A side byte of 0 maps to calY and biasExistsA, and
                                                // any other value maps to calX and biasExistsB;
                                                // sub-type 41 uses the same mapping. updateCalResult
                                                // runs only after the side fields are set.
                                                if (sideA) {
                                                    manualGyroCalibrator.calY = 1;
                                                    manualGyroCalibrator.biasExistsA = true;
                                                } else {
                                                    manualGyroCalibrator.calX = 1;
                                                    manualGyroCalibrator.biasExistsB = true;
                                                }
                                                manualGyroCalibrator.updateCalResult();
                                                return;
                                            }
                                            e_2.j("ManualGyroCalibrator", "Cal result updated, but discarded : currently only manual mode can be updated");
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                } else if (biasData.length >= 9) {
                                    byte calMode = biasData[6];
                                    short biasExtra = (short) AppUtils.readLittleEndianInt(biasData, 7, 2);
                                    e_2.u("ShtCore", "Gyro bias Info :" + Arrays.toString(bias) + "," + ((int) calMode) + "," + ((int) biasExtra));
                                    return;
                                } else {
                                    Log.d("ShtCore", e_2.i + ("Gyro bias Info :" + Arrays.toString(bias)));
                                    return;
                                }
                            case 36:
                                // Logs the byte after the sub-type and updates nothing.
                                e_2.u("ShtCore", "Stuck Info :" + ((int) ((short) AppUtils.readLittleEndianInt(Arrays.copyOfRange(payload, 1, payload.length), 0, 1))));
                                return;
                            // Sub-type 37 is accepted and ignored, so it never reaches the
                            // unknown-message log.
                            case 37:
                                return;
                            case 38:
                                if (actionDispatcher != null) {
                                    // payload[1] is the side (0 means side A), and payload[2]
                                    // equal to 1 marks that a bias exists; either side also
                                    // records that its existence is now known.
                                    boolean sideA = payload[1] == 0;
                                    if (payload[2] == 1) {
                                        flag = true;
                                    }
                                    ManualGyroCalibrator manualGyroCalibrator2 = ((HeadTrackingService) actionDispatcher.target).gyroCalibrator;
                                    if (manualGyroCalibrator2 != null) {
                                        e_2.u("ManualGyroCalibrator", "onUpdateGyroBiasExistence(" + sideA + "," + flag + ")");
                                        if (sideA) {
                                            manualGyroCalibrator2.biasExistsA = flag;
                                            manualGyroCalibrator2.biasKnownA = true;
                                            return;
                                        }
                                        manualGyroCalibrator2.biasExistsB = flag;
                                        manualGyroCalibrator2.biasKnownB = true;
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 39:
                                if (actionDispatcher != null) {
                                    ManualGyroCalibrator manualGyroCalibrator3 = ((HeadTrackingService) actionDispatcher.target).gyroCalibrator;
                                    if (manualGyroCalibrator3 != null) {
                                        e_2.u("ManualGyroCalibrator", "onGyroCalReady()");
                                        PedometerListener pedometerListener = manualGyroCalibrator3.callback;
                                        // The reset callback fires only while a calibration is in
                                        // progress; otherwise the ready notice is dropped.
                                        if (pedometerListener != null && manualGyroCalibrator3.calStarted) {
                                            pedometerListener.onReset();
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 40:
                                if (actionDispatcher != null) {
                                    ManualGyroCalibrator manualGyroCalibrator4 = ((HeadTrackingService) actionDispatcher.target).gyroCalibrator;
                                    if (manualGyroCalibrator4 != null) {
                                        e_2.u("ManualGyroCalibrator", "onGyroCalNotReady()");
                                        PedometerListener pedometerListener2 = manualGyroCalibrator4.callback;
                                        // calStarted is checked before it is cleared, so the
                                        // listener hears only about a calibration that was
                                        // running. The timeout runnable is then removed from the
                                        // service handler so it cannot fire afterwards.
                                        if (pedometerListener2 != null && manualGyroCalibrator4.calStarted) {
                                            pedometerListener2.onStart();
                                        }
                                        manualGyroCalibrator4.calStarted = false;
                                        manualGyroCalibrator4.service.handler.removeCallbacks(manualGyroCalibrator4.timeoutRunnable);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 41:
                                if (actionDispatcher != null) {
                                    boolean sideA = payload[1] == 0;
                                    ManualGyroCalibrator manualGyroCalibrator5 = ((HeadTrackingService) actionDispatcher.target).gyroCalibrator;
                                    if (manualGyroCalibrator5 != null) {
                                        e_2.u("ManualGyroCalibrator", "onGyroCalFailed():" + sideA + "," + manualGyroCalibrator5.calStarted);
                                        // A failure reported outside a running calibration is
                                        // ignored. Otherwise the side's result is set to 0, the
                                        // byte 11 is sent on the service's SPP channel, and
                                        // updateCalResult runs.
                                        if (manualGyroCalibrator5.calStarted) {
                                            if (sideA) {
                                                manualGyroCalibrator5.calY = 0;
                                            } else {
                                                manualGyroCalibrator5.calX = 0;
                                            }
                                            accessory.link.AppHelper.sendSppMessage2(manualGyroCalibrator5.service.sppChannel, (byte) 11);
                                            manualGyroCalibrator5.updateCalResult();
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            default:
                                // Unrecognized -62 sub-types are only logged.
                                e_2.i("Unknown data message=" + ((int) payload[0]));
                                return;
                        }
                    }
                } else {
                    // This exception lands in the method's own catch, so an unsupported device
                    // only produces log output and the caller sees a normal return.
                    e_2.j("ShtCore", "onSppMessageReceived : Failed - not supported");
                    throw new UnsupportedOperationException("Spatial audio not supported on this device");
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e(TAG, "onSppMessage() : Exception : " + throwable);
        }
    }
}
