/*
 * Turns a Volley failure into an SaJsonErrorResponse. A server reply has its body parsed as JSON,
 * while a failure with no response gets a fixed network-error object.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.server.common.url;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaJsonErrorResponse;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SALog;

import java.nio.charset.StandardCharsets;

public class SaErrorUtil {
    private static final String TAG = "SaErrorUtil";

    public static SaJsonErrorResponse parseJsonErrorResponse(VolleyError error) {
        SALog.e(TAG, "parseJsonErrorResponse");
        SaJsonErrorResponse errorResponse = null;
        NetworkResponse networkResponse = error.networkResponse;

        // Statuses 400, 401 and 403 only change the log message; every status goes on to body
        // parsing.
        if (networkResponse != null) {
            switch (networkResponse.statusCode) {
                case SaErrorCode.HttpStatusCode.BAD_REQUEST:
                case SaErrorCode.HttpStatusCode.UNAUTHORIZED:
                case SaErrorCode.HttpStatusCode.FORBIDDEN:
                    SALog.e(TAG, "handleErrorResponse(), invalid token: " + networkResponse.statusCode);
                    break;
                default:
                    SALog.i(TAG, "handleErrorResponse(), status code: " + networkResponse.statusCode);
                    break;
            }
            try {
                // parseToResponse returns null instead of throwing on bad JSON, so the result here
                // may be null. This catch covers failures around it, such as a null body, and
                // substitutes an empty response.
                String responseBody = new String(networkResponse.data, StandardCharsets.UTF_8);
                errorResponse = SaJsonParserUtil.parseToResponse(responseBody, SaJsonErrorResponse.class);
            } catch (Exception e) {
                SALog.e(TAG, "handleErrorResponse() : Parsing error: " + e.getMessage());
                errorResponse = new SaJsonErrorResponse();
            }
        } else {
            // No networkResponse means the request got no reply; the filled-in fields give callers
            // a non-null error to read.
            SALog.e(TAG, "handleErrorResponse(), Network error");
            errorResponse = new SaJsonErrorResponse();
            errorResponse.error = "NETWORK_ERROR";
            errorResponse.errorCode = "23";
            errorResponse.errorDescription = "No Network Available";
        }

        return errorResponse;
    }
}
