/*
 * Holds the mutable state shared by pedometer sensor callbacks, such as the sensor manager,
 * handler, pedometer and timing counters.
 */
package app.pedometer;

import app.callback.MultiCallback;
import app.handler.ServiceMessageHandler;

import android.hardware.SensorManager;

import com.sec.swpedometer.Pedometer;
import com.sec.swpedometer.UserInfo;

public final class PedometerState {
    public static final UserInfo DEFAULT_USER = new UserInfo(170.0F, 65.0F, 1);
    public SensorManager sensorManager;
    public ServiceMessageHandler handler;
    public MultiCallback stepCallback;
    public SensorEventDispatcher sensorListener;
    /**
     * SensorEventDispatcher forwards accelerometer events to the handler only while this is true.
     * Otherwise it logs and drops them.
     */
    public boolean running;
    public Pedometer pedometer;
    public int elapsedMs;
    public long lastTimestamp;
    public int sampleCount;

    public PedometerState() {}
}
