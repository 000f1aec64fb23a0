/*
 * Supplies a per-device security code and keeps it in a static cache for the life of the process.
 * Depending on DeviceUtil.useGeneratedSecurityCode(), the code is either a 32-digit random string
 * persisted in SaAuthPref under DEVICE_SECURITY_CODE, or the system android_id.
 */
package account.profile;

import app.accessory.auth.DeviceUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.Application;

import com.samsung.accessory.hearablemgr.module.samsungaccount.preference.SaAuthPref;

import java.security.SecureRandom;
import java.util.Random;

public abstract class DeviceSecurityCode {

    public static String cachedCode = "";
    public static final SaAuthPref store = new SaAuthPref(Application.instance);

    public static String getDeviceSecurityCode(Context context) {
        // results
        // - cached in variable
        // - read from shared pref
        // - generated at random and saved in shared pref
        // without generated codes => android_id
        AtticLog.info("SaDeviceSecurityCodeUtil", "getDeviceSecurityCode");
        // Only a non-empty cached value short-circuits; an empty or null cache leads to a fresh
        // lookup on every call.
        if (!TextUtils.isEmpty(cachedCode)) {
            return cachedCode;
        }
        String result = "";
        if (DeviceUtil.useGeneratedSecurityCode()) {
            // stored in shared pref
            result = store.getString("DEVICE_SECURITY_CODE", "");
            if (isBlank(result)) {
                // random generate
                StringBuilder sb = new StringBuilder();
                Random random = new SecureRandom();
                // Four rounds, each adding 10000000 + nextInt(90000000), a value from 10000000 to
                // 99999999, so every part has exactly eight digits and the whole code is 32 digits
                // long.
                for (int i = 0; i <= 3; i++) {
                    sb.append("" + (10000000 + random.nextInt(90000000)));
                }

                result = sb.toString();
                // The generated string is made only of digits and is never blank, so this branch
                // always caches and persists it.
                if (!isBlank(result)) {
                    // save in storage
                    cachedCode = result;
                    store.setString("DEVICE_SECURITY_CODE", result);
                }
            } else {
                // saved in shared pref
                cachedCode = result;
            }
        } else {
            // Nothing is persisted here; after the process restarts, the value is read again from
            // Settings.Secure.
            result = Settings.Secure.getString(context.getContentResolver(), "android_id");
            cachedCode = result;
        }
        AtticLog.debug("SaDeviceSecurityCodeUtil", "getDeviceSecurityCode, result is empty = " + TextUtils.isEmpty(cachedCode));
        return cachedCode;
    }

    // True when the text has no code point other than whitespace.
    private static boolean isBlank(String text) {
        int length = text.length();
        for (int i = 0; i < length; ) {
            int codePoint = text.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
            i += Character.charCount(codePoint);
        }
        return true;
    }
}
