/*
 * Broadcast receiver that turns an external software-update request into queued update work. It
 * acts only on the action built from "wearable.SOFTWARE_UPDATE_" plus this app's package name and
 * requires a non-empty caller extra. Unless a device change is blocking, it enqueues
 * FotaUpdateJobIntentService with the INITIALIZE_PULL state and a null message.
 */
package com.samsung.android.torritix.externalevent;

import com.samsung.accessory.hearablemgr.Application;
import androidx.core.app.JobIntentService;

import app.fota.FotaUtils;

import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

import app.fota3.FotaBroadcastReceiver;
import app.fota3.UpdateJobHelper;

import app.log2.Logger2;

import update.FotaUpdateEvent;

public class ExternalEventReceiver extends FotaBroadcastReceiver {

    // The SoftwareUpdate Event intent from external application
    public static final String softwareUpdateAction = "wearable.SOFTWARE_UPDATE_" + Application.instance.getPackageName();

    @Override
    public final void onReceive() {
        // action and intent are inherited from FotaBroadcastReceiver, since they are not declared
        // here.
        Logger2.debug("Receive broadcast message:" + action);

        if (softwareUpdateAction.equals(action)) {
            String callingPackage = intent.getStringExtra("caller");
            // The caller is only checked and logged; a missing or empty value drops the request.
            if (TextUtils.isEmpty(callingPackage)) {
                Logger2.warn("caller is empty, return");
                return;
            }

            Logger2.debug("caller: " + callingPackage);
            Logger2.debug("");

            FotaUpdateEvent updateState = FotaUpdateEvent.INITIALIZE_PULL;

            // While a device change is in progress, the request is handed to handleDeviceChange
            // and no update work is queued.
            if (FotaUtils.isDeviceChangeBlocked()) {
                Logger2.warn("in changed device progress");
                FotaUtils.handleDeviceChange();
                return;
            }

            Intent newIntent = new Intent(Application.instance, FotaUpdateJobIntentService.class);
            newIntent.putExtra("update_state", updateState);
            newIntent.putExtra("msg", (String) null);
            newIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            // JobIntentService requires a given job id to always be used with the same service
            // class, so this id must stay tied to FotaUpdateJobIntentService.
            JobIntentService.enqueueWork(Application.instance,
                    FotaUpdateJobIntentService.class,
                    UpdateJobHelper.updateJob.jobId,
                    newIntent);
        } else {
            Logger2.warn("not acceptable intent, do nothing");
        }
    }
}
