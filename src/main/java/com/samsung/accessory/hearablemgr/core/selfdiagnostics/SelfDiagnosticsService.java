/*
 * Bound service that hands clients a Messenger around the shared SDClientMessageHandler. onCreate
 * saves the API version info; onBind takes the ConnectionStateManager, marks the holder bound,
 * creates the client handler if none exists, and attaches the buds handler. onUnbind stops any
 * speaker or touch test still pending, tears down the holder state, and drops the connection
 * listeners and receiver. onUnbind depends on connectionStateManager having been set by onBind.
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

public class SelfDiagnosticsService extends Service {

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

        SDUtil.saveApiVersionInfoInSharedPref();
    }



    @Override
    public final IBinder onBind(Intent intent) {
        SDLog.logEnter("SelfDiagnosticsService", "onBind");
        initialize();
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        SDLog.logEnter("SDInstanceHolder", "SDClientMessageHandler");
        // The client handler is created only once per holder instance and reused on later binds.
        if (holder.clientMessageHandler == null) {
            SDLog.logInfoMasked("SDInstanceHolder", "getSDClientMessageHandler", "Create SDClientMessageHandler instance");
            holder.clientMessageHandler = new SDClientMessageHandler();
        }
        SDClientMessageHandler sdClientMessageHandler = holder.clientMessageHandler;
        // The buds handler is fetched again on each bind with the application context.
        sdClientMessageHandler.budsMessageHandler = SDInstanceHolder.getInstance().getSDBudsMessageHandler(this.getApplicationContext());
        return new Messenger(sdClientMessageHandler).getBinder();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        SDLog.logEnter("SelfDiagnosticsService", "onUnbind");
        // doRemainingTask must run before clearInstances, because it reads the pending test
        // requests from the holder instance that clearInstances discards.
        doRemainingTask();
        clearInstances();
        // Set in onBind; an unbind without a prior bind would find it null here.
        ConnectionStateManager manager = this.connectionStateManager;
        manager.listeners.clear();
        // Unregisters on Application.instance, the same context ConnectionStateManager registered
        // the receiver on.
        Application.instance.unregisterReceiver(manager.connectionReceiver);
        return super.onUnbind(intent);
    }

    private void initialize() {
        SDLog.logEnter("SelfDiagnosticsService", "initialize");
        connectionStateManager = SDInstanceHolder.getInstance().getConnectionStateManager(false);
        SDInstanceHolder.getInstance().serviceBound = Boolean.TRUE;
    }

    private void doRemainingTask() {
        // Each pending request is cleared in the holder before its stop or touch request is sent
        // with the stored selection.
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
        // The buds handler is removed from the core service's handler list before the map that
        // holds it is cleared.
        Application.coreService.messageHandlers.remove(holder.instanceMap.get(SDBudsMessageHandler.class));
        holder.instanceMap.clear();
        // The static instance is dropped, but the local holder reference still lets the remaining
        // lines reset the old object's fields.
        SDInstanceHolder.instance = null;
        holder.clientMessageHandler = null;
        holder.serviceBound = Boolean.FALSE;
        holder.requestedJson = null;
    }
}
