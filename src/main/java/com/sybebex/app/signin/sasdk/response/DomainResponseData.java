/*
 * After parsing, replaces all three server URLs with fixed hosts when the device country code is
 * CN, and leaves them as parsed otherwise.
 */
package com.sybebex.app.signin.sasdk.response;

import com.sybebex.app.signin.sasdk.common.SDKLog;

import android.content.Context;

import com.sybebex.app.signin.sasdk.common.Util;

public class DomainResponseData extends BaseDomainResponseData {
    private static final String CHINA_COUNTRY_CODE = "CN";
    private static final String CHN_COMMON_SERVER_URL = "cn-auth2.samsungosp.com.cn";
    private static final String CHN_IDM_SERVER_URL = "account.samsung.cn";
    private static final String TAG = "DomainResponseData (Full)";

    @Override // com.sybebex.app.signin.sasdk.response.BaseDomainResponseData
    public void setupSpecificDomainUrlIfNeeded(Context context) {
        SDKLog.i(TAG, "setupSpecificDomainUrlIfNeeded");
        // Calling equalsIgnoreCase on the literal means a null country code just fails the match,
        // and "cn" matches as well as "CN". The values set are bare host names with no scheme, and
        // API and auth share one host.
        if ("CN".equalsIgnoreCase(Util.getCountryCode(context))) {
            this.mApiServerUrl = CHN_COMMON_SERVER_URL;
            this.mAuthServerUrl = CHN_COMMON_SERVER_URL;
            this.mIdmServerUrl = CHN_IDM_SERVER_URL;
        }
    }
}
