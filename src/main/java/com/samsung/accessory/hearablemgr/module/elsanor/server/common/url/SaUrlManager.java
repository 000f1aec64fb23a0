/*
 * Builds the HTTPS URLs for the account OAuth2 endpoints: exchanging an authorization code for a
 * token, fetching user info, and refreshing a token. Hosts come from stored preferences rather
 * than constants. Each token URL carries the client id, a code verifier and a device security code
 * as query parameters, and Uri.Builder percent-encodes those values.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.server.common.url;

import android.content.Context;
import android.net.Uri;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SALog;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaCommonUtils;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaConstants;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaDataHelper;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaDeviceSecurityCodeUtil;

public final class SaUrlManager {
    private static final String TAG = "SaUrlManager";
    /**
     * Path segments and query keys shared by the three builders.
     */
    private static final String KEY_HTTPS = "https";
    private static final String KEY_AUTH = "auth";
    private static final String KEY_V2 = "v2";
    private static final String KEY_OAUTH2 = "oauth2";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "userinfo";
    private static final String KEY_PROFILE = "profile";
    private static final String KEY_PHYSICAL_ADDRESS = "physical_address_text";
    private static final String KEY_AUTHORIZATION_CODE = "authorization_code";
    private static final String KEY_GRANT_TYPE = "grant_type";
    private static final String KEY_CODE = "code";
    private static final String KEY_CODE_VERIFIER = "code_verifier";

    public static String getUrlForAccessToken(Context context, String code, String codeVerifier, String clientId) {
        SaDataHelper saData = new SaDataHelper(context);
        Uri.Builder builder = new Uri.Builder()
                .scheme(KEY_HTTPS)
                .authority(saData.authPref.getAuthServerUrl())
                .appendPath(KEY_AUTH)
                .appendPath(KEY_OAUTH2)
                .appendPath(KEY_TOKEN)
                .appendQueryParameter(KEY_GRANT_TYPE, KEY_AUTHORIZATION_CODE)
                .appendQueryParameter(KEY_CODE, code)
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter(KEY_CODE_VERIFIER, codeVerifier)
                .appendQueryParameter(KEY_PHYSICAL_ADDRESS, SaDeviceSecurityCodeUtil.getDeviceSecurityCode(context));

        // Logs only the path, which keeps the code and verifier out of the log.
        SALog.d(TAG, "getUrlForAccessToken " + builder.build().getPath());
        return builder.build().toString();
    }

    public static String getUrlForUserInfo(Context context) {
        SaDataHelper saData = new SaDataHelper(context);
        Uri.Builder builder = new Uri.Builder()
                .scheme(KEY_HTTPS)
                .authority(saData.authPref.getAuthServerUrl())
                .appendPath(KEY_V2)
                .appendPath(KEY_PROFILE)
                .appendPath(KEY_USER)
                .appendPath(KEY_USER_INFO);

        SALog.d(TAG, "getUrlForUserInfo " + builder.build().toString());
        return builder.build().toString();
    }

    /**
     * Unlike the code exchange, this uses the API server URL as host. The refresh token and client
     * id are read from storage and resources, and a fresh code verifier of CODE_VERIFIER_LENGTH
     * comes from generateStateValue on each call.
     */
    public static String getUrlForAccessTokenUsingRefreshToken(Context context) {
        Uri.Builder builder = new Uri.Builder()
                .scheme(KEY_HTTPS)
                .authority(new SaDataHelper(context).authPref.getApiServerUrl())
                .appendPath(KEY_AUTH)
                .appendPath(KEY_OAUTH2)
                .appendPath(KEY_TOKEN)
                .appendQueryParameter(KEY_GRANT_TYPE, "refresh_token")
                .appendQueryParameter("refresh_token", new SaDataHelper(context).authPref.getRefreshToken())
                .appendQueryParameter("client_id", context.getString(R.string.samsung_account_app_id))
                .appendQueryParameter(KEY_CODE_VERIFIER, SaCommonUtils.generateStateValue(SaConstants.CODE_VERIFIER_LENGTH))
                .appendQueryParameter(KEY_PHYSICAL_ADDRESS, SaDeviceSecurityCodeUtil.getDeviceSecurityCode(context));

        // Logs only the path, so the refresh token in the query is not written to the log.
        SALog.d(TAG, "getUrlForAccessTokenUsingRefreshToken " + builder.build().getPath());
        return builder.build().toString();
    }
}
