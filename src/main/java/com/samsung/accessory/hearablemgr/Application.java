package com.samsung.accessory.hearablemgr;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import java.util.Locale;

import app.devicedb.DbHelper;
import app.notification3.NotificationCoreService;
import app.startup.AppInitializer;
import app.support.AmbientSupport;

/**
 * The app's Application, named in the manifest. Its static fields are the process-wide handles
 * the code reads: the app itself, the core service controller and a few switches.
 */
public class Application extends android.app.Application {

    /** The app itself, set first in onCreate. */
    public static Application instance;

    /** The core service controller: connection, device state and info, messages to the earbuds. */
    public static CoreServiceController coreService;

    /** The device registry: the wearables set up on this phone (DeviceContract's rows). */
    public static DbHelper deviceRegistry;

    /** Voice wake-up: the phone's wake-up service listening through the earbuds' mic. */
    public static AmbientSupport aomManager;
    /** The Bluetooth manager: the headset and A2DP profiles of the earbuds. */
    public static app.attic.ConnectionManager bluetoothManager;
    public static app.widget.WidgetManager widgetManager;

    /** Whether the setup wizard has been completed. */
    public static final SetupState setupState = new SetupState();

    /** Set by tests and tools to skip the firmware update initialisation of onCreate. */
    public static boolean skipFotaInit;

    public static boolean debugMode;

    /** Set while the app is bound to its main service. */
    public static boolean serviceFlag;

    /** Set to keep the setup wizard from announcing its completion to other apps. */
    public static boolean skipSetupCompleteBroadcast;

    public static boolean shouldPersist;

    public static boolean verificationEnabled;

    public static boolean spatialSensorSupported;

    /** Whether the locale lays text out right to left. */
    public static boolean isRtl;

    /** App-wide helpers, called as Application.Companion.x(). */
    public static final Companion Companion = new Companion();

    /** The app is reachable as soon as it has its context: the manifest's receivers are made before onCreate. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("Attic_Application", "onCreate()");
        instance = this;
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        coreService = new CoreServiceController(this);
        bluetoothManager = new app.attic.ConnectionManager(this);
        // The update client's start-up is meant to run once per process (a second run throws); it
        // reaches the core service.
        if (fota.FotaController.instance == null) {
            app.main.AppInitializer.initialize(this);
        }
        aomManager = new AmbientSupport(this, coreService);
        deviceRegistry = new DbHelper();
        startInitializers();
        app.search.SearchUtil.initializeSearchDb(this);
        // Keeps the widgets in step with the earbuds' state.
        widgetManager = new app.widget.WidgetManager(this);
    }

    /** Creates the startup initializers the manifest names in the application's meta-data. */
    private void startInitializers() {
        try {
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            AppInitializer.getInstance(this).discoverInitializers(metaData);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Attic_Application", "startInitializers() : " + e);
        }
    }

    public static final class Companion {

        /**
         * Takes the latest missed call already in the call log as seen by the running message
         * reader, so that missed-call reading, once enabled, reads only calls missed after that.
         */
        public void updateLastNotificationVisibleCount() {
            NotificationCoreService service = NotificationCoreService.instance;
            if (service == null) {
                return;
            }
            Uri uri = CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter("limit", "1").build();
            try (Cursor cursor = instance.getContentResolver().query(uri, null, "type = 3", null, "date DESC")) {
                if (cursor != null && cursor.moveToFirst()) {
                    service.lastMissedCallDate = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The setup wizard's completion, kept per device: in the preferences file named after the
     * last device's address (itself kept in the "manager" file), where the setup wizard writes
     * it. The launcher reads it to know where to send the user.
     */
    public static final class SetupState {

        public static final String KEY_DONE = "preference_setup_wizard.done";
        public static final String KEY_LAST_ADDRESS = "launch_activity.last_bt_address";

        public boolean isFinished() {
            SharedPreferences device = devicePreferences();
            return device != null && device.getBoolean(KEY_DONE, false);
        }

        public void setFinished(boolean finished) {
            SharedPreferences device = devicePreferences();
            if (device != null) {
                device.edit().putBoolean(KEY_DONE, finished).apply();
            }
        }

        public String getLastAddress() {
            return instance.getSharedPreferences("manager", Context.MODE_MULTI_PROCESS).getString(KEY_LAST_ADDRESS, null);
        }

        public void setLastAddress(String address) {
            instance.getSharedPreferences("manager", Context.MODE_MULTI_PROCESS).edit().putString(KEY_LAST_ADDRESS, address).apply();
        }

        private SharedPreferences devicePreferences() {
            String address = getLastAddress();
            return address == null ? null : instance.getSharedPreferences(address.toLowerCase(), Context.MODE_MULTI_PROCESS);
        }
    }
}
