/*
 * Same bind lifecycle as SelfDiagnosticsService, line for line. It logs under the tag
 * "SelfDiagnosticsService", so its log lines cannot be told apart from that service's. onBind
 * wires the shared SDClientMessageHandler into a Messenger, and onUnbind stops pending tests,
 * resets SDInstanceHolder and removes the connection receiver. connectionStateManager is only set
 * in onBind and is dereferenced in onUnbind.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler.SDBudsMessageHandler;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler.SDClientMessageHandler;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDBudsMessageSenderUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;

public class SelfDiagnosticsServiceUI8x extends Service {
    public ConnectionStateManager connectionStateManager = null;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed while started.
        return START_STICKY;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        SDLog.logEnter("SelfDiagnosticsService", "onCreate");
        // Saves API version info once per service creation, not per bind.
        SDUtil.saveApiVersionInfoInSharedPref();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        SDLog.logEnter("SelfDiagnosticsService", "onBind");
        initialize();
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        SDLog.logEnter("SDInstanceHolder", "SDClientMessageHandler");
        // The holder keeps one client handler across binds; a new one is created only after
        // clearInstances has run.
        if (holder.clientMessageHandler == null) {
            SDLog.logInfoMasked("SDInstanceHolder", "getSDClientMessageHandler", "Create SDClientMessageHandler instance");
            holder.clientMessageHandler = new SDClientMessageHandler();
        }
        SDClientMessageHandler sdClientMessageHandler = holder.clientMessageHandler;
        // The buds handler is fetched from the holder on every bind with the application context.
        sdClientMessageHandler.budsMessageHandler = SDInstanceHolder.getInstance().getSDBudsMessageHandler(this.getApplicationContext());
        // Each bind gets a new Messenger wrapping the same handler.
        return new Messenger(sdClientMessageHandler).getBinder();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        SDLog.logEnter("SelfDiagnosticsService", "onUnbind");
        // doRemainingTask runs first because the test requests live in the holder that
        // clearInstances discards.
        doRemainingTask();
        clearInstances();
        ConnectionStateManager manager = this.connectionStateManager;
        manager.listeners.clear();
        // Unregisters on Application.instance, matching the context used at registration.
        Application.instance.unregisterReceiver(manager.connectionReceiver);
        return super.onUnbind(intent);
    }

    private void initialize() {
        SDLog.logEnter("SelfDiagnosticsService", "initialize");
        // The manager comes from the holder, so a listener added by another holder user is reached
        // too.
        connectionStateManager = SDInstanceHolder.getInstance().getConnectionStateManager(false);
        SDInstanceHolder.getInstance().serviceBound = Boolean.TRUE;
    }

    private void doRemainingTask() {
        // Each pending request is cleared before its stop or touch request is sent with the stored
        // selection.
        if (SDInstanceHolder.getInstance().speakerTestRequest != null) {
            ClientRequestFormat speakerTestRequest = SDInstanceHolder.getInstance().speakerTestRequest;
            SDInstanceHolder.getInstance().speakerTestRequest = null;
            SDLog.logInfoMasked("SelfDiagnosticsService", "doRemainingTask",
                    "TEST_ITEM_SPEAKER speakerTestRequestedJson " + speakerTestRequest.toString());
            SDBudsMessageSenderUtil.sendSpeakerTestStopRequest(speakerTestRequest.getTestContent().getSelection());
        }
        if (SDInstanceHolder.getInstance().touchTestRequest != null) {
            ClientRequestFormat touchTestRequest = SDInstanceHolder.getInstance().touchTestRequest;
            SDInstanceHolder.getInstance().touchTestRequest = null;
            SDLog.logInfoMasked("SelfDiagnosticsService", "doRemainingTask",
                    "TEST_TOUCH touchTestRequestJson " + touchTestRequest.toString());
            SDBudsMessageSenderUtil.sendTouchTestRequest(touchTestRequest.getTestContent().getSelection());
        }
    }

    private void clearInstances() {
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        // The buds handler is taken out of the core service's handler list while the map still
        // holds it.
        Application.coreService.messageHandlers.remove(holder.instanceMap.get(SDBudsMessageHandler.class));
        holder.instanceMap.clear();
        // The static instance is dropped; the local holder reference still resets the old object's
        // remaining fields.
        SDInstanceHolder.instance = null;
        holder.clientMessageHandler = null;
        holder.serviceBound = Boolean.FALSE;
        holder.requestedJson = null;
    }
}
