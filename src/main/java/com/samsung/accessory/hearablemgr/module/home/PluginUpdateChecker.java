/*
 * Queries a plugin-info service in another package about plugin updates through Messenger IPC,
 * keeping all state in static fields. requestRuntimeUpdate sends one of two request messages,
 * chosen by isRuntimeUpdateSupported. When no service Messenger is set yet, it binds through
 * bindPluginInfoService instead of sending. Replies go to replyMessenger's handler. The stored
 * callback is finished here when nothing is sent or sending fails, and stays set after a
 * successful 1003 send.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.samsung.accessory.hearablemgr.Application;

import java.util.List;

import debug.DebugLog;

import accessory.dm.DmEventTask;

import app.accessory.auth.DeviceUtil;

import app.analytics.AtticHelper;

import log.AppLog;

import app.noise.UhmFwUtil;

public abstract class PluginUpdateChecker {
    /**
     * Holds one callback at a time: a new request overwrites any callback still waiting.
     */
    public static UpdateCheckCallback callback;
    public static final Messenger replyMessenger = new Messenger(new PluginUpdateHandler());
    public static boolean initialized = false;
    /**
     * Sent as the "request_package" array with the 1003 request.
     */
    public static final String[] requestPackages = new String[]{"com.samsung.accessory.atticmgr", UhmFwUtil.getUhmPackageName2()};
    /**
     * False at the start, so the timer never skips the first supported request.
     */
    public static boolean hasRuntimeUpdateResult = false;
    /**
     * Null until it is set outside the code here; while it is null, requests bind instead of
     * sending.
     */
    public static Messenger serviceMessenger;
    public static final UhmServiceConnection serviceConnection = new UhmServiceConnection();

    public static void bindPluginInfoService() {
        String action;
        if (DeviceUtil.isGaltetoMgrBuild()) {
            action = "com.samsung.accessory.hearablemgr.action.PLUGIN_INFO_SERVICE";
        } else {
            action = "com.samsung.uhm.action.PLUGIN_INFO_SERVICE";
        }

        Intent intent = new Intent(action);
        List<ResolveInfo> infoList = com.samsung.accessory.hearablemgr.Application.instance.getPackageManager().queryIntentServices(intent, 0);
        Intent intent2 = null;
        // Only the first resolved service is used; with no match, nothing is bound and the call
        // has no effect.
        if (infoList != null && infoList.size() != 0) {
            ServiceInfo info = infoList.get(0).serviceInfo;
            ComponentName component = new ComponentName(info.packageName, info.name);
            intent2 = new Intent(intent);
            intent2.setComponent(component);
        }
        if (intent2 != null) {
            // Flag 1 is Context.BIND_AUTO_CREATE, so the bind starts the service if it is not
            // already running.
            com.samsung.accessory.hearablemgr.Application.instance.bindService(intent2, serviceConnection, 1);
        }
    }

    /**
     * Always true on the galteto build. Otherwise the package's meta-data flag decides, and a
     * missing flag reads as false.
     */
    public static boolean isRuntimeUpdateSupported() {
        if (DeviceUtil.isGaltetoMgrBuild()) {
            return true;
        }
        ApplicationInfo applicationInfo;
        if (DeviceUtil.isPackageInstalled(UhmFwUtil.getUhmPackageName2())) {
            try {
                applicationInfo = com.samsung.accessory.hearablemgr.Application.instance.getPackageManager().getApplicationInfo(UhmFwUtil.getUhmPackageName2(), 128);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                applicationInfo = null;
            }
            // Null application info or meta-data gives false without an exception, as does a
            // missing key.
            boolean z = applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.getBoolean("com.samsung.android.app.watchmanager.RUNTIME_UPDATE_CHECK");
            DebugLog.logBoolean("isSupportedRuntimeUpdate- value : ", "Attic_UhmInformation", z);
            return z;
        }
        return false;
    }

    public static void requestRuntimeUpdate(UpdateCheckCallback callBack) {
        callback = callBack;
        if (!isRuntimeUpdateSupported()) {
            if (serviceMessenger != null) {
                // What 1001 asks for is named only in the log below; the reply goes to
                // replyMessenger.
                Message obtain = Message.obtain(null, 1001);
                obtain.replyTo = replyMessenger;
                try {
                    serviceMessenger.send(obtain);
                    AppLog.d("Attic_UhmInformation", "Send MSG_WHAT_GETTING_WATCH_PLUGIN_LIST_INFO message to Service");
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                AppLog.d("Attic_UhmInformation", "pluginInfoRequest mServiceCallback is null");
                bindPluginInfoService();
            }
            // Posted whether or not a message was sent; new Handler() uses the calling thread's
            // Looper, so this path needs a thread that has one.
            new Handler().postDelayed(new DmEventTask(7), 500L);
        } else {
            // A result younger than five minutes is reused instead of asking the service again.
            long lastTime = AtticHelper.getLong(0L, "preference_runtime_update_timer", AtticHelper.getLastBtAddress());
            // Example: a stored 0 with a current time of 10,000,000 ms is far past 300000, so a
            // request goes out; a gap of 120,000 ms with a stored result skips it.
            if (System.currentTimeMillis() - lastTime > 300000L || !hasRuntimeUpdateResult) {
                if (serviceMessenger == null) {
                    AppLog.d("Attic_UhmInformation", "runtimeUpdateRequest mServiceCallback is null");
                    bindPluginInfoService();
                } else
                    try {
                        Message obtain2 = Message.obtain(null, 1003);
                        obtain2.replyTo = replyMessenger;
                        Bundle bundle = new Bundle();
                        bundle.putStringArray("request_package", requestPackages);
                        obtain2.setData(bundle);
                        serviceMessenger.send(obtain2);
                        AppLog.d("Attic_UhmInformation", "Send MSG_WHAT_GETTING_RUNTIME_UPDATE_CHECK_REQUEST message to Service");
                        // The timer is stored as soon as the send succeeds, before any reply
                        // arrives.
                        AtticHelper.putDeviceLong("preference_runtime_update_timer", System.currentTimeMillis());
                        // Returning skips the finish below, so the callback stays set after a
                        // successful send.
                        return;
                    } catch (RemoteException e2) {
                        e2.printStackTrace();
                    }
                // Reached when a bind was needed or the send failed; the callback fires at once
                // and is cleared, so it fires once.
                if (callback != null) {
                    callback.onCheckFinished();
                    callback = null;
                }
            } else if (callback != null) {
                callback.onCheckFinished();
                callback = null;
            }
        }
    }
}
