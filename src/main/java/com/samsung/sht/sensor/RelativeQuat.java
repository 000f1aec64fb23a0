package com.samsung.sht.sensor;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.devicemanager.DmExecuteStarter;
import app.handler.ServiceMessageHandler;
import app.pedometer.PedometerState;
import app.pedometer.SensorCalibration;
import app.pedometer.SensorEventDispatcher;
import app.pedometer.StepDetectorWindow;
import app.service.headtracking.SensorDispatcher;

import com.bumptech.glide.e_2;

/**
 * The head's attitude relative to where it pointed when tracking started. Its messages run as kind
 * 14 of ServiceMessageHandler: 1 starts, 2 stops, 4 carries a head quaternion (w, x, y, z) from the
 * buds, 5 a phone orientation from the game rotation vector. Each head sample is turned into yaw,
 * pitch and roll against the reference and handed to sensorConfig (the service's queue).
 */
public final class RelativeQuat {
    public int deviceVariant;
    public float[] reference;
    public boolean disabled;
    public boolean initialized;
    public long startTime;
    public float driftLimit;
    public float yawOffset;
    public float baseYaw;
    public float yawDrift;
    public double primaryMotion;
    public double secondaryMotion;
    public float[] lastOrientation;
    public StepDetectorWindow rotationWindow;
    public SensorEventDispatcher sensorListener;
    public long lastStepTime;
    public PedometerState pedometerState;
    public SensorManager sensorManager;
    public SensorDispatcher sensorConfig;
    public ServiceMessageHandler handler;
    public boolean rotating;

    public static void handleStart(RelativeQuat relativeQuat) {
        e_2.u("RelativeQuat", "handleStart");
        relativeQuat.disabled = false;
        relativeQuat.initialized = false;
        relativeQuat.reference = null;
        relativeQuat.startTime = System.currentTimeMillis();
        Sensor sensor = relativeQuat.sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        if (sensor != null) {
            relativeQuat.sensorManager.registerListener(relativeQuat.sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME, relativeQuat.handler);
        }
        relativeQuat.pedometerState.handler.sendEmptyMessage(1);
    }

    /**
     * The first sample after a start, or after the phone turned (rotating), becomes the reference.
     * statusOk (the earbuds' status 0) leaves the reference as it is.
     */
    public static void handleAttitude(RelativeQuat relativeQuat, float[] quaternion, boolean statusOk) {
        if (relativeQuat.disabled || quaternion == null || quaternion.length != 4) {
            return;
        }
        float[] q = SensorCalibration.PRESETS[relativeQuat.deviceVariant].flipped
                ? new float[]{quaternion[0], -quaternion[1], -quaternion[2], quaternion[3]} : quaternion;
        if (relativeQuat.reference == null || relativeQuat.rotating) {
            relativeQuat.reference = new float[]{q[0], -q[1], -q[2], -q[3]};
            relativeQuat.initialized = true;
            relativeQuat.yawDrift = 0.0f;
        }
        float[] euler = DmExecuteStarter.quaternionToEuler(multiply(relativeQuat.reference, q));
        if (euler == null || relativeQuat.sensorConfig == null) {
            return;
        }
        relativeQuat.sensorConfig.postSensorValues(euler[0] - relativeQuat.yawOffset, euler[1], euler[2]);
    }

    /** Hamilton product a * b of quaternions in (w, x, y, z) order. */
    static float[] multiply(float[] a, float[] b) {
        return new float[]{
                a[0] * b[0] - a[1] * b[1] - a[2] * b[2] - a[3] * b[3],
                a[0] * b[1] + a[1] * b[0] + a[2] * b[3] - a[3] * b[2],
                a[0] * b[2] - a[1] * b[3] + a[2] * b[0] + a[3] * b[1],
                a[0] * b[3] + a[1] * b[2] - a[2] * b[1] + a[3] * b[0]};
    }
}
