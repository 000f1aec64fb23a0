package com.samsung.accessory.hearablemgr.core.service;

import app.device.DeviceState;

/**
 * What the core service hands its parts when they start: spatialConfig goes to the spatial audio
 * engine's initialize (SpatialSensorManagerImpl), the device state whose spatial audio and head
 * tracking switches it follows.
 */
public final class CoreServiceConfig {
    public final DeviceState spatialConfig;

    public CoreServiceConfig(DeviceState spatialConfig) {
        this.spatialConfig = spatialConfig;
    }
}
