package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

import android.util.Log;

import account.profile.AtticLog;

/**
 * The account module's log: lines go out under the app's account tag, as AtticLog writes them.
 */
public abstract class SALog {
    public static void i(String tag, String message) {
        AtticLog.info(tag, message);
    }

    public static void d(String tag, String message) {
        AtticLog.debug(tag, message);
    }

    public static void e(String tag, String message) {
        AtticLog.error(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w("Attic_ElsaNor(B)", AtticLog.prefixed(tag) + message);
    }
}
