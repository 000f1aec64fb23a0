/*
 * Handles four kinds of broadcast, chosen by the type fixed at construction: 0 for car-mode
 * changes, 1 for wired headset plugging, 2 for device connect and disconnect actions, and any
 * other value forwards the intent to the service's static handleVnMessage. Each branch writes its
 * result into public fields of the shared NotificationCoreService. On disconnect it stops the TTS
 * core and drops the NotificationManager2 singleton; on connect it reads contacts-provider status
 * and, if normal, the newest missed-call date.
 */
package app.notification3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.Log;

import debug.DebugLog;
import app.log.DeviceUtils;

import com.samsung.accessory.hearablemgr.Application;

public final class CoreReceiver extends BroadcastReceiver {
    /**
     * Picks the onReceive branch, so each instance handles only one kind of broadcast.
     */
    public final int type;
    /**
     * Shared service whose fields this receiver writes and whose context supplies the
     * ContentResolver for the queries.
     */
    public final NotificationCoreService service;
    public CoreReceiver( NotificationCoreService service,int inType){
        this.type = inType;
        this.service = service;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                String action = intent.getAction();
                // Any other action leaves carModeEnabled unchanged.
                if (action != null && "com.sec.android.automotive.drivelink.carmodechanged".equals(action)) {
                    Bundle extras = intent.getExtras();
                    int carMode = extras.getInt("car_mode_state");
                    DebugLog.logValue(carMode, "CarModeCheckReceiver CarMode = ", "Attic_NotificationCoreService");
                    // Any nonzero car_mode_state counts as enabled, so a value of 2 also sets
                    // carModeEnabled true; only 0 clears it.
                    if (carMode == 0) {
                        service.carModeEnabled = false;
                    } else {
                        service.carModeEnabled = true;
                    }
                }
                break;
            case 1:
                if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                    DeviceUtils.logDebugOrInfo("Attic_NotificationCoreService", "ACTION_HEADSET_PLUG");
                    // Without a state extra, or with a state other than 0 or 1, headsetPlugged
                    // keeps its previous value.
                    if (intent.hasExtra("state")) {
                        int stateH = intent.getIntExtra("state", 0);
                        DebugLog.logValue(stateH, "mReceiver() : state - ", "Attic_NotificationCoreService");
                        if (stateH == 1) {
                            // headset connected
                            service.headsetPlugged = true;

                        } else if (stateH == 0) {
                            // headset disconnected
                            service.headsetPlugged = false;

                        }
                    }

                }
                break;
            case 2:
                // The string returned by logAction is matched against the service actions; an
                // unmatched action does nothing.
                String action2 = DebugLog.logAction(intent, new StringBuilder("onReceive() : "), "Attic_NotificationCoreService");
                switch (action2) {
                    // Both disconnect actions share the same teardown.
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        // ttsCore is stopped but not set to null, so later runnables still find it
                        // non-null.
                        if (service.ttsCore != null) {
                            NotificationTtsCore notificationTtsCore = service.ttsCore;
                            notificationTtsCore.setRunning(false);
                            service.ttsCore.shutdown();
                        }

                        if (NotificationManager2.hasInstance()) {
                            // The local reference keeps the old manager reachable after the static
                            // instance is cleared under the shared lock, so its initialized flag
                            // can still be reset.
                            NotificationManager2 notificationManager2 = NotificationManager2.getInstance(Application.instance);
                            synchronized (NotificationManager2.lock) {
                                NotificationManager2.instance = null;
                            }
                            notificationManager2.initialized = false;
                            DeviceUtils.logDebugOrInfo("Attic_NotificationManager", "destroy()");
                        }

                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        // The service handles the connection before the contact and call-log
                        // lookups below.
                        service.handleDeviceConnected(4869);
                        // -1 remains if the query throws, returns no cursor or has no row, and any
                        // value but 0 skips the call-log read.
                        int providerStatus = -1;
                        try {
                            // Only the STATUS column is projected, so index 0 reads it.
                            String[] projection = {ContactsContract.ProviderStatus.STATUS};
                            Cursor cursor = service.context.getContentResolver().query(ContactsContract.ProviderStatus.CONTENT_URI, projection, null, null, null);
                            if (cursor != null) {
                                try {
                                    if (cursor.moveToFirst()) {
                                        providerStatus = cursor.getInt(0);
                                        DeviceUtils.logDebugOrInfo("Attic_NotificationCoreService", "getProviderStatus " + providerStatus);
                                    }
                                } finally {
                                    // The finally block closes the cursor even if reading it
                                    // throws.
                                    cursor.close();
                                }
                            }
                        } catch (Exception e) {
                            // Failures are printed and swallowed so that connect handling
                            // continues.
                            e.printStackTrace();
                        }

                        // 0 is ContactsContract.ProviderStatus.STATUS_NORMAL.
                        if (providerStatus == 0) {
                            // read the date of the latest missed call
                            try {
                                Uri uri = CallLog.Calls.CONTENT_URI;
                                // limit=1 with date DESC returns at most the newest row, and type
                                // = 3 matches CallLog.Calls.MISSED_TYPE.
                                uri = uri.buildUpon().appendQueryParameter("limit", "1").build();
                                Cursor callCursor = service.context.getContentResolver().query(uri, null, "type = 3", null, "date DESC");
                                try {
                                    int dateColumn = callCursor.getColumnIndex("date");
                                    // When there are no missed calls, moveToFirst is false and
                                    // lastMissedCallDate becomes null, replacing any earlier
                                    // value. Otherwise the stored epoch milliseconds are read as a
                                    // string.
                                    service.lastMissedCallDate = callCursor.moveToFirst() ? callCursor.getString(dateColumn) : null;
                                } finally {
                                    callCursor.close();
                                }
                            } catch (Exception e) {
                                // An exception before the assignment leaves lastMissedCallDate
                                // unchanged.
                                e.printStackTrace();
                            }
                        }
                        break;
                }

                break;
            // Any type other than 0, 1 or 2 goes through this fallback.
            default:
                Log.e("Attic_NotificationCoreService", " mVNMessageReceiver action");
                NotificationCoreService.handleVnMessage(service, intent);
                break;
        }
    }
}
