/*
 * Handles the polling alarm broadcast for a registered device, acting only on the polling-time
 * action. When the stored polling time has passed, one of two things happens. If a device change
 * is blocked, it hands off to device-change handling. Otherwise it enqueues an INITIALIZE_POLLING
 * update job on FotaUpdateJobIntentService.
 */
package com.samsung.android.fotaagent;

import com.samsung.accessory.hearablemgr.Application;
import androidx.core.app.JobIntentService;

import app.fota.FotaUtils;

import android.content.Intent;


import app.fota3.UpdateJobHelper;
import app.fota3.FotaBroadcastReceiver;

import app.log2.Logger2;

import account.profile.BaseSettingsPage;

import update.FotaUpdateEvent;

public class PollingReceiver extends FotaBroadcastReceiver {

    @Override
    public final void onReceive() {
        Logger2.info("Receive broadcast message:" + this.action);
        // Unregistered devices stop here, before the action is compared, so no alarm does any work
        // until registration completes.
        if (!FotaUtils.isRegistrationComplete()) {
            Logger2.warn("device is not registered, do nothing");
            return;
        }
        if ("sec.torritix.action.POLLING_TIME".equals(this.action)) {
            Logger2.debug("");
            // Alarms that fire before the saved polling time are dropped without enqueuing work.
            if (!BaseSettingsPage.isPollingTimePassed()) {
                Logger2.debug("not passed polling time, do not process FOTA by Polling Alarm");
                return;
            }
            Logger2.debug("passed polling time, process FOTA by Polling Alarm");
            FotaUpdateEvent updateEvent = FotaUpdateEvent.INITIALIZE_POLLING;
            // A blocked device change takes priority, so handleDeviceChange runs instead and no
            // polling job is enqueued.
            if (FotaUtils.isDeviceChangeBlocked()) {
                Logger2.warn("in changed device progress");
                FotaUtils.handleDeviceChange();
                return;
            }
            Intent intent = new Intent(Application.instance, FotaUpdateJobIntentService.class);
            intent.putExtra("update_state", updateEvent);
            intent.putExtra("msg", (String) null);
            // Stopped packages are also matched.
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            // The job id comes from UpdateJobHelper.updateJob, because JobIntentService expects
            // the same id for every enqueue to the same service class.
            JobIntentService.enqueueWork(Application.instance, FotaUpdateJobIntentService.class, UpdateJobHelper.updateJob.jobId, intent);
        }
    }
}
