/*
 * Packs a deferred action into a Runnable. Each constructor stores a kind selector in q, an
 * integer code in r and two objects in s and t. run() switches on q to cast those objects and
 * perform one of eleven unrelated actions. Apart from the null check and list copy for kind 5,
 * construction only stores values, so all the work happens on whichever thread calls run().
 */
package androidx.activity;

import android.app.Activity;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;

import action.ActionCallback;
import app.analytics.MultiDelegate;
import app.util.AddressUtils;
import common.SessionHolder;
import customtab.CustomTabSession;
import app.tasks.PluginDeviceChecker;
import app.net.request.DeviceFeatures;
import app.galteto.util.AtticUtils;
import app.bluetooth.AtticLog;
import permission.PermissionResultCallback;
import device.DeviceContract;
import provider.DeviceInfo;
import receiver.IntentReceiver;
import report.LogFormatter;
import app.attic.ui.AtticCallbackHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Runnable that performs one of several deferred actions, selected by {@link #q}.
 */
public final class f_2 implements Runnable {
    /**
     * Selects the branch of run(). Kinds 5 and 6 are fixed by their constructors and the others
     * come from the caller; any value without its own case runs the default device-connection
     * update.
     */
    public int q;
    public final int r;
    public final Object t;
    public final Object s;

    /**
     * Same fields as the other four-argument constructor, but the code comes before the argument;
     * the kind is always the last parameter.
     */
    public f_2(Object receiver, int code, Object argument, int kind) {
        this.q = kind;
        this.s = receiver;
        this.r = code;
        this.t = argument;
    }

    /**
     * The list is copied, so later changes to the caller's list don't change which callbacks run;
     * the throwable goes into s, which the kind 5 branch never reads.
     */
    public f_2(List list, int code, Throwable throwable) {
        this.q = 5;
        if (list != null) {
            this.t = new ArrayList(list);
            this.r = code;
            this.s = throwable;
            return;
        }
        throw new NullPointerException("initCallbacks cannot be null");
    }

    /**
     * Wraps a single callback in a one-element list; a null callback fails here with the given
     * message.
     */
    public f_2(androidx.emoji2.text.j_2 initCallback, int code) {
        this(Arrays.asList(new androidx.emoji2.text.j_2[]{Objects.requireNonNull(initCallback, "initCallback cannot be null")}), code, (Throwable) null);
    }

    public f_2(int code, ArrayList arrayList) {
        this((List) arrayList, code, (Throwable) null);
    }

    /**
     * Kind 6 keeps the intent in s and the receiving object in t, which is the order run() reads
     * them back in.
     */
    public f_2(Object obj, Intent intent, int code) {
        this.q = 6;
        this.t = obj;
        this.s = intent;
        this.r = code;
    }

    public f_2(Object receiver, Object argument, int code, int kind) {
        this.q = kind;
        this.s = receiver;
        this.t = argument;
        this.r = code;
    }

    @Override
    public final void run() {
        int kind = this.q;
        int index = 0;
        Object receiver = this.s;
        Object argument = this.t;
        int code = this.r;
        switch (kind) {
            case 0:
                androidx.activity.result.g_2 deleteItem = (androidx.activity.result.g_2) receiver;
                Object result = ((androidx.fragment.app.n_2) argument).q;
                // Maps the request code to the key registered for it in b; an unknown code is
                // dropped without any effect.
                String key = (String) deleteItem.b.get(code);
                if (key != null) {
                    androidx.activity.result.e_2 contractEntry = (androidx.activity.result.e_2) deleteItem.f.get(key);
                    // With no entry, or an entry without a callback, the result is parked in g
                    // under the key and the key is dropped from h. Otherwise the result is
                    // delivered only if the key was still in e, so a key already removed from e
                    // gets nothing.
                    if (contractEntry == null || contractEntry.a == null) {
                        deleteItem.h.remove(key);
                        deleteItem.g.put(key, result);
                        return;
                    } else if (deleteItem.e.remove(key)) {
                        contractEntry.a.b(result);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                ((androidx.activity.result.g_2) receiver).a(code, 0, (Intent) new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) argument));
                return;
            case 2:
                CustomTabSession customTabSession = (CustomTabSession) receiver;
                // getClass() throws if connection is null, so a session without a connection fails
                // before anything is logged.
                customTabSession.connection.getClass();
                DeviceFeatures.logDebug("CustomTabBrowser", "onNavigationEvent: Code = " + code);
                return;
            case 3:
                String[] permissions = (String[]) argument;
                // Fills the grant results by asking the package manager for each permission's
                // current state. For example, two permissions give a two-element array of
                // PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), which is then handed to the
                // activity as if a request had completed.
                int[] grantResults = new int[permissions.length];
                Activity activity = (Activity) receiver;
                PackageManager packageManager = activity.getPackageManager();
                String packageName = activity.getPackageName();
                int length = permissions.length;
                while (index < length) {
                    grantResults[index] = packageManager.checkPermission(permissions[index], packageName);
                    index++;
                }
                ((PermissionResultCallback) activity).onRequestPermissionsResult(code, permissions, grantResults);
                return;
            case 4:
                AtticUtils atticUtils = (AtticUtils) ((AtticCallbackHolder) argument).target;
                // The holder's target may be null, in which case the state change is skipped.
                if (atticUtils != null) {
                    atticUtils.onStateChanged(code);
                    return;
                }
                return;
            case 5:
                List list = (List) argument;
                int size = list.size();
                // Code 1 calls b() on every callback; any other code, including 0, calls a() on
                // every callback, in list order.
                if (code != 1) {
                    while (index < size) {
                        ((androidx.emoji2.text.j_2) list.get(index)).a();
                        index++;
                    }
                    return;
                }
                while (index < size) {
                    ((androidx.emoji2.text.j_2) list.get(index)).b();
                    index++;
                }
                return;
            case 6:
                ((IntentReceiver) argument).handleIntent((Intent) receiver, code);
                return;
            case 7:
                ((SystemForegroundService) receiver).u.notify(code, (Notification) argument);
                return;
            case 8:
                int unusedState = BottomSheetBehavior.c0;
                ((BottomSheetBehavior) receiver).E((View) argument, code, false);
                return;
            case 9:
                ((ActionCallback) ((MultiDelegate) receiver).payload).notifyAction(String.valueOf(code));
                SeMobileServiceSessionImpl seMobileServiceSessionImpl = ((SessionHolder) argument).session;
                if (seMobileServiceSessionImpl != null) {
                    seMobileServiceSessionImpl.disconnect();
                    return;
                } else {
                    Log.e("SeMobileServiceSessionWrapper", "disconnect() : mSession == null");
                    return;
                }
            default:
                // Any other kind sets the stored connected value for the device id in t to code.
                // The content provider is touched only when a matching record exists and its
                // current value differs.
                String deviceId = (String) argument;
                SimpleDateFormat simpleDateFormat = PluginDeviceChecker.dateFormat;
                try {
                    AtticLog.log("Attic_UhmDatabase", "updateDeviceConnection() : " + AddressUtils.maskAddress(deviceId) + ", connected=" + code);
                    ArrayList devices = PluginDeviceChecker.findDevices(deviceId);
                    // Only the first matching record is compared; if none match or it already
                    // equals code, nothing is written or broadcast.
                    if (devices.size() != 0 && ((DeviceInfo) devices.get(0)).connected.intValue() != code) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("connected", Integer.valueOf(code));
                        ContentResolver contentResolver = Application.instance.getContentResolver();
                        // count stays -1 when the update throws, so that path ends in the error
                        // log rather than the success broadcast.
                        int count = -1;
                        try {
                            // An IllegalArgumentException from the provider is caught here, and a
                            // broadcast asking for a database update is sent in its place.
                            count = contentResolver.update(DeviceContract.CONTENT_URI, contentValues, "bt_id = ?", new String[]{deviceId});
                            PluginDeviceChecker.logMessage("updateDeviceConnection(" + AddressUtils.maskAddress(deviceId) + ", " + code + ")");
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            AtticLog.log("Attic_UhmDatabase", "sendUpdateDBRequestIntent()");
                            Intent intent = new Intent();
                            intent.setAction("com.samsung.android.hostmanager.REQUEST_UPDATE_DB");
                            Application.instance.sendBroadcast(intent);
                        }
                        // Only a positive row count announces the change, with the device id and
                        // the new value in the extras.
                        if (count > 0) {
                            Intent intent2 = new Intent("com.samsung.android.uhm.db.CONNECTION_UPDATED");
                            Bundle bundle = new Bundle();
                            bundle.putString("deviceId", deviceId);
                            bundle.putInt("conntected", code);
                            intent2.putExtras(bundle);
                            Application.instance.sendBroadcast(intent2);
                            return;
                        }
                        Log.e("Attic_UhmDatabase", "updateDeviceConnection() : count > 0 == false !!!");
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    LogFormatter.logException("updateDeviceConnection() : Exception : ", th, "Attic_UhmDatabase");
                    return;
                }
        }
    }
}
