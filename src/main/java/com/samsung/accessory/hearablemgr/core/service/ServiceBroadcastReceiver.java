/*
 * Routes broadcast intents to one of four handlers, chosen by kind, which is fixed at construction
 * together with the target object. register adds the actions each kind listens for, and onReceive
 * switches on that same kind. FOTA intents are re-posted to the FOTA service's handler, and
 * database updates re-run background switching against the device list. Retail-demo requests read
 * or set earbud properties and answer the calling package. Spatial-audio intents update the stored
 * settings or pass link changes to the head tracking core. The spatial setting, database and
 * retail property handlers catch their own failures, then log them or send them back as error
 * responses.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;

import debug.DebugLog;
import app.log.DeviceUtils;
import app.accessory.auth.FilteredReceiver;
import app.attic.search.AtticManager;
import app.analytics.AtticHelper;
import app.main.RetailSupportHelper;
import app.device.DeviceState;
import app.command.message.NoiseControlMessage;
import app.bluetooth.SpatialAudioFeature;
import app.service.headtracking.HeadTrackingService;

import java.util.ArrayList;

public final class ServiceBroadcastReceiver
        extends FilteredReceiver {
    // 0: FOTA, 1: UHM database, 2: retail experience app, otherwise: spatial audio settings
    public final int kind;
    /**
     * Cast inside onReceive to the type that kind expects: FotaManager, AtticManager,
     * RetailSupportHelper or SpatialSensorManagerImpl. A mismatched pair fails with a
     * ClassCastException on the first intent received.
     */
    public final Object target;

    public ServiceBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int choice;
        String str;
        boolean equals;
        switch (kind) {
            default: {
                // The string returned here is compared against action names below to pick the
                // branch.
                str = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_SpatialSensorManagerImpl");
                equals = str.equals("com.samsung.accessory.hearablemgr.core.service.SpatialSettingBundle.ACTION_SPATIAL_AUDIO_SETTING_BUNDLE_UPDATED");
                SpatialSensorManagerImpl impl = (SpatialSensorManagerImpl) target;
                // Bundle branch: each key and value of extra_bundle is logged, and a missing
                // bundle raises a NullPointerException that the catch below only logs.
                if (equals) {
                    try {
                        BaseBundle bundle = intent.getBundleExtra("extra_bundle");
                        if (bundle == null) {
                            throw new NullPointerException("bundle == null");
                        }
                        for (String key : bundle.keySet()) {
                            DeviceUtils.logDebugOrInfo("Attic_SpatialSettingBundle", "printBundle() : " + key + " = " + bundle.get(key));
                        }
                        impl.getClass();
                    } catch (Throwable e) {
                        e.printStackTrace();
                        Log.e("Attic_SpatialSensorManagerImpl", "onReceive() : Exception : " + e);
                    }
                } else {
                    // Actions other than the two setting actions fall through to the link branch
                    // further down. That branch runs only when spatial audio is supported and the
                    // head tracking handler is not null, and it sends any action other than
                    // ACTION_DEVICE_CONNECTED as down.
                    if (str.equals("com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.ACTION_SPATIAL_AUDIO_SETTING_UPDATED")) {
                        try {
                            // Without extra_value nothing is stored; the thrown exception is
                            // caught and logged below.
                            if (!intent.hasExtra("extra_value")) {
                                throw new Exception("EXTRA_VALUE == null");
                            }
                            // The main switch is written into the status helper's Bundle before
                            // the support check, so it is stored even on a device where spatial
                            // audio is unsupported.
                            boolean enabled = intent.getBooleanExtra("extra_value", false);
                            ((Bundle) impl.statusHelper.target).putBoolean("extra_main_setting", enabled);
                            // extra_head_tracking is optional; when it is absent, the stored head
                            // tracking value is left unchanged.
                            if (intent.hasExtra("extra_head_tracking")) {
                                ServiceCallbacks callbacks = impl.statusHelper;
                                boolean headTracking = intent.getBooleanExtra("extra_head_tracking", false);
                                ((Bundle) callbacks.target).putBoolean("extra_head_tracking", headTracking);
                            }
                            DeviceUtils.logDebugOrInfo("Attic_SpatialSensorManagerImpl", "onReceive() : onSettingUpdated() : " + enabled);
                            SpatialAudioFeature feature = impl.spatialEngine;
                            // Only a supported device forwards the new value, as message 1
                            // carrying a Boolean; a null handler drops it without error.
                            if (feature.supported) {
                                Handler handler = ((HeadTrackingService) feature.tracker).handler;
                                if (handler != null) {
                                    handler.obtainMessage(1, new Boolean(enabled)).sendToTarget();
                                }
                            } else {
                                // The unsupported case logs and then throws into the catch below,
                                // so the sender of the broadcast never sees the failure.
                                com.bumptech.glide.e_2.j("ShtCore", "onSettingUpdated : Failed - not supported");
                                throw new UnsupportedOperationException("Spatial audio not supported on this device");
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            Log.e("Attic_SpatialSensorManagerImpl", "onReceive() : Exception : " + e);
                        }
                    } else if (impl.spatialEngine.supported && ((HeadTrackingService) impl.spatialEngine.tracker).handler != null) {
                        // The earbuds' link reaches the head tracking core as its messages 2 (up) and 3 (down).
                        boolean up = str.equals(CoreServiceController.ACTION_DEVICE_CONNECTED);
                        ((HeadTrackingService) impl.spatialEngine.tracker).handler.obtainMessage(up ? 2 : 3, impl.deviceInfo.deviceState.address).sendToTarget();
                    }
                }
                return;
            }
            case 2: {
                str = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_RetailExperienceAppSupport");
                // The action is matched by hash first and then confirmed with equals, so a
                // different string with a matching hash still gets -1. The result is 0 for the
                // status request, 1 for get property, 2 for set property, and -1 for anything
                // else, which is ignored.
                int hashCode = str.hashCode();
                if (hashCode != -2056137103) {
                    if (hashCode != -1302843835) {
                        if (hashCode != 246148793) {
                            choice = -1;
                        } else {
                            choice = str.equals("com.samsung.accessory.atticmgr.ACTION_RETAIL_SET_PROPERTY") ? 2 : -1;
                        }
                    } else {
                        choice = str.equals("com.samsung.accessory.atticmgr.ACTION_RETAIL_GET_PROPERTY") ? 1 : -1;
                    }
                } else {
                    choice = str.equals("com.samsung.accessory.atticmgr.ACTION_GET_STATUS_WEARING_AND_CONNECTION") ? 0 : -1;
                }
                RetailSupportHelper retailSupportHelper = (RetailSupportHelper) target;
                if (choice == 0) {
                    retailSupportHelper.getClass();
                    DeviceUtils.logDebugOrInfo("Attic_RetailExperienceAppSupport", "handleActionGetStatusDevice()");
                    String stringExtra = intent.getStringExtra("package_name");
                    RetailSupportHelper.getIntExtraOrNull(intent, "request_id");
                    // A given package_name replaces the static RetailSupportHelper.targetPackage
                    // and stays there for later requests; without one, the previous value is kept.
                    if (stringExtra != null) {
                        RetailSupportHelper.targetPackage = stringExtra;
                    }
                    CoreServiceController core = Application.coreService;
                    DeviceState deviceState = core.deviceState;
                    boolean connected = core.connected;
                    Context context2 = (Context) retailSupportHelper.first;
                    // When disconnected, the connection status is sent as -1 and the wearing
                    // status as null, without reading deviceState.
                    if (connected) {
                        RetailSupportHelper.sendConnectionStatus(context2, core.getConnectionState());
                        RetailSupportHelper.sendWearingStatus(context2, deviceState);
                    } else {
                        RetailSupportHelper.sendConnectionStatus(context2, -1);
                        RetailSupportHelper.sendWearingStatus(context2, null);
                    }
                } else if (choice == 1) {
                    retailSupportHelper.getClass();
                    DeviceUtils.logDebugOrInfo("Attic_RetailExperienceAppSupport", "handleActionGetProperty()");
                    String stringExtra = intent.getStringExtra("package_name");
                    Integer requestId = RetailSupportHelper.getIntExtraOrNull(intent, "request_id");
                    try {
                        // The checks run in this order: shop demo, package name, connection. The
                        // first one that fails supplies the error message.
                        if (!AtticHelper.isShopDemo((Context) retailSupportHelper.first)) {
                            throw new Exception("Not shop demo");
                        }
                        if (stringExtra == null) {
                            throw new Exception("'package_name' extra field is mandatory.");
                        }
                        CoreServiceController core = Application.coreService;
                        DeviceState deviceState = core.deviceState;
                        if (core.connected) {
                            retailSupportHelper.sendGetPropertyResponse(stringExtra, requestId, null, deviceState);
                        } else {
                            throw new Exception("Not ready");
                        }
                    } catch (Throwable th) {
                        // The response is sent even on failure, with the exception message and a
                        // null device state; stringExtra and requestId may be null here.
                        retailSupportHelper.sendGetPropertyResponse(stringExtra, requestId, th.getMessage(), null);
                    }
                } else if (choice == 2) {
                    retailSupportHelper.getClass();
                    String stringExtra = intent.getStringExtra("package_name");
                    Integer requestId = RetailSupportHelper.getIntExtraOrNull(intent, "request_id");
                    Boolean spatialAudio;
                    try {
                        // Each optional boolean extra becomes null when it is absent, and also
                        // when reading it throws, so an unreadable value counts as not given.
                        if (intent.hasExtra("360_audio")) {
                            spatialAudio = intent.getBooleanExtra("360_audio", false);
                        } else {
                            spatialAudio = null;
                        }
                    } catch (Throwable th) {
                        spatialAudio = null;
                    }
                    Boolean headTracking;
                    try {
                        if (intent.hasExtra("head_tracking")) {
                            headTracking = intent.getBooleanExtra("head_tracking", false);
                        } else {
                            headTracking = null;
                        }
                    } catch (Throwable th) {
                        headTracking = null;
                    }
                    Integer equalizer = RetailSupportHelper.getIntExtraOrNull(intent, "equalizer");
                    Integer noiseControl = RetailSupportHelper.getIntExtraOrNull(intent, "noise_canceling");

                    CoreServiceController core;
                    DeviceState deviceState;

                    DeviceUtils.logDebugOrInfo("Attic_RetailExperienceAppSupport", "handleActionSetProperty() : packageName - " + stringExtra +
                            ", requestId-" + requestId + ", _360_audio-" + spatialAudio + ", head_tracking-" + headTracking +
                            ", equalizer-" + equalizer + " , noise_canceling-" + noiseControl);
                    try {
                        if (!AtticHelper.isShopDemo((Context) retailSupportHelper.first)) {
                            throw new Exception("Not shop demo");
                        }
                        if (stringExtra == null) {
                            throw new Exception("'package_name' extra field is mandatory.");
                        }
                        core = Application.coreService;
                        deviceState = core.deviceState;
                        if (!core.connected) {
                            throw new Exception("Not ready");
                        }
                        // When no property is given, nothing is changed, but a success response is
                        // still sent.
                        if (spatialAudio != null || headTracking != null || equalizer != null || noiseControl != null) {
                            // equalizer presets are 0..5
                            if (equalizer != null && (equalizer < 0 || equalizer >= 6)) {
                                throw new Exception("Equalizer not support");
                            }
                            // Noise control accepts 0, 1 or 2. Both range checks run before any
                            // state is written, so one bad value leaves every property untouched.
                            if (noiseControl != null && (noiseControl < 0 || noiseControl > 2)) {
                                throw new Exception("Noise cancel not support");
                            }
                            if (spatialAudio != null) {
                                deviceState.spatialAudioEnabled = spatialAudio;
                            }
                            if (headTracking != null) {
                                deviceState.headTrackingEnabled = headTracking;
                            }
                            // The spatial state is pushed and broadcast even when only equalizer
                            // or noise control was given, using the values currently stored.
                            SpatialAudioActivity.sendSpatialAudioState(deviceState);
                            SpatialSensorManager.notifySpatialSettingUpdated(deviceState.spatialAudioEnabled);
                            if (equalizer != null) {
                                deviceState.equalizerType = equalizer;
                            }
                            if (noiseControl != null) {
                                deviceState.noiseControlMode = noiseControl;
                            }
                            // Equalizer and noise control are both re-sent on every set, using
                            // stored values for whichever was not given. Example: equalizer=3
                            // alone sends NoiseControlMessage(3, 4), then the unchanged noise mode
                            // with argument 1.
                            EqualizerActivity.sendPresetEvent(deviceState.equalizerType);
                            int preset = deviceState.equalizerType;
                            CoreServiceController core1 = Application.coreService;
                            core1.deviceState.equalizerType = preset;
                            core1.sendMessage(new NoiseControlMessage((byte) preset, 4));
                            Application.coreService.sendMessage(new NoiseControlMessage((byte) deviceState.noiseControlMode, 1));
                        }

                        retailSupportHelper.sendSetPropertyResponse(requestId, stringExtra, null);
                    } catch (Throwable th) {
                        retailSupportHelper.sendSetPropertyResponse(requestId, stringExtra, th.getMessage());
                    }
                }
                return;
            }
            case 1: {
                AtticManager manager = (AtticManager) target;
                // The manager's lock is held for the whole update, including the assignment in
                // finally, so the check and the stored list change together.
                synchronized (manager) {
                    DeviceUtils.logDebugOrInfo("Attic_BgSwitchingManager", "onDatabaseUpdated()");
                    ArrayList paramList = Application.deviceRegistry.getDevices();
                    try {
                        // handleDisconnection runs only when handleConnection returns false, and
                        // then on the same list.
                        if (!manager.handleConnection(paramList)) {
                            manager.handleDisconnection(paramList);
                        }
                    } catch (Throwable e) {
                        Log.e("Attic_BgSwitchingManager", "onDatabaseUpdated() : Exception : " + e);
                    } finally {
                        // the latest list is kept even when handling failed
                        manager.secondary = paramList;
                    }
                }
                return;
            }
            case 0: {
                DeviceUtils.logDebugOrInfo("Attic_FotaManager", "onReceive() : " + intent.getAction());
                // The intent is not handled here; it is posted to the FOTA service's handler, so
                // the work runs on that handler's thread after onReceive returns.
                FotaManager.getService((FotaManager) target).handler.post(new FotaEventTask(0, intent));
            }
        }
    }

    @Override
    public final void register(IntentFilter intentFilter) {
        switch (kind) {
            default:
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.ACTION_SPATIAL_AUDIO_SETTING_UPDATED");
                intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.SpatialSettingBundle.ACTION_SPATIAL_AUDIO_SETTING_BUNDLE_UPDATED");
                intentFilter.addAction(CoreServiceController.ACTION_DEVICE_CONNECTED);
                intentFilter.addAction(CoreServiceController.ACTION_DEVICE_DISCONNECTED);
                return;
            case 1:
                intentFilter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
                return;
            case 2:
                intentFilter.addAction("com.samsung.accessory.atticmgr.ACTION_RETAIL_SET_PROPERTY");
                intentFilter.addAction("com.samsung.accessory.atticmgr.ACTION_RETAIL_GET_PROPERTY");
                intentFilter.addAction("com.samsung.accessory.atticmgr.ACTION_GET_STATUS_WEARING_AND_CONNECTION");
                return;
            case 0:
                // These action names come from FotaManager getters, read each time register runs.
                intentFilter.addAction(FotaManager.getFotaCheckedDateUpdateKey());
                intentFilter.addAction(FotaManager.getUpdateInProgressKey());
                intentFilter.addAction(FotaManager.getFotaBadgeCountKey());
                intentFilter.addAction(FotaManager.getLastUpdateInfoKey());
        }
    }
}
