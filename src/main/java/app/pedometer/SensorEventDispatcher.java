package app.pedometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Pair;

import com.bumptech.glide.e_2;
import com.samsung.sht.sensor.RelativeQuat;
import com.sec.swpedometer.UserInfo;

/**
 * Type 0 forwards accelerometer events to a {@link PedometerState};
 * any other type forwards game rotation vectors to a {@link RelativeQuat}.
 */
public final class SensorEventDispatcher implements SensorEventListener {
    public final int type;
    public final Object target;

    public SensorEventDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private void onSensorTypeIgnored(Sensor sensor, int accuracy) {}
    private void onSensorEventIgnored(Sensor sensor, int accuracy) {}

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes cause no action for either type.
        switch(this.type) {
            case 0:
                this.onSensorTypeIgnored(sensor, accuracy);
                break;
            case 1:
                this.onSensorEventIgnored(sensor, accuracy);
        }

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch(this.type) {
            case 0:
                PedometerState x = ((PedometerState) this.target);
                // Events that arrive after the pedometer stops are logged and dropped.
                if (x.running) {
                    // Only accelerometer events are passed on; other sensors on this listener are
                    // ignored. The framework may reuse the event after this callback returns, so
                    // the handler gets its timestamp and a copy of its values.
                    if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                        x.handler.obtainMessage(3, Pair.create(event.timestamp, event.values.clone())).sendToTarget();
                    }
                } else {
                    UserInfo defaultUser = PedometerState.DEFAULT_USER;
                    e_2.j("e", "Sensor Event received, but is not running");
                }

                break;
            default:
                if(event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR){
                    // A new array is built because the framework may reuse event.values after this
                    // callback returns.
                    float[] q = event.values;
                    // Reorder (x, y, z, w) to (w, x, y, z)
                    float[] q_ = new float[] { q[3], q[0], q[1], q[2] };
                    RelativeQuat y = (RelativeQuat) this.target;
                    // Drops any queued sample first, so only the newest orientation waits in the
                    // queue.
                    y.handler.removeMessages(5);
                    y.handler.sendMessage(y.handler.obtainMessage(5, q_));
                }
        }
    }
}
