/*
 * Receives the outcome of FOTA device-info initialization for one device and reports it to
 * FotaRegisterJobIntentService as a registration event. handleRequest resets the registration
 * state to 0 and posts DEVICE_INITIALIZATION_FAILED. sendRequest applies the configurator's
 * accessory info and rebuilds the shared RequestFactory.current. It then sets the state to 2 and
 * posts CHECK_NEXT_STATE.
 */
package app.fota3;

import app.fota.FotaUtils;
import register.FotaDeviceInfo;
import app.fotastate.FotaStateEvent;
import app.log2.Logger2;
import app.request.RequestFactory;

import com.samsung.accessory.hearablemgr.core.service.ServiceCallbacks;
import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import fota.ConnectionSettings;
import fota.config.ErrorCode;
import fota.config.FotaConfigurator;

public final class FotaInitCallback extends FotaUtils {

    public final FotaRegisterJobIntentService service;
    public final FotaDeviceInfo deviceInfo;

    public FotaInitCallback(final FotaRegisterJobIntentService service, final FotaDeviceInfo deviceInfo) {
        super();
        this.service = service;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final void handleRequest(final ErrorCode errorCode) {
        final FotaDeviceInfo deviceInfo = this.deviceInfo;
        Logger2.logDebug("initializeDeviceInfo : failed by " + deviceInfo);
        // The state is written before the event is handed on, so the event is processed with
        // registration already at 0.
        ConnectionSettings.setRegistrationState(0);
        FotaStateEvent event = FotaStateEvent.DEVICE_INITIALIZATION_FAILED;
        int i = FotaRegisterJobIntentService.jobId;
        service.getClass();
        FotaRegisterJobIntentService.handleRegisterEvent(deviceInfo, event);
    }

    @Override
    public final void sendRequest(final FotaConfigurator fotaConfigurator) {
        final FotaDeviceInfo deviceInfo = this.deviceInfo;
        Logger2.logDebug("initializeDeviceInfo : succeeded by " + deviceInfo);
        new ServiceCallbacks(10);
        ServiceCallbacks.applyGlideConfig(fotaConfigurator.accessoryInfo);
        // Replaces the static RequestFactory.current, so every later reader gets the rebuilt
        // default; the next line logs the new value.
        RequestFactory.current = RequestFactory.createDefault();
        Logger2.logDebug("reloaded type: " + RequestFactory.current);
        // As on the failure path, the state is set before the event is posted.
        ConnectionSettings.setRegistrationState(2);
        final FotaStateEvent event = FotaStateEvent.CHECK_NEXT_STATE;
        int i = FotaRegisterJobIntentService.jobId;
        service.getClass();
        FotaRegisterJobIntentService.handleRegisterEvent(deviceInfo, event);
    }
}
