/*
 * One Runnable class with two repeating checks, chosen by mode, each reposting itself on the
 * service handler without end. Mode 0 checks every 4 s and may send command 5. Any other mode
 * sends command 4 every 5 s and, when the service has had no update for over 5000 ms, also sends
 * commands 1 then 0.
 */
package app.service.headtracking;

import accessory.link.AppHelper;

import com.bumptech.glide.e_2;

public final class PeriodicCheckTask implements Runnable {
    public final int mode;
    public final HeadTrackingService service;

    public PeriodicCheckTask(HeadTrackingService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Command 5 is sent only while gyro calibration has not started, every other flag
                // is true and worn is false.
                if (!this.service.gyroCalStarted && this.service.enabled && this.service.sensorReady && this.service.spatialReady && this.service.linkConnected && !this.service.worn) {
                    e_2.t("All condition fulfills except wear - ask wear");
                    AppHelper.sendSppMessage2(this.service.sppChannel, (byte) 5);
                }
                this.service.handler.postDelayed(this, 4000L);
                return;
            default:
                AppHelper.sendSppMessage2(this.service.sppChannel, (byte) 4);
                long current = System.currentTimeMillis();
                // If lastUpdateTime was 6000 ms ago, 6000 > 5000 and both refresh commands go out.
                // A gap of exactly 5000 ms does not trigger them.
                if (current - this.service.lastUpdateTime > 5000) {
                    e_2.i("No update for last 5000 ms - need to refresh buds");
                    AppHelper.sendSppMessage2(this.service.sppChannel, (byte) 1);
                    AppHelper.sendSppMessage2(this.service.sppChannel, (byte) 0);
                }
                // The repost happens whether or not the refresh ran.
                this.service.handler.postDelayed(this, 5000L);
                return;
        }
    }
}
