/*
 * Sends one asynchronous token request through the shared Volley queue and reports the outcome to
 * the listener.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.server.request;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.samsung.accessory.hearablemgr.module.elsanor.server.VolleyHelper;
import com.samsung.accessory.hearablemgr.module.elsanor.server.common.url.SaErrorUtil;
import com.samsung.accessory.hearablemgr.module.elsanor.server.common.url.SaJsonParserUtil;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaJsonErrorResponse;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SALog;

/**
 * Posts to the token URL, whose query carries the grant, and hands the parsed tokens or the
 * parsed error to the listener.
 */
public class SaGetAccessTokenRequest {
    private static final String TAG = "SaGetAccessTokenRequest";

    /**
     * Volley calls exactly one of these two methods for each request.
     */
    public interface ITokenRequestListener {
        void onTokenInfoUpdated(SaAuthInfoResponse response);

        void onError(SaJsonErrorResponse errorResponse);
    }

    public void requestAccessToken(String url, ITokenRequestListener listener) {
        SALog.i(TAG, "requestAccessToken");
        // A StringRequest that does not override getParams sends an empty POST body, so everything
        // the server needs must be in the url. The method returns at once; the body or the
        // VolleyError is parsed inside the callbacks.
        VolleyHelper.getRequestQueue().add(new StringRequest(Request.Method.POST, url,
                response -> listener.onTokenInfoUpdated(SaJsonParserUtil.parseToResponse(response, SaAuthInfoResponse.class)),
                error -> listener.onError(SaErrorUtil.parseJsonErrorResponse(error))));
    }
}
