package com.samsung.android.fotaagent;

import com.samsung.accessory.hearablemgr.Application;
import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.core.util.Pair;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import action.DeviceAction;
import app.fota.FotaUtils;
import app.fota3.UpdateJobHelper;
import app.fotastate.FotaStateEvent;
import app.log.DeviceUtils;
import app.log2.Logger2;
import com.samsung.android.fotaagent.register.InitDeviceWork$InitDeviceWorker;
import fota.ConnectionSettings;
import register.FotaDeviceInfo;
import register.RegisterStateHolder;
import update.FotaUpdateEvent;

/**
 * The register job: brings the device from not known (registration state 0) through the
 * earbuds' information taken (2) to registered with the update server, and registers the push id.
 */
public class FotaRegisterJobIntentService extends JobIntentService {

    public static final int jobId = UpdateJobHelper.registerJob.jobId;

    /** The service running the current registration, handed to InitDeviceWork's worker. */
    private static FotaRegisterJobIntentService current;

    @Override
    protected void onHandleWork(Intent intent) {
        FotaDeviceInfo registerType = (FotaDeviceInfo) intent.getSerializableExtra("registerType");
        current = this;
        handleRegisterEvent(registerType == null ? FotaDeviceInfo.DEVICE : registerType, FotaStateEvent.CHECK_NEXT_STATE);
    }

    public static void handleRegisterEvent(FotaDeviceInfo registerType, FotaStateEvent event) {
        Logger2.debug("register " + registerType + ": " + event);
        if (event == FotaStateEvent.DEVICE_INITIALIZATION_FAILED) {
            Logger2.warn("device initialization failed, register again on the next start");
            return;
        }
        if (ConnectionSettings.getRegistrationState() == 0) {
            // The earbuds' information is taken by InitDeviceWork's worker, which calls back here.
            RegisterStateHolder.instance.workResult = new Pair<>(registerType, current);
            WorkManager.getInstance(Application.instance).enqueue(new OneTimeWorkRequest.Builder(InitDeviceWork$InitDeviceWorker.class).build());
            return;
        }
        if (registerType == FotaDeviceInfo.PUSH) {
            ConnectionSettings.clearRegId(FotaUtils.isChinaRegion() ? 1 : 2);
            Logger2.debug("push registered");
            return;
        }
        if (!FotaUtils.isRegistrationComplete()) {
            ConnectionSettings.setRegistrationStatus(1);
            Logger2.debug("device registered, start polling");
            DeviceUtils.startFotaUpdate(FotaUpdateEvent.INITIALIZE_POLLING);
            // The registered earbuds are connected to the agent, as on each of their connections.
            new DeviceAction(0).flushPending();
        }
    }
}
