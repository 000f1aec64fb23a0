/*
 * Checks how SaErrorUtil turns a failed Volley request into an error response: a JSON body, no
 * response at all, and a response without a body.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.samsung.accessory.hearablemgr.module.elsanor.server.common.url.SaErrorUtil;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaJsonErrorResponse;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Error bodies of the account servers become an error code and description.
 */
@RunWith(RobolectricTestRunner.class)
public class SaErrorUtilTest {

    @Test
    public void errorBodyIsParsed() {
        byte[] body = "{\"error\":\"invalid_grant\",\"error_code\":\"AUT_1803\",\"error_description\":\"expired\"}"
                .getBytes(StandardCharsets.UTF_8);
        // The 400 status is carried with the body; only the body's fields are asserted.
        SaJsonErrorResponse response = SaErrorUtil.parseJsonErrorResponse(new VolleyError(new NetworkResponse(400, body, false, 0, null)));

        assertEquals("AUT_1803", response.errorCode);
        assertEquals("expired", response.errorDescription);
    }

    @Test
    public void noResponseIsANetworkError() {
        // A VolleyError built without a network response has none, which is reported as a network
        // error with code "23".
        SaJsonErrorResponse response = SaErrorUtil.parseJsonErrorResponse(new VolleyError());

        assertEquals("NETWORK_ERROR", response.error);
        assertEquals("23", response.errorCode);
    }

    @Test
    public void unreadableBodyGivesAnEmptyError() {
        // A null body gives a response with a null code rather than an exception.
        SaJsonErrorResponse response = SaErrorUtil.parseJsonErrorResponse(new VolleyError(new NetworkResponse(500, null, false, 0, null)));

        assertNull(response.errorCode);
    }
}
