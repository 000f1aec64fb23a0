package com.samsung.accessory.hearablemgr.core.service;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        if (logs == null || target == null || (!target.isDirectory() && !target.mkdirs())) {
            Log.w(TAG, "copyLog() : no log to copy");
            return;
        }
        byte[] buffer = new byte[8192];
        for (File log : logs) {
            try (InputStream in = new FileInputStream(log); OutputStream out = new FileOutputStream(new File(target, log.getName()))) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Log.e(TAG, "copyLog() : " + e);
            }
        }
        Log.i(TAG, "copyLog() : " + logs.length + " files to " + target);
    }
}
