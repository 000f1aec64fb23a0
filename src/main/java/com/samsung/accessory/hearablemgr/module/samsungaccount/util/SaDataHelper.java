/*
 * Persists Samsung account sign-in results and profile fields through two preference wrappers, and
 * answers whether the stored access and refresh tokens can still be used. setAuthInfo writes the
 * tokens with their lifetimes in seconds. updateTokenExpiryTime then records the current time and
 * each lifetime in milliseconds. The two validity checks read those values back and compare them
 * against the clock with a one-hour margin. Both checks erase the token they judge unusable, so a
 * later call fails at the emptiness test. resetData wipes both preference stores.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.module.samsungaccount.preference.SaAuthPref;
import com.samsung.accessory.hearablemgr.module.samsungaccount.preference.SaUserInfoPref;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaUserInfoResponse;

public class SaDataHelper {
    public SaAuthPref authPref;
    /**
     * Public, so other code can read stored profile fields directly, as SaUiUtils does for the
     * stored name and picture on non-Samsung devices.
     */
    public SaUserInfoPref userInfoPref;

    private static String REFRESH_TOKEN_INVALID = "-1";
    /**
     * Sentinel for a missing lifetime or timestamp; each validity check rejects a stored value
     * equal to it.
     */
    private static final long INVALID = -1;
    /**
     * Safety margin of 3,600,000 ms: a token counts as valid only while at least this much of its
     * lifetime is left.
     */
    private static final long MINIMUM_REQUIRED_TIME = 1000 * 60 * 60; // 1 hr
    private static final String TAG = "SaDataHelper";

    public SaDataHelper(Context context) {
        this.authPref = new SaAuthPref(context);
        this.userInfoPref = new SaUserInfoPref(context);
    }

    public void setAuthInfo(SaAuthInfoResponse authInfo, boolean isReAuthentication) {
        SALog.i(TAG, "setAuthInfo()");
        if (null == authInfo) {
            SALog.i(TAG, "setAuthInfo() auth info is null");
            return;
        }
        // Any exception from a preference write is logged and swallowed, so values written before
        // it stay stored.
        try {
            long expiresIn = authInfo.accessTokenExpiresIn;
            long refreshTokenExpiresIn = authInfo.refreshTokenExpiresIn;

            this.authPref.setAccessToken(authInfo.accessToken);
            this.authPref.setRefreshToken(authInfo.refreshToken);
            this.authPref.setAccessTokenExpiresIn(expiresIn);
            this.authPref.setRefreshTokenExpiresIn(refreshTokenExpiresIn);
            // The user id is stored on every sign-in, since isRefreshTokenValid requires it.
            this.authPref.setUserId(authInfo.userId);
            updateTokenExpiryTime(expiresIn, refreshTokenExpiresIn);
        } catch(Exception e) {
            SALog.e(TAG, "setAuthInfo() Exception: " + e);
        }
    }

    private void updateTokenExpiryTime(long expiresIn, long rfExpiresIn) {
        // Lifetimes arrive in seconds; for example, expiresIn 7200 stores the current time and
        // 7,200,000 ms. A lifetime of -1 stores -1 as the timestamp, which the validity checks
        // treat as invalid.
        long accessTokenTimeStamp = expiresIn != INVALID ? System.currentTimeMillis() : INVALID;
        long accessTokenExpiryTime = expiresIn != INVALID ? expiresIn * 1000 : INVALID;
        long refreshTokenTimeStamp = rfExpiresIn !=INVALID ? System.currentTimeMillis() : INVALID;
        long refreshTokenExpiryTime = rfExpiresIn !=INVALID ? rfExpiresIn * 1000 : 1;

        this.authPref.setAccessTokenTimestamp(accessTokenTimeStamp);
        this.authPref.setAccessTokenExpiryTime(accessTokenExpiryTime);
        this.authPref.setRefreshTokenTimestamp(refreshTokenTimeStamp);
        this.authPref.setRefreshTokenExpiryTime(refreshTokenExpiryTime);
    }

    public boolean isAccessTokenValid() {
        boolean result = false;

        long AccessTokenTimeStamp = this.authPref.getAccessTokenTimestamp();
        long accessTokenExpiryTime = this.authPref.getAccessTokenExpiresIn();

        // Tests the raw lifetime in seconds for the sentinel, while the time comparison below uses
        // the millisecond expiry time.
        if (TextUtils.isEmpty(this.authPref.getAccessToken()) || AccessTokenTimeStamp == INVALID || accessTokenExpiryTime == INVALID) {
            this.authPref.setAccessToken("");
            SALog.i(TAG, "isAccessTokenValid: not valid");
            return false;
        }

        // Example: saved at time T with a 7200 s lifetime, the token is valid while now + 1 h < T
        // + 2 h, i.e. only during its first hour; a 3600 s lifetime is never valid after T.
        if((System.currentTimeMillis() + MINIMUM_REQUIRED_TIME) < (AccessTokenTimeStamp + this.authPref.getAccessTokenExpiryTime())) {
            result = true;
        }
        if(!result) {
            this.authPref.setAccessToken("");
        }
        SALog.i(TAG, "isAccessTokenValid: " + result);

        return result;
    }

    public boolean isRefreshTokenValid() {
        boolean result = false;

        String refreshToken = this.authPref.getRefreshToken();
        long refreshTokenTimeStamp = this.authPref.getRefreshTokenTimestamp();

        // Besides the token and timing values, an empty user id or API server URL also makes the
        // refresh token invalid, and the literal "-1" counts as no token.
        if (TextUtils.isEmpty(refreshToken)
                || refreshToken.equals(REFRESH_TOKEN_INVALID)
                || refreshTokenTimeStamp == INVALID
                || this.authPref.getRefreshTokenExpiresIn() == INVALID
                || TextUtils.isEmpty(this.authPref.getUserId())
                || TextUtils.isEmpty(this.authPref.getApiServerUrl())) {
            this.authPref.setRefreshToken("");
            SALog.i(TAG, "isRefreshTokenValid: not valid");
            return false;
        }

        if((System.currentTimeMillis() + MINIMUM_REQUIRED_TIME) < (refreshTokenTimeStamp + this.authPref.getRefreshTokenExpiryTime())) {
            result = true;
        }
        if(!result) {
            this.authPref.setRefreshToken("");
        }

        SALog.i(TAG, "isRefreshTokenValid: " + result);

        return result;
    }

    /**
     * userInfo must be non-null; unlike setAuthInfo, there is no check or catch here.
     */
    public void setUserInfo(SaUserInfoResponse userInfo) {
        SALog.i(TAG, "setUserInfo()");
        this.userInfoPref.setBirthDate(userInfo.birthdate);
        this.userInfoPref.setGivenName(userInfo.givenName);
        this.userInfoPref.setFamilyName(userInfo.familyName);
        this.userInfoPref.setProfilePicture(userInfo.picture);
        this.userInfoPref.setLocale(userInfo.locale);
        this.userInfoPref.setSub(userInfo.sub);
        this.userInfoPref.setUserStatusCode(userInfo.userStatusCode);
        this.userInfoPref.setCountryCode(userInfo.countryCode);
        this.userInfoPref.setPreferredUserName(userInfo.preferredUsername);
        this.userInfoPref.setEmail(userInfo.email);
        this.userInfoPref.setEmailVerification(userInfo.isEmailVerified);
        this.userInfoPref.setNickName(userInfo.nickname);
        this.userInfoPref.setUserTypeCode(userInfo.userTypeCode);
    }

    public void resetData() {
        this.authPref.clear();
        this.userInfoPref.clear();
    }
}
