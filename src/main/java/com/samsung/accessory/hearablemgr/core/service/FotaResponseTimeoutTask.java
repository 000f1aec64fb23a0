package com.samsung.accessory.hearablemgr.core.service;

import android.util.Log;

import app.fota2.FotaMainManager;
import app.log.DeviceUtils;

import java.util.TimerTask;

/**
 * Fires when no FOTA response arrived in time, then aborts the transfer and resets its state.
 */
public final class FotaResponseTimeoutTask
        extends TimerTask {
    public final FotaTransferManager owner;

    public FotaResponseTimeoutTask(FotaTransferManager fotaTransferManager) {
        this.owner = fotaTransferManager;
    }

    @Override
    public final void run() {
        Log.i("Attic_FotaTransferManager", "FOTAUpdateResponseTimeOut");
        FotaTransferManager fotaTransferManager = this.owner;
        // Cleared first when this is the pending timer firing, so initFotaStatus below does not try
        // to cancel the task that is already running. Run from handleTimeout, the pending timer
        // stays set, and initFotaStatus cancels it.
        if (fotaTransferManager.responseTimer == this) {
            fotaTransferManager.responseTimer = null;
        }
        DeviceUtils.logDebugOrInfo("Attic_FotaTransferManager", "killFOTAProcess()");
        FotaMainManager.getInstance().getClass();
        FotaMainManager.onCopyResult(3);
        fotaTransferManager.initFotaStatus();
    }
}
