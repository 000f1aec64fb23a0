package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.io.File;

import dump.LogDumpTask;

/**
 * The verification menu's "copy to storage" entry: the earbuds' logs that DeviceLogManager wrote
 * to files/DeviceLog are copied into the "DeviceLog" folder of the app's external files, where a
 * tester can take them, off the caller's thread. The entry is offered while that storage is
 * mounted, and copies while the earbuds are connected.
 */
public final class ServiceManager {
    public static final String TAG = "Attic_ServiceManager";

    public static ServiceManager instance;

    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    public static boolean isConnected() {
        return Application.coreService != null && Application.coreService.isConnected();
    }

    /** External storage is there to copy to. */
    public static boolean isVerificationAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public void copyLog() {
        new Thread(this::copyDeviceLogs, "THR:CopyLog").start();
    }

    void copyDeviceLogs() {
        Context context = Application.instance;
        File[] logs = new File(context.getFilesDir(), "DeviceLog").listFiles();
        File target = context.getExternalFilesDir("DeviceLog");
        if (!LogDumpTask.copyFiles(logs, target)) {
            Log.w(TAG, "copyLog() : no log to copy");
            return;
        }
        Log.i(TAG, "copyLog() : " + logs.length + " files to " + target);
    }
}
