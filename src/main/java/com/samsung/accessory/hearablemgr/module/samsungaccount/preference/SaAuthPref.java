/*
 * Reads and writes the sign-in tokens, their timing values, the account's user id and the server
 * addresses, each under its own key in the preference file that SaBasePref opens. Every getter
 * returns the stored value directly: strings default to an empty string and longs to 0 when never
 * written, and nothing here checks or computes expiry. Writes go through apply, so a read right
 * after a set sees the new value in memory.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.preference;

import android.content.Context;

/**
 * Tokens, their lifetimes and the server hosts of the signed-in account.
 */
public class SaAuthPref extends SaBasePref {
    /**
     * This class shares one file with SaUserInfoPref, so clear on either object removes the tokens
     * and the profile alike.
     */
    public SaAuthPref(Context context) {
        super(context);
    }

    public String getAccessToken() { return getString("access_token", ""); }
    public void setAccessToken(String value) { setString("access_token", value); }

    public String getRefreshToken() { return getString("refresh_token", ""); }
    public void setRefreshToken(String value) { setString("refresh_token", value); }

    /**
     * The expires-in, creation-time and expiry-time values live under separate keys and none is
     * derived from another here, so a caller that sets one must set the related ones itself.
     */
    public long getAccessTokenExpiresIn() { return getLong("access_token_expires_in"); }
    public void setAccessTokenExpiresIn(long value) { setLong("access_token_expires_in", value); }

    public long getRefreshTokenExpiresIn() { return getLong("refresh_token_expires_in"); }
    public void setRefreshTokenExpiresIn(long value) { setLong("refresh_token_expires_in", value); }

    public String getUserId() { return getString("userId", ""); }
    public void setUserId(String value) { setString("userId", value); }

    public long getAccessTokenTimestamp() { return getLong("access_token_creation_time"); }
    public void setAccessTokenTimestamp(long value) { setLong("access_token_creation_time", value); }

    public long getAccessTokenExpiryTime() { return getLong("access_token_expiry_time"); }
    public void setAccessTokenExpiryTime(long value) { setLong("access_token_expiry_time", value); }

    public long getRefreshTokenTimestamp() { return getLong("refresh_token_creation_time"); }
    public void setRefreshTokenTimestamp(long value) { setLong("refresh_token_creation_time", value); }

    public long getRefreshTokenExpiryTime() { return getLong("refresh_token_expiry_time"); }
    public void setRefreshTokenExpiryTime(long value) { setLong("refresh_token_expiry_time", value); }

    public String getAuthServerUrl() { return getString("auth_server_url", ""); }
    public void setAuthServerUrl(String value) { setString("auth_server_url", value); }

    public String getApiServerUrl() { return getString("api_server_url", ""); }
    public void setApiServerUrl(String value) { setString("api_server_url", value); }

    /** The last token the account client gave; sent back as the expired one to get a new one. */
    public String getLastKnownSaClientAccessToken() { return getString("last_known_sa_client_access_token", ""); }
    public void setLastKnownSaClientAccessToken(String value) { setString("last_known_sa_client_access_token", value); }
}
