/*
 * Wraps a SpatialSensorManagerImpl and offers static entry points that reach it through
 * Application.coreService. notifySpatialSettingUpdated broadcasts the main spatial audio switch
 * together with the current head tracking flag, and the spatial branch of ServiceBroadcastReceiver
 * reads both back from that broadcast. getGyroCalibrator logs the impl's calibrator and returns
 * it.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;

import app.accessory.auth.DeviceUtil;
import app.delegate.DelegateHolder;
import app.log.DeviceUtils;

public final class SpatialSensorManager {
    public final SpatialSensorManagerImpl spatialManager;

    /**
     * Builds its own impl from the context, core controller and connection manager; the other
     * constructor takes one that already exists.
     */
    public SpatialSensorManager(final Context appContext, final CoreServiceController coreServiceController, final SppConnectionManager connectionStatus) {
        spatialManager = new SpatialSensorManagerImpl(appContext, coreServiceController, connectionStatus);
    }

    /**
     * Requires Application.coreService and its spatialSensorManager to be set. Head tracking is
     * not passed in; it is read from deviceState when the broadcast is built.
     */
    public static void notifySpatialSettingUpdated(final boolean b) {
        final SpatialSensorManagerImpl spatialMgr = Application.coreService.spatialSensorManager.spatialManager;
        spatialMgr.getClass();
        DeviceUtils.logDebugOrInfo("Attic_SpatialSensorManagerImpl", "notifySpatialAudioSettingUpdated() : " + b);
        final Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.ACTION_SPATIAL_AUDIO_SETTING_UPDATED");
        intent.putExtra("extra_value", b);
        intent.putExtra("extra_head_tracking", spatialMgr.deviceInfo.deviceState.headTrackingEnabled);
        DeviceUtil.sendBroadcast(Application.instance, intent);
    }

    public static DelegateHolder getGyroCalibrator() {
        final DelegateHolder delegateHolder = Application.coreService.spatialSensorManager.spatialManager.gyroCalibrator;
        DeviceUtils.logDebugOrInfo("Attic_SpatialSensorManagerImpl", "getGyroCalibrator() : " + DeviceUtil.toLogString(delegateHolder));
        return delegateHolder;
    }

    public SpatialSensorManager(final SpatialSensorManagerImpl spatialManager) {
        this.spatialManager = spatialManager;
    }
}
