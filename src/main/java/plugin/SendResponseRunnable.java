/*
 * Sends one reply broadcast to the package that made a plugin request, carrying the request
 * action, device address, result and data. The values are captured by the constructor and used
 * only when run executes. Only the requesting package receives the reply, and only if it holds the
 * host-manager permission. An empty package, address or action cancels the send, and all errors
 * are logged rather than rethrown.
 */
package plugin;

import debug.DebugLog;

import app.log.DeviceUtils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public final class SendResponseRunnable implements Runnable {
    public final String packageName;
    public final String deviceAddress;
    public final String requestAction;
    public final Context context;
    public final String result;
    public final String data;

    /**
     * Mind the argument order: result and data come before the package name, address, action and
     * context.
     */
    public SendResponseRunnable(String result, String data, String packageName, String deviceAddress, String requestAction, Context context) {
        this.packageName = packageName;
        this.deviceAddress = deviceAddress;
        this.requestAction = requestAction;
        this.context = context;
        this.result = result;
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            String str = this.packageName;
            DeviceUtils.logDebugOrInfo("Attic_PluginInterfaceReceiver", "SendResponseRunnable : run() : " + str);
            Intent intent = new Intent("com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE");
            // This check runs before any extras are set. The thrown Exception only carries the bad
            // values to the catch so they get logged, while data and result may still be null or
            // empty.
            if (TextUtils.isEmpty(str) || TextUtils.isEmpty(this.deviceAddress) || TextUtils.isEmpty(this.requestAction)) {
                throw new Exception("requestPkgName=" + str + ", deviceAddress=" + this.deviceAddress + ", requestAction=" + this.requestAction);
            }
            intent.setPackage(str);
            intent.putExtra("device_address", this.deviceAddress);
            intent.putExtra("request_action", this.requestAction);
            // The device type is always earbud here, whichever device the request named.
            intent.putExtra("device_type", "earbud");
            intent.putExtra("data", this.data);
            intent.putExtra("result", this.result);
            // The permission argument limits the reply to receivers holding that permission, in
            // addition to setPackage limiting it to the requester.
            this.context.sendBroadcast(intent, "com.samsung.android.hostmanager.permission.ACCESS_UNIFIED_HOST_MANAGER");
        } catch (Throwable th) {
            DebugLog.logException("SendResponseRunnable : run() : Exception : ", "Attic_PluginInterfaceReceiver", th);
        }
    }
}
