/*
 * Performs one step of the FOTA update flow, chosen by type, on the FotaUpdateJobIntentService it
 * was built with. Type 0 starts polling. Type 1 starts a device-management run and then signals
 * that the request is complete. Any other type handles an expired wait for the update result.
 */
package app.fota3;

import fota.state.ConsumerState;
import app.devicemanager.DmExecuteStarter;
import update.FotaUpdateEvent;
import app.log.DeviceUtils;
import app.log2.Logger2;

import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

import fota.ConnectionSettings;

import java.util.concurrent.ScheduledExecutorService;

public final class FotaUpdateTask implements Runnable {
    // 0: start polling, 1: request complete, otherwise: update-result wait expired.
    public final int type;
    public final FotaUpdateJobIntentService service;

    public FotaUpdateTask(final FotaUpdateJobIntentService service, final int type) {
        this.type = type;
        this.service = service;
    }

    @Override
    public final void run() {
        // An unknown type falls to the default branch and is treated as the expiry check.
        switch (type) {
            case 0:
                {
                    final ScheduledExecutorService executor = FotaUpdateJobIntentService.scheduledExecutor;
                    final FotaUpdateEvent event = FotaUpdateEvent.INITIALIZE_POLLING;
                    // Polling starts unconditionally; what INITIALIZE_POLLING does is left to
                    // handleUpdateEvent.
                    this.service.handleUpdateEvent(event);
                    return;
                }
            case 1:
                {
                    final ScheduledExecutorService executor = FotaUpdateJobIntentService.scheduledExecutor;
                    this.service.getClass();
                    Logger2.logDebug("");
                    ConsumerState.INSTANCE.getClass();
                    Logger2.logDebug("");
                    // Starts a device-management run with the service's init type (the user's pull,
                    // the polling, or the Bluetooth reconnection), then posts FOTA_REQUEST_COMPLETE.
                    DmExecuteStarter.createStarter(this.service.initType).execute();
                    DeviceUtils.startFotaUpdate(FotaUpdateEvent.FOTA_REQUEST_COMPLETE);
                    return;
                }
            default:
                {
                    final ScheduledExecutorService executor = FotaUpdateJobIntentService.scheduledExecutor;
                    final FotaUpdateJobIntentService service = this.service;
                    service.getClass();
                    Logger2.logDebug("Update State: Expired Waiting time in update progress");
                    // The expiry counts only while the stored FUMO status is 60. For any other
                    // status the task just logs and returns, so a timer that fires after the
                    // status has changed posts nothing.
                    if (ConnectionSettings.getFumoStatus() == 60) {
                        service.handleUpdateEvent(FotaUpdateEvent.EXPIRED_UPDATE_RESULT_WAITING_TIME);
                    }
                    return;
                }
        }
    }
}
