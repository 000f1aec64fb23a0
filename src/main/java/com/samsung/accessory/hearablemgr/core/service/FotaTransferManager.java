/*
 * Tracks the state of a firmware transfer to the earbuds and resets that state when the transfer
 * is aborted or times out. The constructor wires it into the core service. A message handler joins
 * the core's handler list, a request sender is created and reset, and a receiver is registered for
 * the debug-data and device-disconnected actions. A pending response wait is kept in
 * responseTimer. initFotaStatus cancels it, resets the request sender and sets status back to 0.
 * handleTimeout reaches that same reset through a FotaResponseTimeoutTask.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.content.IntentFilter;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import app.accessory.auth.FotaRequestSender;
import app.callback.ActionReceiver;
import app.core.AppCore;
import app.log.DeviceUtils;
import fota.config.FotaConfigurator;
import firmware.FotaBinaryFile;
import app.device.DeviceInfoHolder;

import java.util.Timer;
import java.util.TimerTask;

public final class FotaTransferManager {

    /**
     * A single java.util.Timer, so any tasks scheduled on it run one after another on its one
     * background thread.
     */
    public final Timer timer = new Timer();
    public final CoreServiceController core;
    public FotaBinaryFile fotaInfo;

    public final ActionReceiver filterReceiver;

    public boolean fotaInProgress;

    public long startTime;

    public int progress;
    public int retryCount;
    public int status;

    public final FotaRequestSender requestSender;

    public final ServiceMessageHandler dbReceiver = new ServiceMessageHandler(1, this);

    /**
     * The pending response wait, or null when there is none; initFotaStatus cancels and clears it.
     */
    public TimerTask responseTimer;

    public FotaTransferManager(final CoreServiceController core) {
        filterReceiver = new ActionReceiver(26, this);
        final CallbackHandler callbackDispatcher = new CallbackHandler(8, this);
        this.core = core;
        // dbReceiver is a field initializer, so it is already built when this line adds it to the
        // core's handlers.
        core.messageHandlers.add(dbReceiver);
        (this.requestSender = new FotaRequestSender(callbackDispatcher)).reset();
        // Only these two actions are routed to filterReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        AppCore.registerReceiver(Application.instance, filterReceiver, intentFilter, null, 4);
    }

    /**
     * Reads the live device info from Application.coreService on every call, so that service must
     * already exist; the five values are passed in the order id, model, sales code, software
     * version, hardware version.
     */
    public static FotaConfigurator buildFotaInfo() {
        DeviceInfoHolder info = Application.coreService.deviceInfo;
        return new FotaConfigurator(info.deviceId, info.modelName,
                info.salesCode, info.softwareVersion, info.hardwareVersion);
    }

    /**
     * Can run more than once: with no pending timer the cancel is skipped, and a null request
     * sender is skipped too.
     */
    public final void initFotaStatus() {
        DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "initFOTAStatus()");
        TimerTask timerTask = responseTimer;
        if (timerTask != null) {
            timerTask.cancel();
            responseTimer = null;
            Log.i("Attic_FotaTransferManager", "killFOTAResponseWaitingTimer");
        }
        FotaRequestSender fotaRequest = requestSender;
        if (fotaRequest != null) {
            fotaRequest.reset();
        }
        com.bumptech.glide.d_2.D(Boolean.FALSE);
        status = 0;
    }

    /** The earbuds did not answer a FOTA request in time: the transfer is aborted and reset. */
    public final void handleTimeout() {
        // The task is run directly on the calling thread instead of being scheduled, so the abort
        // and the reset are finished before this method returns.
        new FotaResponseTimeoutTask(this).run();
    }
}
