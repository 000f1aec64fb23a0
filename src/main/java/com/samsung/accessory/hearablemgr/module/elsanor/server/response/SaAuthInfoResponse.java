/*
 * Gson fills these public fields from a token reply, matching each JSON key named in
 * @SerializedName; keys the reply omits keep their initial null or 0.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.server.response;

import com.google.gson.annotations.SerializedName;

public class SaAuthInfoResponse {
    @SerializedName("access_token")
    public String accessToken = null;

    @SerializedName("token_type")
    public String tokenType = null;

    /**
     * Two separate expiry values are read from the reply; either stays 0 when its key is absent.
     */
    @SerializedName("access_token_expires_in")
    public long accessTokenExpiresIn = 0;

    @SerializedName("expires_in")
    public long expiresIn = 0;

    @SerializedName("refresh_token")
    public String refreshToken = null;

    @SerializedName("refresh_token_expires_in")
    public long refreshTokenExpiresIn = 0;

    @SerializedName("userId")
    public String userId = null;
}
