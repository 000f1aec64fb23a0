/*
 * Supplies a per-device identifier string and caches it in a static field for the life of the
 * process. On devices that DeviceUtil reports as Samsung, it reuses a code saved in SaAuthPref or
 * generates and saves a new random one. On other devices it uses the system ANDROID_ID.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.Application;
import app.accessory.auth.DeviceUtil;
import com.samsung.accessory.hearablemgr.module.samsungaccount.preference.SaAuthPref;

import java.security.SecureRandom;

public class SaDeviceSecurityCodeUtil {
    private static final String TAG = "SaDeviceSecurityCodeUtil";
    private static String deviceSecurityCode = "";
    private static Context context = Application.instance;
    /**
     * Built when the class loads, so Application.instance must already be set by then.
     */
    private static final SaAuthPref saAuthPref = new SaAuthPref(context);

    public static String getDeviceSecurityCode(Context context) {
        SALog.i(TAG, "getDeviceSecurityCode");

        // Once the cache holds a value, later calls return it without touching preferences or
        // settings.
        if (TextUtils.isEmpty(deviceSecurityCode)) {
            if (DeviceUtil.isSamsungDevice()) {
                String result = saAuthPref.getString("DEVICE_SECURITY_CODE", "");
                if (!result.isBlank()) {
                    deviceSecurityCode = result;
                } else {
                    StringBuilder sb = new StringBuilder();
                    SecureRandom ra = new SecureRandom();
                    // four random 8-digit blocks
                    int Low = 10000000, High = 100000000;
                    for (int i = 0; i <= 3; i++) {
                        // nextInt(90,000,000) + 10,000,000 yields 10,000,000 to 99,999,999, so
                        // each block is exactly eight digits and the code is 32 digits long.
                        sb = sb.append(ra.nextInt(High - Low) + Low);
                    }
                    result = sb.toString();
                    if (!result.isBlank()) {
                        deviceSecurityCode = result;
                        saAuthPref.setString("DEVICE_SECURITY_CODE", result);
                    }
                }
            } else {
                deviceSecurityCode = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            SALog.d(TAG, "getDeviceSecurityCode, result obtained");
        }

        return deviceSecurityCode;
    }
}
