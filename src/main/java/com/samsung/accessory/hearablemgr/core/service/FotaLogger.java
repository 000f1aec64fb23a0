package com.samsung.accessory.hearablemgr.core.service;

import android.util.Log;

/** The FOTA event log: one line at the given android.util.Log priority (7 is ASSERT). */
public final class FotaLogger {
    public static final String TAG = "Attic_FotaLogger";

    private FotaLogger() {
    }

    public static void log(int priority, String message) {
        Log.println(priority, TAG, message);
    }
}
