/*
 * Runs a manual gyro calibration over the service's SPP channel and reports the outcome to a
 * PedometerListener. registerListener starts a run with command 10, but only when the sensor is
 * ready and no run is active, and arms a 10 s timeout. updateCalResult sends command 11 once calX
 * and calY hold values, then calls onStop or onUpdate at most once per run and clears the timeout.
 * stop cancels an active run the same way. The constructor starts the GyroRetryTask poller and
 * makes this object reachable through the spatial manager.
 */
package app.service.headtracking;

import app.callback.CallbackAdapter;
import app.delegate.DelegateHolder;

import accessory.link.AppHelper;

import app.pedometer.PedometerListener;
import app.pedometer.PedometerSensor;

import com.bumptech.glide.e_2;

public final class ManualGyroCalibrator implements PedometerSensor {
    public final HeadTrackingService service;
    public boolean calibrated;
    public boolean resultReady;
    public boolean biasExistsB;
    public boolean biasExistsA;
    public boolean biasKnownA;
    public boolean biasKnownB;
    public PedometerListener callback;
    /**
     * The value -1 means "not received yet". registerListener puts both back to -1 at each start,
     * and updateCalResult waits until neither is -1.
     */
    public int calX;
    public int calY;
    public boolean calStarted;
    public boolean resultUpdated;
    public final CallbackAdapter timeoutRunnable;
    public final GyroRetryTask monitor;
    public long lastCheckTime;

    public ManualGyroCalibrator(HeadTrackingService service) {
        this.service = service;
        this.calibrated = false;
        this.resultReady = false;
        this.biasExistsB = true;
        this.biasExistsA = true;
        this.callback = null;
        this.calX = -1;
        this.calY = -1;
        this.calStarted = false;
        this.resultUpdated = false;
        this.timeoutRunnable = new CallbackAdapter(14, this);
        this.monitor = new GyroRetryTask(this);
        this.lastCheckTime = 0;
        // The first poll runs one second after construction. The task reposts itself from then on.
        service.handler.postDelayed(this.monitor, 1000L);
        // SpatialSensorManager.getGyroCalibrator() hands this calibrator out from here on.
        service.sppChannel.spatialManager.gyroCalibrator = new DelegateHolder(27, this);
    }

    public final void updateCalResult() {
        if (this.callback == null) {
            e_2.j("ManualGyroCalibrator", "UpdateCalResult() : Callback null");
        } else if (this.calX == -1 || this.calY == -1) {
            e_2.j("ManualGyroCalibrator", "UpdateCalResult() : Cal infor not updated:" + this.calX + "," + this.calY);
        } else {
            // Command 11 goes out before the resultUpdated check, so a repeated call sends it
            // again even when it reports nothing new.
            AppHelper.sendSppMessage2(this.service.sppChannel, (byte) 11);
            if (this.resultUpdated) {
                e_2.j("ManualGyroCalibrator", "UpdateCalResult() : Already updated result");
                return;
            }
            // With calX=1 and calY=1, lastCheckTime is cleared and onStop fires. Any other pair,
            // such as 0 and 1, fires onUpdate.
            if (this.calX == 1 && this.calY == 1) {
                this.lastCheckTime = 0;
                this.callback.onStop();
            } else {
                this.callback.onUpdate();
            }
            this.resultUpdated = true;
            this.calStarted = false;
            // Removing the timeout keeps it from running after a result has already been
            // delivered.
            this.service.handler.removeCallbacks(this.timeoutRunnable);
        }
    }

    @Override // app.pedometer.PedometerSensor
    public final void start() {
        if (this.service.appHelper != null) {
            AppHelper.sendSppMessage2(this.service.sppChannel, (byte) 13);
        }
    }

    @Override // app.pedometer.PedometerSensor
    public final boolean isRunning() {
        boolean hasGyroBias;
        // Both flags start true, so this returns true until one of them is cleared. A false result
        // also stamps lastCheckTime with the current time.
        hasGyroBias = this.biasExistsB && this.biasExistsA;
        if (!hasGyroBias) {
            this.lastCheckTime = System.currentTimeMillis();
        }
        e_2.u("ManualGyroCalibrator", "hasGyroBias():" + hasGyroBias);
        return hasGyroBias;
    }

    @Override // app.pedometer.PedometerSensor
    public final boolean registerListener(PedometerListener listener) {
        e_2.u("ManualGyroCalibrator", "startGyroCal()");
        // A second start while a run is active is refused with false. The listener and cal values
        // are then left untouched.
        if (this.calStarted || !this.service.sensorReady || this.service.appHelper == null) {
            e_2.u("ManualGyroCalibrator", "Not ready for start gyrocal:" + this.calStarted + "," + this.service.sensorReady);
            return false;
        }
        this.callback = listener;
        this.calX = -1;
        this.calY = -1;
        this.resultUpdated = false;
        AppHelper.sendSppMessage2(this.service.sppChannel, (byte) 10);
        this.calStarted = true;
        // updateCalResult and stop both remove this posting, so timeoutRunnable only runs if
        // neither happens within 10 s.
        this.service.handler.postDelayed(this.timeoutRunnable, 10000L);
        e_2.u("ManualGyroCalibrator", "gyroCalStarted");
        return true;
    }

    @Override // app.pedometer.PedometerSensor
    public final void stop() {
        e_2.u("ManualGyroCalibrator", "cancelGyroCal()");
        // When no run is active or appHelper is null, this does nothing and no command is sent.
        if (this.calStarted && this.service.appHelper != null) {
            AppHelper.sendSppMessage2(this.service.sppChannel, (byte) 11);
            this.calStarted = false;
            this.service.handler.removeCallbacks(this.timeoutRunnable);
        }
    }
}
