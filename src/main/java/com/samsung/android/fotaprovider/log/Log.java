package com.samsung.android.fotaprovider.log;

/**
 * Log of the update provider part, under one tag.
 */
public final class Log {

    private static final String TAG = "FotaProvider";

    public static void I(String msg) {
        android.util.Log.i(TAG, msg);
    }

    public static void W(String msg) {
        android.util.Log.w(TAG, msg);
    }
}
