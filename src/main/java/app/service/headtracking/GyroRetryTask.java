/*
 * Polls the calibrator on the service handler until both its calibrated and resultReady flags are
 * true, then stops rescheduling. Each pass sends command 9 when the sensor is ready and the
 * service enabled, waits 1 s for the first five retries and 10 s after that, and resets the count
 * whenever the sensor goes from not ready to ready.
 */
package app.service.headtracking;

import accessory.link.AppHelper;

public final class GyroRetryTask implements Runnable {
    public final ManualGyroCalibrator calibrator;
    public boolean wasReady;
    public int retryCount;

    public GyroRetryTask(ManualGyroCalibrator calibrator) {
        this.calibrator = calibrator;
        // Taking the sensor state now lets the first run spot a not-ready to ready change.
        this.wasReady = calibrator.service.sensorReady;
        this.retryCount = 0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.calibrator.calibrated || !this.calibrator.resultReady) {
            if (!this.wasReady && this.calibrator.service.sensorReady) {
                this.retryCount = 0;
            }
            if (this.calibrator.service.sensorReady && this.calibrator.service.enabled) {
                AppHelper.sendSppMessage2(this.calibrator.service.sppChannel, (byte) 9);
            }
            // Runs one to five repost after 1000 ms and raise retryCount to 5; every later run
            // reposts after 10000 ms.
            if (this.retryCount < 5) {
                this.retryCount++;
                this.calibrator.service.handler.postDelayed(this, 1000L);
            } else {
                this.calibrator.service.handler.postDelayed(this, 10000L);
            }
            this.wasReady = this.calibrator.service.sensorReady;
        }
    }
}
