package com.samsung.android.sdk.mobileservice.util;

import android.util.Log;

/**
 * Log output of the mobile service SDK, every line under one tag prefix.
 */
public class SdkLog {
    private static final String PREFIX = "MobileServiceSdk_";

    public static void d(String tag, String message) {
        Log.d(PREFIX + tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(PREFIX + tag, message);
    }

    public static void e(Throwable throwable) {
        Log.e(PREFIX + "Exception", Log.getStackTraceString(throwable));
    }
}
