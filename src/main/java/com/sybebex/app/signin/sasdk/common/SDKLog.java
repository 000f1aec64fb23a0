/*
 * Writes Android log lines under the one tag SA_SDK, putting the caller's tag in brackets before
 * the message so each class's lines can still be told apart within the shared tag.
 */
package com.sybebex.app.signin.sasdk.common;

import android.util.Log;

/**
 * The sign-in SDK's log, one tag for all of its classes.
 */
public abstract class SDKLog {
    private static final String TAG = "SA_SDK";

    public static void i(String tag, String message) {
        Log.i(TAG, "[" + tag + "] " + message);
    }

    public static void d(String tag, String message) {
        Log.d(TAG, "[" + tag + "] " + message);
    }

    public static void e(String tag, String message) {
        Log.e(TAG, "[" + tag + "] " + message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(TAG, "[" + tag + "] " + message, throwable);
    }
}
