/*
 * Runs one of several deferred actions chosen by type, with payload and arg carrying its inputs.
 * Type 0 reports arg to a connection listener, and type 1 cancels a foreground-service
 * notification. Type 2 tells a copied list of emoji init callbacks about success or failure. Any
 * other type writes a device's connected flag to the device content provider and broadcasts the
 * change. The list constructor fixes the type at 2, and the general constructor takes the type
 * directly.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import com.samsung.accessory.hearablemgr.Application;

import java.util.ArrayList;
import java.util.List;

import debug.DebugLog;
import app.accessory.auth.AddressFormatter;
import app.analytics.AtticHelper;
import app.callback.MultiCallback;
import app.devicedb.DbHelper;
import app.log.DeviceUtils;
import app.ui.tasks.ConnectionListener;
import device.BondedDeviceInfo;
import device.DeviceContract;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object payload;
    public final int arg;
    /**
     * Only set by the list constructor; stays null for the others.
     */
    private Throwable throwable;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                MultiCallback multiCallback = (MultiCallback) this.payload;
                // A cleared target skips the report.
                ConnectionListener connectionListener = (ConnectionListener) multiCallback.target;
                if (connectionListener != null) {
                    connectionListener.onResult(this.arg);
                    return;
                }
                return;
            }
            case 1:
                ((SystemForegroundService) this.payload).cancelNotification(this.arg);
                return;
            case 2: {
                ArrayList arrayList = (ArrayList) this.payload;
                int size = arrayList.size();
                int state = this.arg;
                // Arg 1 means success; any other value calls onFailed.
                if (state != 1) {
                    for (int i = 0; i < size; i++) {
                        ((androidx.emoji2.text.EmojiCompat.InitCallback) arrayList.get(i)).onFailed(this.throwable);
                    }
                    return;
                } else {
                    for (int i = 0; i < size; i++) {
                        ((androidx.emoji2.text.EmojiCompat.InitCallback) arrayList.get(i)).onInitialized();
                    }
                    return;
                }
            }
            default: {
                // Payload is the device bt_id used in both the query and the update selection; arg
                // is the connected value.
                String deviceId = (String) this.payload;
                int connected = this.arg;
                try {
                    DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "updateDeviceConnection() : " + AddressFormatter.format(deviceId) + ", connected=" + connected);
                    ArrayList devices = DbHelper.queryByBtId(deviceId);
                    // Writes only when a row exists and its stored flag differs, so a repeated
                    // state (stored 1, arg 1) changes nothing and sends no broadcast.
                    if (devices.size() != 0 && ((BondedDeviceInfo) devices.get(0)).connected.intValue() != connected) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("connected", Integer.valueOf(connected));
                        // Stays -1 if update throws, which leads to the error log below.
                        int count = -1;
                        ContentResolver contentResolver = Application.instance.getContentResolver();
                        try {
                            count = contentResolver.update(DeviceContract.CONTENT_URI, contentValues, "bt_id = ?", new String[]{deviceId});
                            DbHelper.log("updateDeviceConnection(" + AddressFormatter.format(deviceId) + ", " + connected + ")");
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "sendUpdateDBRequestIntent()");
                            Intent intent = new Intent();
                            intent.setAction("com.samsung.android.hostmanager.REQUEST_UPDATE_DB");
                            Application.instance.sendBroadcast(intent);
                        }
                        // The change broadcast goes out only if the update touched at least one
                        // row.
                        if (count > 0) {
                            Intent intent2 = new Intent("com.samsung.android.uhm.db.CONNECTION_UPDATED");
                            Bundle bundle = new Bundle();
                            bundle.putString("deviceId", deviceId);
                            // Receivers must read this exact key string.
                            bundle.putInt("conntected", connected);
                            intent2.putExtras(bundle);
                            Application.instance.sendBroadcast(intent2);
                            return;
                        }
                        Log.e("Attic_UhmDatabase", "updateDeviceConnection() : count > 0 == false !!!");
                        return;
                    }
                    return;
                } catch (Throwable t) {
                    DebugLog.logError("updateDeviceConnection() : Exception : ", "Attic_UhmDatabase", t);
                    return;
                }
            }
        }
    }

    /**
     * The Throwable is passed to onFailed.
     */
    public TaskRunnable(List list, int arg, Throwable throwable) {
        this.type = 2;
        AtticHelper.requireNonNull(list, "initCallbacks cannot be null");
        // Copies the list so later changes by the caller don't alter which callbacks run.
        this.payload = new ArrayList(list);
        this.arg = arg;
        this.throwable = throwable;
    }

    /**
     * Note the parameter order: arg comes before type.
     */
    public TaskRunnable(int arg, int type, Object payload) {
        this.type = type;
        this.payload = payload;
        this.arg = arg;
    }
}
