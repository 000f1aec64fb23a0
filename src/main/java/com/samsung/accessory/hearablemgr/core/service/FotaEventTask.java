/*
 * Runs one queued piece of FOTA-related work, chosen by an integer kind fixed at construction.
 * Kind 0 treats the payload as a broadcast Intent and matches its action against keys from
 * FotaManager, storing the check time or update-available flag under the last Bluetooth address. A
 * badge-count broadcast also notifies the core service and may send a one-byte background-update
 * decision. Every other kind hands the payload to SppConnectionManager.update.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.content.Intent;

import app.analytics.AtticHelper;
import app.broadcast.BroadcastSender;
import debug.DebugLog;
import app.fota.FotaUtils;
import app.fota2.FotaMainManager;
import app.log.DeviceUtils;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.noise.UhmFwUtil;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

/**
 * Both fields are final, so a task's kind and payload stay fixed from construction through run.
 */
public final class FotaEventTask implements Runnable {
    public final int kind;
    public final Object payload;

    public FotaEventTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) this.payload;
                // Action keys are tried in order and the first match returns; an action matching
                // none of them falls through and does nothing.
                if (FotaManager.getFotaCheckedDateUpdateKey().equals(intent.getAction())) {
                    DeviceUtils.logDebugOrInfo("Attic_WorkerTask", "FOTA_CHECKED_DATE_UPDATE");
                    // A missing "time" extra yields -1, which is stored unchanged.
                    long time = intent.getLongExtra("time", -1L);
                    DeviceUtils.logDebugOrInfo("Attic_WorkerTask", "FOTA_CHECKED_DATE_UPDATE : time :" + time);
                    DeviceUtils.logDebugOrInfo("Attic_FotaUtil", "setLastSWVersionCheckTime(): " + time);
                    AtticHelper.putValue("preference_device_sw_version.last_version_check_time", time, UhmFwUtil.getLastBtAddress(), false);
                    return;
                }
                // Update-in-progress and last-update-info actions are only logged; nothing is
                // stored or sent for them.
                if (FotaManager.getUpdateInProgressKey().equals(intent.getAction())) {
                    DeviceUtils.logDebugOrInfo("Attic_WorkerTask", "UPDATE_IN_PROGRESS");
                    return;
                }
                if (FotaManager.getFotaBadgeCountKey().equals(intent.getAction())) {
                    DeviceUtils.logDebugOrInfo("Attic_WorkerTask", "FOTA_BADGECOUNT");
                    int badgeCount = intent.getIntExtra("badge_count", -1);
                    DebugLog.logIntMessage(badgeCount, "FOTA_BADGECOUNT : badge_count : ", "Attic_WorkerTask");
                    // Only a badge count of exactly 1 counts as available: 1 gives true, while 0,
                    // 2 or a missing extra (-1) give false.
                    final boolean isUpdateAvailable = badgeCount == 1;
                    DeviceUtils.logDebugOrInfo("Attic_FotaUtil", "setCheckFotaUpdate(): " + isUpdateAvailable);
                    AtticHelper.putValue("preference_check_fota_update", isUpdateAvailable, UhmFwUtil.getLastBtAddress(), false);
                    BroadcastSender.send("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE",
                            Application.instance);
                    if (RetailSupportHelper.containsEntry(DeviceFeature.BACKGROUND_AUTO_FOTA)) {
                        // Reading this field makes sure TermsAndConditionsActivity is initialized first.
                        int requestCode = TermsAndConditionsActivity.REQUEST_CODE;
                        // The decision is sent only after the stored automatic-update agreement
                        // flag is true, defaulting to false when absent, and
                        // FotaMainManager.copyPending is false.
                        if (AtticHelper.getBooleanOr("terms_and_conditions.was_shown_automatic_update_agree", false) && !FotaMainManager.copyPending) {
                            int autoUpdateState = FotaUtils.getAutoUpdateState();
                            // For example, auto-update state 1 gives false even with a badge of 1,
                            // while state 0 with a badge of 1 gives true.
                            final boolean need = autoUpdateState != 1 && isUpdateAvailable;
                            DeviceUtils.logDebugOrInfo("Attic_WorkerTask", "send FOTA_BACKGROUND_NEED : autoStatus(" + DebugLog.stateName(autoUpdateState) + ")_badge(" + badgeCount + ")_" + need);
                            FotaLogger.log(7, "FOTA_BACKGROUND_NEED : autoStatus(" + DebugLog.stateName(autoUpdateState) + ")_badge(" + badgeCount + ")_" + need);
                            // The decision travels as the second byte, 1 for need and 0 otherwise.
                            DebugLog.sendByteMessage((byte) -75, need ? (byte) 1 : (byte) 0, Application.coreService);
                        }
                    }
                    return;
                }
                if (FotaManager.getLastUpdateInfoKey().equals(intent.getAction())) {
                    DeviceUtils.logDebugOrInfo("Attic_WorkerTask", "LAST_UPDATE_INFO");
                    return;
                }
                return;
            // Every kind other than 0 expects a SppConnectionManager payload; any other type throws
            // ClassCastException.
            default:
                SppConnectionManager.update((SppConnectionManager) this.payload);
                return;
        }
    }
}
