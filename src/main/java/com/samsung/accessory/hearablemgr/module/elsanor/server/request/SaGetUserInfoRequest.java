/*
 * Fetches the signed-in user's profile. It reads the stored access token and user id, builds the
 * request headers from them and the app id, and sends a GET through the shared Volley queue. The
 * parsed profile or the parsed error goes to the listener.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.server.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.elsanor.server.VolleyHelper;
import com.samsung.accessory.hearablemgr.module.elsanor.server.common.url.SaErrorUtil;
import com.samsung.accessory.hearablemgr.module.elsanor.server.common.url.SaJsonParserUtil;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaJsonErrorResponse;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaUserInfoResponse;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SALog;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaDataHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets the profile of the signed-in account with its stored access token.
 */
public class SaGetUserInfoRequest {
    private static final String TAG = "SaGetUserInfoRequest";

    public interface IUserInfoRequestListener {
        void onUserInfoUpdated(SaUserInfoResponse response);

        void onError(SaJsonErrorResponse errorResponse);
    }

    public void requestUserInfo(Context context, String url, IUserInfoRequestListener listener) {
        SALog.i(TAG, "requestUserInfo");
        SaDataHelper saData = new SaDataHelper(context);
        // The headers are built now, so they carry the token and user id stored when this method
        // runs, not when Volley sends the request.
        Map<String, String> headers = new HashMap<>();
        headers.put("authorization", "Bearer " + saData.authPref.getAccessToken());
        headers.put("x-osp-appId", context.getString(R.string.samsung_account_app_id));
        headers.put("x-osp-userId", saData.authPref.getUserId());
        // Asks the server for a JSON body, which the parser turns into SaUserInfoResponse.
        headers.put("Accept", "application/json;charset=UTF-8");
        VolleyHelper.getRequestQueue().add(new StringRequest(Request.Method.GET, url,
                response -> listener.onUserInfoUpdated(SaJsonParserUtil.parseToResponse(response, SaUserInfoResponse.class)),
                error -> listener.onError(SaErrorUtil.parseJsonErrorResponse(error))) {
            // Volley reads headers through getHeaders, so this override is what attaches the map;
            // a retry of the request sends the same map again.
            @Override
            public Map<String, String> getHeaders() {
                return headers;
            }
        });
    }
}
