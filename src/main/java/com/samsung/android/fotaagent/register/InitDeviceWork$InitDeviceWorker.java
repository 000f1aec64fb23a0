/*
 * Worker that continues device registration using a pair stored in RegisterStateHolder's shared
 * instance: the first element is the register type and the second the job service. When the stored
 * registration state is 0, it installs a FotaInitCallback as FotaMainManager's shared callback,
 * refreshes the core service's device info, and hands the device identifiers to initClient through
 * a FotaConfigurator. The pair must be stored before the work runs, or the worker reports failure.
 */
package com.samsung.android.fotaagent.register;

import androidx.work.ListenableWorker.Result;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import androidx.core.util.Pair;

import fota.ConnectionSettings;

import register.FotaDeviceInfo;
import register.RegisterStateHolder;

import app.log2.Logger2;

import fota.config.FotaConfigurator;

import app.device.DeviceInfoHolder;

import app.fota.FotaUtils;

import app.fota2.FotaMainManager;

import app.fota3.FotaInitCallback;

import app.log.DeviceUtils;

public class InitDeviceWork$InitDeviceWorker extends Worker {

    public InitDeviceWork$InitDeviceWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Result doWork() {
        RegisterStateHolder stateHolder = RegisterStateHolder.instance;
        if (stateHolder.workResult != null) {
            Logger2.debug("Scheduling is done. Do next operation");
            Pair object = stateHolder.workResult;

            FotaDeviceInfo registerType = (FotaDeviceInfo) object.first;
            Logger2.debug("scheduled registerType: " + registerType);

            FotaRegisterJobIntentService service = (FotaRegisterJobIntentService) object.second;
            // 0 is the only state that triggers initialization. Any other value counts as already
            // registered and still ends in success.
            if (ConnectionSettings.getRegistrationState() == 0) {
                Logger2.debug("initializing device to register");
                FotaInitCallback initCallback = new FotaInitCallback(service, registerType);
                DeviceUtils.logDebugOrInfo("Attic_FotaRequestController", "initializeDeviceInfo");
                // The callback is stored in the shared field before the refresh and read back from
                // that field afterwards. Whatever the field holds at that point is what receives
                // initClient.
                FotaMainManager.fotaCallback = initCallback;
                // Refreshing first lets the configurator built below get current field values.
                Application.coreService.deviceInfo.refresh();
                FotaUtils callback = FotaMainManager.fotaCallback;
                DeviceInfoHolder deviceInfo = Application.coreService.deviceInfo;
                String deviceId = (String) deviceInfo.deviceId;
                String modelName = (String) deviceInfo.modelName;
                String salesCode = (String) deviceInfo.salesCode;
                String firmwareVersion = (String) deviceInfo.firmwareVersion;
                String serialNumber = (String) deviceInfo.serialNumber;
                // The constructor takes serialNumber before firmwareVersion, which is the reverse
                // of the order the two fields are read above.
                callback.initClient(new FotaConfigurator(deviceId, modelName, salesCode, serialNumber, firmwareVersion));
            } else {
                Logger2.debug("already registered device");
            }

            return Result.success();
        } else {
            Logger2.warn("Abnormal case. workResult is empty");
        }

        // Reached only when workResult is null.
        return Result.failure();
    }
}
