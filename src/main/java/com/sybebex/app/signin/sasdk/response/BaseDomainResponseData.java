package com.sybebex.app.signin.sasdk.response;

import android.content.Context;
import android.text.TextUtils;

import app.annotation.NameAlias;
import com.bumptech.glide.d_2;

/**
 * Holds the server host names parsed from a domain response; the annotations give the JSON keys.
 */
public abstract class BaseDomainResponseData {

    @NameAlias("api_server_url")
    protected String mApiServerUrl;

    @NameAlias("auth_server_url")
    protected String mAuthServerUrl;

    @NameAlias("idm_server_url")
    protected String mIdmServerUrl;

    /**
     * A non-empty value in d_2 takes precedence over the parsed value; this pattern holds for all
     * three getters.
     */
    public String getApiServerUrl() {
        if (!TextUtils.isEmpty(d_2.a)) {
            return d_2.a;
        }
        return this.mApiServerUrl;
    }

    public String getAuthServerUrl() {
        if (!TextUtils.isEmpty(d_2.b)) {
            return d_2.b;
        }
        return this.mAuthServerUrl;
    }

    public String getIdmServerUrl() {
        if (!TextUtils.isEmpty(d_2.c_2)) {
            return d_2.c_2;
        }
        return this.mIdmServerUrl;
    }

    /**
     * Subclasses may replace the parsed URLs based on the device.
     */
    public abstract void setupSpecificDomainUrlIfNeeded(Context context);

    /**
     * Prints the stored fields, not the overrides the getters may return.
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
