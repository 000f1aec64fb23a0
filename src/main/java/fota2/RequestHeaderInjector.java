/*
 * doRequest changes the caller's RequestSpec in place: its header map is cleared and refilled
 * before BaseRequest.executeRequest runs, so headers set earlier on the spec never reach the
 * request. kind4 is fixed at construction, and any value other than 0 falls to the default branch.
 * For kind 0 the Authorization value depends on the method, url and body of the request, so those
 * must be final before doRequest is called.
 */
package fota2;

import net.RequestSpec;

import android.content.Context;
import android.text.TextUtils;

import app.injection.Response;

import app.noise.UhmFwUtil;

import app.request.BaseRequest;

import com.bumptech.glide.c;
import com.samsung.android.fotaprovider.util.NativeUtil;

import java.util.HashMap;

/**
 * Replaces a request's headers with a fixed set before executing it. Kind 0 also adds an
 * Authorization header built by c.buildOAuthHeader.
 */
public final class RequestHeaderInjector extends BaseRequest {

    /**
     * Set once in the constructor and read on every doRequest; only 0 is handled specially.
     */
    public final int kind4;

    @Override
    public final Response doRequest(RequestSpec request) {
        switch (this.kind4) {
            case 0:
                final String regiKey = NativeUtil.getRegiKey();
                final String imei = NativeUtil.getRegiValue();
                // The method, url and body fields of the request are raw and cast to String here;
                // they become inputs of the Authorization value alongside the two registration
                // values.
                final String requestKey = (String) request.method;
                final String normalizedUrl = (String) request.url;
                final String signingKey = (String) request.body;
                final Context context = (Context)this.payload;
                // payload is cast to Context here. The time from UhmFwUtil.getServerTime is passed
                // into c.buildOAuthHeader.
                final long unixUtcTime = UhmFwUtil.getServerTime(context);
                final String oauthHeader = c.buildOAuthHeader(regiKey, imei, requestKey, normalizedUrl, signingKey, unixUtcTime);

                final HashMap headerMap = new HashMap();
                headerMap.put("User-Agent", "SAMSUNG-Android");
                headerMap.put("Accept", "*, */*");
                headerMap.put("Accept-Encoding", "identity");
                headerMap.put("Content-Type", "text/xml");
                headerMap.put("Connection", "keep-alive");
                headerMap.put("x-osp-version", "v1");
                // Authorization is left out entirely when c.buildOAuthHeader returns null or an empty string.
                if (!TextUtils.isEmpty(oauthHeader)) {
                    headerMap.put("Authorization", oauthHeader);
                }

                // Clearing before putAll leaves the spec with exactly these headers rather than a
                // merge with earlier ones.
                final HashMap headers = (HashMap) request.headers;
                headers.clear();
                headers.putAll(headerMap);

                return BaseRequest.executeRequest(request);
            default:
                // The same six headers as kind 0 with no Authorization; every kind except 0 lands
                // here.
                HashMap hashMap = new HashMap();
                hashMap.put("User-Agent", "SAMSUNG-Android");
                hashMap.put("Accept", "*, */*");
                hashMap.put("Accept-Encoding", "identity");
                hashMap.put("Content-Type", "text/xml");
                hashMap.put("Connection", "keep-alive");
                hashMap.put("x-osp-version", "v1");
                HashMap hashMap2 = (HashMap) request.headers;
                hashMap2.clear();
                hashMap2.putAll(hashMap);
                return BaseRequest.executeRequest(request);
        }
    }

    public RequestHeaderInjector(Context context, int kind) {
        super(7, context);
        this.kind4 = kind;
    }
}
