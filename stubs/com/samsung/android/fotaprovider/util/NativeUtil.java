// Stand-in for the update provider's native library (JNI), which is not available: the keys it
// holds for the update and DM servers are not in the code here. They are read from the
// "fota_native" settings of the app, which the server stand-ins on this machine share; a key that
// is not set reads as "".
package com.samsung.android.fotaprovider.util;

import com.samsung.accessory.hearablemgr.Application;

public final class NativeUtil {

    private static String setting(String name) {
        if (Application.instance == null) {
            return "";
        }
        return Application.instance.getSharedPreferences("fota_native", 0).getString(name, "");
    }

    /** Password of the second DM server profile. */
    public static String getOspServerValue() {
        return setting("ospServerValue");
    }

    /** Consumer key and secret signing the register requests. */
    public static String getRegiKey() {
        return setting("regiKey");
    }

    public static String getRegiValue() {
        return setting("regiValue");
    }

    /** Consumer key and secret signing the server time request. */
    public static String getTimeKey() {
        return setting("timeKey");
    }

    public static String getTimeValue() {
        return setting("timeValue");
    }

    /** Cipher of the data log. */
    public static String getDataLogKey() {
        return setting("dataLogKey");
    }

    /** The key numbered seed, at most length characters. */
    public static String mealyMachine(int seed, int length) {
        String key = setting("key" + seed);
        return key.length() > length ? key.substring(0, length) : key;
    }
}
