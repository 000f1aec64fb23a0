/*
 * Asks a plugin information service, found by intent action, which app updates are available and
 * reports the answer through IAppUpdateListener as two update flags plus error and runtime-check
 * markers. subscribe() resolves the service and binds subscribeConnection, which on connect sends
 * request code 1001 with a reply Messenger whose handler runs on subscribeThread and parses the
 * 2001 reply. runtimeConnection works the same way on runtimeThread, sends requestData under the
 * current requestCode, and expects a 2003 reply. A failed or unreadable runtime reply, while the
 * static runtimeBound flag is set, unbinds the runtime connection and falls back to subscribe().
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.SDManageRequest;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

import app.noise.UhmFwUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginInformationListener {
    /**
     * Used for package queries, binding and unbinding, and handed to the subscribe handler for
     * comparing package names.
     */
    public final Context context;
    /**
     * Loopers for the two reply handlers; neither thread is started in the constructor, only once
     * its connection comes up.
     */
    public final HandlerThread runtimeThread;
    public final HandlerThread subscribeThread;
    /**
     * Empty when created; in the code here it is attached as payload only to runtime requests.
     */
    public final Bundle requestData;
    /**
     * Static, so shared by every instance; while true, a failed runtime reply unbinds and falls
     * back to subscribe(), and unbindRuntime() clears it before unbinding.
     */
    public static boolean runtimeBound;
    public IAppUpdateListener updateListener;
    /**
     * What code of the next request: 0 until subscribe() sets 1001, and read by whichever
     * connection comes up afterwards.
     */
    public int requestCode = 0;

    /**
     * The SDManageRequest is stored as the IAppUpdateListener, so that type must implement it;
     * every result of this class goes to it.
     */
    public PluginInformationListener(Context context,SDManageRequest listener){
        SDLog.logEnter("PluginInformationListener","create::plugin_update_check");
        this.context = context;
        this.updateListener = listener;
        runtimeThread = new HandlerThread("runTimeHandlerThread");
        subscribeThread = new HandlerThread("subscribeHandlerThread");
        requestData = new Bundle();
    }

    /**
     * Turns an action-only intent into an explicit one, as Android requires for binding a service:
     * it takes the first service the package manager matches and copies the intent with that
     * component set. Returns null when nothing matches; with several matches the choice rests on
     * the order queryIntentServices returns.
     */
    public final Intent resolveIntent(Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentServices(intent, 0);
        if (resolveInfos.size() == 0) {
            return null;
        }
        ResolveInfo resolveInfo = resolveInfos.get(0);
        String packageName = resolveInfo.serviceInfo.packageName;
        String className = resolveInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);

        // The copy keeps the original's action and extras while pinning package and class.
        Intent implicitIntent = new Intent(intent);
        implicitIntent.setComponent(component);
        return implicitIntent;
    }

    //subscribe for receiving update information for all apps
    public final void subscribe(){
        try{
            // Set before binding because onServiceConnected reads this field later and sends it as
            // the message code.
            requestCode = 1001;
            Intent intent = resolveIntent(new Intent("com.samsung.uhm.action.PLUGIN_INFO_SERVICE"));
            // Binding is asynchronous: the request is sent from onServiceConnected, not here.
            context.bindService(intent, subscribeConnection, Context.BIND_AUTO_CREATE);
            SDLog.logInfoMasked("PluginInformationListener","subscribe","service bind complete");
        } catch (Exception e) {
            e.printStackTrace();
            SDLog.logError("PluginInformationListener","subscribe","error subscribing: "+ e.getLocalizedMessage());
            // Any exception from resolving or binding is reported, on the caller's thread, as an
            // error with both update flags false.
            updateListener.onUpdateInformationAvailable(false, false, true, false);
        }
    }

    public final ServiceConnection subscribeConnection = new ServiceConnection() {
        // Held for the life of one connection and cleared on disconnect.
        public Messenger serviceMessenger;
        public Messenger replyMessenger;

        @Override
        public final void onServiceConnected(ComponentName className, IBinder service) {
            SDLog.logInfoMasked("PluginInformationListener","subscribeServiceConnection::onServiceConnected","name: " + className);

            try {
                // The thread must be running before the handler is built, because getLooper()
                // returns null for an unstarted thread. A HandlerThread can be started only once,
                // so a later connection reuses the running thread.
                if (subscribeThread.getState() == Thread.State.NEW) {
                    subscribeThread.start();
                }
                // The binder is wrapped for sending, and the reply handler runs on
                // subscribeThread, so replies are parsed off the calling thread.
                serviceMessenger = new Messenger(service);
                replyMessenger = new Messenger(new SubscribeClientCallbackHandler(context,updateListener, subscribeThread));

                // The request carries only the what code, 1001 after subscribe(), and the reply
                // address the service answers to.
                Message msg = Message.obtain(null, requestCode);
                msg.replyTo = replyMessenger;
                try {
                    serviceMessenger.send(msg);
                    SDLog.logInfoMasked("PluginInformationListener","subscribeServiceConnection::onServiceConnected","send "+ requestData+" for "+ requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    SDLog.logError("PluginInformationListener","subscribeServiceConnection::onServiceConnected","send failed for "+ requestCode+" with "+ e.getLocalizedMessage());
                }
            } catch (Exception e) {
                // Failures here are only logged; the listener gets no error result from this path.
                SDLog.logError("PluginInformationListener","onServiceConnected","exception occurred during subscribeHandlerThread.start "+ e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName className) {
            SDLog.logInfoMasked("PluginInformationListener","subscribeServiceConnection::onServiceDisconnected","name: " + className);
            serviceMessenger = null;
            replyMessenger = null;
            // The binding stays registered and the system reconnects it, so the thread is kept
            // running for the next connection.
        }
    };

    /**
     * Static, so it holds no outer reference; it receives the context and listener through its
     * constructor and runs on the looper of the given thread, which must already be started.
     */
    @SuppressLint("HandlerLeak")
    public static class SubscribeClientCallbackHandler extends Handler {
        public final Context context;
        public final IAppUpdateListener updateListener;

        public SubscribeClientCallbackHandler(Context context,IAppUpdateListener listener, HandlerThread subscribeHandlerThread) {
            super(subscribeHandlerThread.getLooper());
            this.context = context;
            this.updateListener = listener;
        }

        @Override
        public final void handleMessage(Message msg) {
            boolean uhmAppUpdateAvail = false;
            boolean atticMgrAppUpdateAvail = false;

            final IAppUpdateListener listener = updateListener;
            Bundle data = msg.getData();
            // Read before the switch, so it is null for any message without a result string.
            String jsonList = data.getString("result");
            switch (msg.what) {
                // 2001 carries the plugin list as a JSON array string under result.
                case 2001: {
                    SDLog.logInfoMasked("PluginInformationListener","SubscribeClientCallbackHandler::handleMessage","WATCH_PLUGIN_INFO_LIST_RESPONSE_MESSAGE from service, value :"+ data.getString("result"));
                    try {
                        // A missing result becomes a JSONException so it takes the same error path
                        // as malformed JSON.
                        if (jsonList == null) throw new JSONException("result missing");
                        JSONArray mArrayList = new JSONArray(jsonList);
                        String deviceId = "";
                        String packageName = "";
                        String pluginType = "";
                        String isEnabled = "";
                        int isConnected = 0;
                        boolean updateAvailable = false;
                        String pluginPackageName = "";
                        new ArrayList<>();
                        // Each entry must supply all six keys with usable types; one bad entry
                        // throws and the whole reply becomes an error. A matching entry overwrites
                        // its flag, so the last match wins: entries for this app with
                        // updateAvailable true and then false leave the flag false.
                        for (int i = 0; i < mArrayList.length(); i++) {
                            JSONObject mObject = mArrayList.getJSONObject(i);
                            deviceId = mObject.getString("deviceId");
                            packageName = mObject.getString("packageName");
                            pluginType = mObject.getString("pluginType");
                            isEnabled = mObject.getString("isEnabled");
                            isConnected = mObject.getInt("isConnected");
                            updateAvailable = mObject.getBoolean("updateAvailable");

                            SDLog.logInfoMasked("PluginInformationListener","SubscribeClientCallbackHandler::handleMessage","deviceId: "+deviceId +" // packageName : "+packageName+" // pluginType : "+pluginType+" // isEnabled : "+isEnabled+" // isConnected : "+isConnected+" // updateAvailable : "+updateAvailable);
                            // Matching is by substring against the app's own package name, and
                            // both checks run on every entry, so one entry can set both flags if
                            // its name contains both.
                            if (packageName.contains(context.getPackageName())) {
                                pluginPackageName = packageName;
                                atticMgrAppUpdateAvail = updateAvailable;
                            }
                            if (packageName.contains(UhmFwUtil.getUhmPackageName2())) {
                                uhmAppUpdateAvail = updateAvailable;
                            }
                        }
                        SDLog.logInfoMasked("PluginInformationListener","SubscribeClientCallbackHandler::handleMessage","pluginPackageName : "+pluginPackageName);
                        // An empty array also reaches here and reports no updates and no error;
                        // false in the last argument marks a subscription result.
                        listener.onUpdateInformationAvailable(atticMgrAppUpdateAvail,uhmAppUpdateAvail,false, false);
                    } catch (JSONException e) {
                        SDLog.logError("PluginInformationListener","SubscribeClientCallbackHandler::handleMessage","Error: "+ e.getLocalizedMessage());
                        // Error result: both update flags false and error true.
                        listener.onUpdateInformationAvailable(false, false,true, false);
                    }
                    break;
                }
                // Other codes are logged and the listener is not called.
                default:
                    SDLog.logPluginInfo("SubscribeClientCallbackHandler::handleMessage","message not defined. msg = "+ msg.what);
                    break;
            }
        }
    }

    /**
     * Clears runtimeBound first so later failed runtime replies do not trigger another fallback,
     * then unbinds and stops runtimeThread. quitSafely lets messages already due finish and drops
     * later ones, and a quit thread cannot be started again. If unbindService throws, as it does
     * when the connection is not bound, the error is only logged and the thread is left running.
     */
    public final void unbindRuntime(){
        try {
            runtimeBound = false;
            context.unbindService(runtimeConnection);
            runtimeThread.quitSafely();
            SDLog.logInfoMasked("PluginInformationListener","unbindRuntimeUpdate","service unbind complete");
        } catch (Exception e) {
            e.printStackTrace();
            SDLog.logError("PluginInformationListener","unbindRuntimeUpdate","error: "+ e.getLocalizedMessage());
        }
    }

    public final ServiceConnection runtimeConnection = new ServiceConnection() {
        public Messenger serviceMessenger;
        public Messenger replyMessenger;

        @Override
        public final void onServiceConnected(ComponentName className, IBinder service) {
            SDLog.logInfoMasked("PluginInformationListener","runTimeServiceConnection::onServiceConnected","name: " + className);
            try {
                // Started without a state check; the handler below needs its looper.
                runtimeThread.start();
                serviceMessenger = new Messenger(service);
                replyMessenger = new Messenger(new RuntimeClientCallbackHandler(updateListener, runtimeThread));

                // Sends whatever requestCode holds when the service connects.
                Message msg = Message.obtain(null, requestCode);
                msg.replyTo = replyMessenger;
                try {
                // Unlike the subscribe request, this one carries requestData as its payload.
                msg.setData(requestData);
                    serviceMessenger.send(msg);
                    SDLog.logInfoMasked("PluginInformationListener","runTimeServiceConnection::onServiceConnected","send "+ requestData+" for "+ requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                    SDLog.logError("PluginInformationListener","runTimeServiceConnection::onServiceConnected","send failed for "+ requestCode+" with "+ e.getLocalizedMessage());
                }
            } catch (Exception e) {
                SDLog.logError("PluginInformationListener","onServiceConnected","exception occurred during runTimeHandlerThread.start "+ e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName className) {
            SDLog.logInfoMasked("PluginInformationListener","runTimeServiceConnection::onServiceDisconnected","name: " + className);
            serviceMessenger = null;
            replyMessenger = null;
            // Stops the reply thread, while the binding itself stays registered because no unbind
            // happens here.
            runtimeThread.quitSafely();
        }
    };

    /**
     * An inner class, so it can call the outer instance's unbindRuntime() and subscribe() for the
     * fallback; it uses the listener passed to its constructor.
     */
    @SuppressLint("HandlerLeak")
    public class RuntimeClientCallbackHandler extends Handler {
        public final IAppUpdateListener updateListener;

        public RuntimeClientCallbackHandler(IAppUpdateListener listener, HandlerThread runTimeHandlerThread) {
            super(runTimeHandlerThread.getLooper());
            this.updateListener = listener;
        }

        @Override
        public final void handleMessage(Message msg) {
            boolean uhmAppUpdateAvail = false;
            boolean atticMgrAppUpdateAvail = false;

            Bundle data = msg.getData();
            switch (msg.what) {
                // 2003 carries a status under result and a JSON array string under data.
                case 2003: {
                    SDLog.logInfoMasked("PluginInformationListener","RuntimeClientCallbackHandler::handleMessage","RUNTIME_UPDATE_CHECK_RESPONSE_MESSAGE_CODE response key: " + data.getString("result") + " data key: " + data.getString("data"));
                    final String response = data.getString("result");
                    // A null or fail status never reaches the listener: while runtimeBound is set
                    // the runtime service is unbound and a subscription starts instead, otherwise
                    // the reply is dropped.
                    if (response == null || response.equals("fail")) {
                        SDLog.logInfoMasked("PluginInformationListener","RuntimeClientCallbackHandler::handleMessage","Failed to get updated information from tUHM");
                        if (runtimeBound) {
                            unbindRuntime();
                            subscribe();
                        }
                        return;
                    }
                    final String dataResponse = data.getString("data");
                    try {
                        JSONArray mArrayList = new JSONArray(dataResponse);
                        // Entries need package_name and update_available strings. Flags are only
                        // ever set true, so any matching entry with value 2 wins regardless of
                        // order: values 1 and then 2 for the same package give true.
                        for (int i = 0; i < mArrayList.length(); i++) {
                            JSONObject mObject = mArrayList.getJSONObject(i);
                            final String packageName = mObject.getString("package_name");
                            final String updateAvailable = mObject.getString("update_available");
                            // Compares against a fixed package name string, where the subscribe
                            // path uses the context's own package name.
                            if(packageName.contains("com.samsung.accessory.atticmgr")){
                                if(updateAvailable.equals("2")){
                                    atticMgrAppUpdateAvail = true;
                                }
                            }

                            if(packageName.contains(UhmFwUtil.getUhmPackageName2())){
                                if(updateAvailable.equals("2")){
                                    uhmAppUpdateAvail = true;
                                }
                            }
                        }
                        // True in the last argument marks this as a runtime check result.
                        updateListener.onUpdateInformationAvailable(atticMgrAppUpdateAvail, uhmAppUpdateAvail,false, true);
                    } catch (Exception e) {
                        // Any exception while parsing skips the listener and takes the same
                        // fallback as a failed status.
                        SDLog.logError("PluginInformationListener","RuntimeClientCallbackHandler::handleMessage","Error: "+ e.getLocalizedMessage());
                        if (runtimeBound) {
                            unbindRuntime();
                            subscribe();
                        }
                    }
                    break;
                }

                // Unknown codes are only logged.
                default:
                    SDLog.logPluginInfo("RuntimeClientCallbackHandler::handleMessage","message not defined. msg = "+ msg.what);
            }
        }
    }
}
