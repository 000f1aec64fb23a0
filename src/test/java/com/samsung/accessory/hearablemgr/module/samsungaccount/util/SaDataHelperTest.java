/*
 * Checks how stored account tokens expire: an auth response is saved through SaDataHelper, and
 * token validity and the signed-in state are then read back. signedIn stores a full response with
 * reauthentication so that each test starts signed in.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaAuthInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Token expiry: a token needs an hour of life left to count, and an expired one is wiped.
 */
@RunWith(RobolectricTestRunner.class)
public class SaDataHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Times are in seconds; the true flag marks the response as a full reauthentication with an
     * access token.
     */
    private SaDataHelper signedIn(long accessExpiresIn, long refreshExpiresIn) {
        SaAuthInfoResponse response = new SaAuthInfoResponse();
        response.accessToken = "access";
        response.refreshToken = "refresh";
        response.accessTokenExpiresIn = accessExpiresIn;
        response.refreshTokenExpiresIn = refreshExpiresIn;
        response.userId = "user";
        SaDataHelper data = new SaDataHelper(context);
        data.authPref.setApiServerUrl("api.example");
        data.setAuthInfo(response, true);
        return data;
    }

    @Test
    public void tokensWithinTheLastHourAreExpiredAndWiped() {
        // An access token with exactly 3600 s left already fails, so more than an hour must
        // remain; the refresh token has 1800 s left.
        SaDataHelper data = signedIn(3600, 1800);

        assertFalse(data.isAccessTokenValid());
        // Both tokens are cleared to empty strings, not left in place.
        assertEquals("", data.authPref.getAccessToken());
        assertFalse(SaCommonUtils.isSignedIn(context));
        assertEquals("", data.authPref.getRefreshToken());
    }

    @Test
    public void longLivedTokensSignIn() {
        // Two hours of access and one day of refresh are enough to count as signed in.
        SaDataHelper data = signedIn(7200, 86400);

        assertTrue(data.isAccessTokenValid());
        assertTrue(SaCommonUtils.isSignedIn(context));
    }

    @Test
    public void tokensWithoutReauthenticationKeepTheUser() {
        SaDataHelper data = signedIn(7200, 86400);
        // A response without an access token, stored with reauthentication off, keeps the user
        // signed in.
        SaAuthInfoResponse response = new SaAuthInfoResponse();
        response.refreshToken = "refresh";
        response.refreshTokenExpiresIn = 86400;
        response.userId = "user";
        data.setAuthInfo(response, false);

        assertTrue(SaCommonUtils.isSignedIn(context));
    }
}
