/*
 * One ServiceConnection implementation serves three owners selected by type: 0 for a
 * SendLMSHelper, 1 for an XdmService, and any other value for DeviceCapabilities. On connect, type
 * 0 wraps the binder as an SaService, installs a ServiceDeathRecipient and requests a token; type
 * 1 only sets a connected flag; the default marks capabilities connected, subscribes to game
 * resume and pause events and refreshes. On disconnect each owner's connected state is cleared,
 * and for type 0 the service and recipient are nulled.
 */
package app.accessory.auth;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import account.SaService;
import account.SaServiceProxy;
import account.SaServiceStub;
import callback.ServiceDeathRecipient;
import app.feature.DeviceCapabilities;
import game.service.GosService;
import game.service.GosServiceProxy;
import game.service.GosServiceStub;
import app.log.DeviceUtils;
import app.log2.Logger2;
import xdm.XdmService;

import com.samsung.accessory.hearablemgr.Application;

import org.json.JSONObject;

public final class ServiceConnectionHandler implements ServiceConnection {
    /**
     * Fixes how target is cast in both callbacks; a type that does not match the target's class
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public ServiceConnectionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        Object gosService = null;
        // Stays true, so resultOk ends up true exactly when subscribeEvents returns a non-null
        // string.
        boolean result = true;
        switch (this.type) {
            case 0: {
                Log.i("Attic_SendLMSHelper", "mServiceConnection.onServiceConnected() SA service is bound...");
                SendLMSHelper client = (SendLMSHelper) this.target;
                // Reads the stub's static field so that its class is initialised.
                int saStub = SaServiceStub.DEFAULT_TRANSACTION;
                SaService saService = null;
                // A null binder leaves samsungService null.
                if (binder != null) {
                    // A local interface is returned when the service runs in this process;
                    // otherwise the binder is wrapped in a proxy.
                    IInterface iInterface = binder.queryLocalInterface("com.msc.sa.aidl.ISAService");
                    if (iInterface != null && (iInterface instanceof SaService)) {
                        saService = (SaService) iInterface;
                    } else {
                        SaServiceProxy proxy = new SaServiceProxy();
                        proxy.remote = binder;
                        saService = proxy;
                    }
                }
                client.samsungService = saService;

                ((SendLMSHelper) this.target).connection = new ServiceDeathRecipient((SendLMSHelper) this.target);
                ((SendLMSHelper) this.target).requestToken();
                return;
            }
            case 1: {
                Logger2.d("XDMService onServiceConnected");
                ((XdmService) this.target).connected = true;
                return;
            }
        }
        // Reached only for types other than 0 and 1.
        DeviceUtils.logDebugOrInfo("Attic_GameModeManager", "onServiceConnected() : " + componentName);
        DeviceCapabilities capabilities = (DeviceCapabilities) this.target;
        capabilities.connected = true;
        // Reads the stub's static field so that its class is initialised.
        int gosStub = GosServiceStub.DEFAULT_TRANSACTION;
        if (binder != null) {
            IInterface gosInterface = binder.queryLocalInterface("com.samsung.android.game.gos.IGosService");
            if (gosInterface != null && (gosInterface instanceof GosService)) {
                gosService = (GosService) gosInterface;
            } else {
                GosServiceProxy proxy = new GosServiceProxy();
                proxy.remote = binder;
                gosService = proxy;
            }
        }
        // With a null binder gosService stays null, the call throws, and the catch leaves resultOk
        // unchanged.
        try {
            JSONObject request = new JSONObject();
            request.put("events", "GAME_RESUMED,GAME_PAUSED");
            request.put("intent_action_name", "com.samsung.android.game.gos.ACTION_GAME_RESUME_PAUSE");
            request.put("subscriber_name", Application.instance.getPackageName());
            String requestJson = request.toString();
            String subscribeEvents = ((GosServiceProxy) gosService).subscribeEvents(requestJson);
            // For example, a reply of "{}" sets resultOk true and a null reply sets it false.
            capabilities.resultOk = subscribeEvents == null ? false : result;
            DeviceUtils.logDebugOrInfo("Attic_GameModeManager", "onServiceConnected() : result=" + subscribeEvents);
        } catch (Throwable error) {
            error.printStackTrace();
            Log.e("Attic_GameModeManager", "onServiceConnected() : error=" + error);
        }
        // Runs whether the subscription succeeded, returned null or threw.
        capabilities.refresh();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.type) {
            case 0: {
                Log.i("Attic_SendLMSHelper", "mServiceConnection.onServiceDisconnected() SA service is unbound...");
                ((SendLMSHelper) this.target).samsungService = null;
                ((SendLMSHelper) this.target).connection = null;
                return;
            }
            case 1: {
                Logger2.d("XDMService onServiceDisconnected");
                ((XdmService) this.target).connected = false;
                return;
            }
        }
        DeviceUtils.logDebugOrInfo("Attic_GameModeManager", "onServiceDisconnected() : " + componentName);
        ((DeviceCapabilities) this.target).connected = false;
    }
}
