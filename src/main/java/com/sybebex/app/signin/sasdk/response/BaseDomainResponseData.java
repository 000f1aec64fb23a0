/*
 * Holds the API, auth and IDM server URLs, which Gson fills from the JSON keys named in the
 * annotations. Each getter lets a non-empty TestProperty server override the parsed value.
 * Subclasses implement setupSpecificDomainUrlIfNeeded to rewrite the fields after parsing, based
 * on the device context.
 */
package com.sybebex.app.signin.sasdk.response;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.sybebex.app.signin.sasdk.test.TestProperty;

public abstract class BaseDomainResponseData {

    @SerializedName("api_server_url")
    protected String mApiServerUrl;

    @SerializedName("auth_server_url")
    protected String mAuthServerUrl;

    @SerializedName("idm_server_url")
    protected String mIdmServerUrl;

    /**
     * A non-empty test server in TestProperty takes precedence over the parsed value; this pattern holds for all
     * three getters.
     */
    public String getApiServerUrl() {
        if (!TextUtils.isEmpty(TestProperty.getTestApiServer())) {
            return TestProperty.getTestApiServer();
        }
        return this.mApiServerUrl;
    }

    public String getAuthServerUrl() {
        if (!TextUtils.isEmpty(TestProperty.getTestAuthServer())) {
            return TestProperty.getTestAuthServer();
        }
        return this.mAuthServerUrl;
    }

    public String getIdmServerUrl() {
        if (!TextUtils.isEmpty(TestProperty.getTestIdmServer())) {
            return TestProperty.getTestIdmServer();
        }
        return this.mIdmServerUrl;
    }

    /**
     * Implementations write the protected fields directly, so a TestProperty override in the
     * getters still wins over what they set.
     */
    public abstract void setupSpecificDomainUrlIfNeeded(Context context);

    /**
     * Reads the fields rather than the getters, so test overrides never show here, and unset
     * fields print as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("api_server_url : ");
        sb.append(this.mApiServerUrl);
        sb.append(", auth_server_url : ");
        sb.append(this.mAuthServerUrl);
        sb.append(", idm_server_url : ");
        sb.append(this.mIdmServerUrl);
        return sb.toString();
    }
}
