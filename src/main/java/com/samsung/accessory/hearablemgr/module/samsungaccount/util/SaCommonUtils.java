package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

import android.accounts.AccountManager;
import android.content.Context;

import app.accessory.auth.DeviceUtil;

import java.security.SecureRandom;

public final class SaCommonUtils {
    private static final String TAG = "SaCommonUtils";
    private static final String ACCOUNT_TYPE = "com.sybebex.app.signin";

    /**
     * A random string of letters and digits, used as request state and PKCE code verifier.
     */
    public static synchronized String generateStateValue(int length) {
        SALog.d(TAG, "generateStateValue of length: " + length);
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        while (sb.length() < length) {
            char c = (char) (random.nextInt(91) + 32);
            if (Character.isLetterOrDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * On the maker's phones the account lives in the account client; elsewhere the web sign-in
     * counts while its refresh token is valid.
     */
    public static boolean isSignedIn(Context context) {
        boolean signedIn;
        if (DeviceUtil.isSamsungDevice()) {
            signedIn = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE).length > 0;
            SALog.d(TAG, "Samsung device isSignedIn(): " + signedIn);
        } else {
            signedIn = new SaDataHelper(context).isRefreshTokenValid();
            SALog.d(TAG, "non-Samsung device isSignedIn(): " + signedIn);
        }
        return signedIn;
    }

    /** The signed-in account's login id, its preferred user name as the user info stored it. */
    public static String getLoginId(Context context) {
        return new SaDataHelper(context).userInfoPref.getPreferredUserName();
    }
}
