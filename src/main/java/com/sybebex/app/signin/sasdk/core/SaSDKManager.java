/*
 * Sign-in and sign-out share one path: each call records its request id with MetaManager and
 * starts a new WebRequestThread, so a request never blocks the caller's thread. The thread reads
 * and fills the domain and entry-point data held by MetaManager, and skips each look-up while that
 * data is already present, so later requests go straight to building the page URL. Every failure
 * becomes a bundle with error_code and error_message, which handleResponse forwards to the caller
 * on the main thread. HTTP calls go through get, which turns the status, body or exception into
 * such a bundle.
 */
package com.sybebex.app.signin.sasdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.browser.BrowserUtil;

import com.google.gson.Gson;
import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.SDKLog;
import com.sybebex.app.signin.sasdk.common.Util;
import com.sybebex.app.signin.sasdk.response.DomainResponseData;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;
import com.sybebex.app.signin.sasdk.response.ISaAPIResponse;
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;
import com.sybebex.app.signin.sasdk.response.ServerErrorResponseJSONData;
import com.sybebex.app.signin.sasdk.server.UrlManager;
import com.sybebex.app.signin.sasdk.test.TestProperty;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Entry of the web sign-in SDK. A request first learns the account servers (domain check), then
 * the entry point of the identity server, and opens the page of the request in a browser. The
 * page answers with a redirect to the caller's redirect_uri; a failure before the page opens is
 * answered through ISaSDKResponse with result "false".
 */
public class SaSDKManager {
    private static final String TAG = "SaSDKManager";
    private static final String DOMAIN_PATH = "/domain";
    private static final String ENTRY_POINT_PATH = "/entrypoint";
    /**
     * Created eagerly and holds no fields of its own; all request state lives in the thread and in
     * MetaManager.
     */
    private static final SaSDKManager INSTANCE = new SaSDKManager();

    public static SaSDKManager getInstance() {
        return INSTANCE;
    }

    public void signIn(Context context, Activity activity, ISaSDKResponse callback, Bundle params) {
        // Request id 105 is recorded in MetaManager and later passed to the page URL builder;
        // signOut differs only by its id, 107.
        request(105, context, activity, callback, params);
    }

    public void signOut(Context context, Activity activity, ISaSDKResponse callback, Bundle params) {
        request(107, context, activity, callback, params);
    }

    /**
     * Decrypts a value of the redirect with the request state; null when it can't be decrypted.
     */
    public String decrypt(String value, String key) {
        // Empty or null input returns null without calling Util, so Util.decrypt only sees
        // non-empty value and key.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(key)) {
            return null;
        }
        return Util.decrypt(value, key);
    }

    private void request(int requestId, Context context, Activity activity, ISaSDKResponse callback, Bundle params) {
        SDKLog.i(TAG, "request : " + requestId);
        // The id is stored before the thread starts, so it is already set when the thread runs.
        MetaManager.getInstance().setActualRequest(requestId);
        new WebRequestThread(requestId, activity, context, params, callback).start();
    }

    /**
     * Runs the server look-ups off the main thread and reports each step to itself.
     */
    static final class WebRequestThread extends BaseApiThread implements ISaAPIResponse {
        /**
         * Bound to the main looper, so callbacks and the browser launch run on the UI thread, not
         * on this worker thread.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        WebRequestThread(int requestId, Activity activity, Context context, Bundle params, ISaSDKResponse callback) {
            super(requestId, activity, context, params, callback);
        }

        @Override
        public void run() {
            // When the base class reports the context or activity missing, the thread ends and the
            // caller gets no callback at all.
            if (isMissingContextOrActivity()) {
                return;
            }
            Context context = (Context) contextRef.get();
            if (!Util.isNetworkConnected(context)) {
                handleResponse(errorBundle("SAC_0301", "Network is not available"));
                return;
            }
            MetaManager metaManager = MetaManager.getInstance();
            // This look-up runs only while MetaManager returns no domain data; once it has stored
            // some, later requests skip it.
            if (metaManager.getDomainResponseData() == null) {
                // The auth test server, when set, stands for the domain host.
                String base = TextUtils.isEmpty(TestProperty.getTestAuthServer())
                        ? UrlManager.OspVer20.Auth2.getBaseUrlForRequestDomain()
                        : UrlManager.OspVer20.buildFullUrl(TestProperty.getTestAuthServer(), "");
                Bundle domain = get(base + DOMAIN_PATH);
                // get sets result true only for an HTTP status below 400, so a 4xx or 5xx answer
                // takes the else branch.
                if (domain.getBoolean("result")) {
                    try {
                        // A malformed body makes Gson throw a RuntimeException, which ends the
                        // request as SAC_0401 with the exception text.
                        handleCheckDomainResponse(domain);
                    } catch (RuntimeException e) {
                        SDKLog.e(TAG, "domain parse failed : " + e.getMessage());
                        handleResponse(errorBundle("SAC_0401", e.toString()));
                        return;
                    }
                } else {
                    // The failed bundle already carries error_code and error_message, so it is
                    // passed on unchanged.
                    handleResponse(domain);
                    return;
                }
            }
            if (metaManager.getEntryPointResponseData() == null) {
                // Runs only after the domain step has succeeded or been skipped, so a domain
                // failure never reaches this call.
                Bundle entryPoint = get(UrlManager.OspVer20.Auth2.getBaseUrlForAPI(102) + ENTRY_POINT_PATH);
                if (entryPoint.getBoolean("result")) {
                    try {
                        handleGetEntryPointOfIdmResponse(entryPoint);
                    } catch (RuntimeException e) {
                        SDKLog.e(TAG, "entry point parse failed : " + e.getMessage());
                        handleResponse(errorBundle("SAC_0401", e.toString()));
                        return;
                    }
                } else {
                    handleResponse(entryPoint);
                    return;
                }
            }
            String url = UrlManager.OspVer20.ChromeUrl.getUrlForCommonServiceType(context, mParams, mRequestId,
                    Util.getDevicePhysicalAddress(context), Util.getUiModeForWebView(context));
            // Without a URL there is nothing to open, so this is reported as SAC_0401 instead of
            // an empty browser.
            if (TextUtils.isEmpty(url)) {
                handleResponse(errorBundle("SAC_0401", "page URL not built"));
                return;
            }
            mainHandler.post(() -> {
                // The post runs later on the main thread, so the context and activity are checked
                // again before use.
                if (isMissingContextOrActivity()) {
                    return;
                }
                BrowserUtil.createBrowser((Context) contextRef.get(), (Activity) activityRef.get(), null).open(url);
            });
        }

        @Override
        public void handleCheckDomainResponse(Bundle bundle) {
            // A JSON syntax error throws here and is caught by the caller in run.
            DomainResponseData data = new Gson().fromJson(bundle.getString("body"), DomainResponseData.class);
            SDKLog.i(TAG, "domain : " + data);
            MetaManager.getInstance().setDomainResponseData((Context) contextRef.get(), data);
        }

        @Override
        public void handleGetEntryPointOfIdmResponse(Bundle bundle) {
            MetaManager.getInstance().setEntryPointResponseData(
                    new Gson().fromJson(bundle.getString("body"), EntryPointResponseData.class));
        }

        /**
         * The request ended before a page opened: the caller gets result "false" and the error.
         */
        @Override
        public void handleResponse(Bundle bundle) {
            // The result is the string "false", not a boolean; only the two error fields of the
            // incoming bundle are copied.
            Bundle result = new Bundle();
            result.putString("result", "false");
            result.putString("error_code", bundle.getString("error_code"));
            result.putString("error_message", bundle.getString("error_message"));
            // Posted to the main thread so the caller's callback never runs on the worker thread.
            mainHandler.post(() -> mCallback.onResponseReceived(result));
        }

        private Bundle get(String url) {
            Bundle bundle = new Bundle();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int status;
                String body;
                try {
                    status = connection.getResponseCode();
                    // Statuses below 400 are read from the normal stream and higher ones from the
                    // error stream, which may be null.
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    // A missing error stream yields an empty body instead of a
                    // NullPointerException.
                    body = in == null ? "" : read(in);
                } finally {
                    // The body is fully read before this disconnect, which runs even when reading
                    // fails.
                    connection.disconnect();
                }
                if (status < 400) {
                    bundle.putBoolean("result", true);
                    bundle.putString("body", body);
                } else {
                    // Gson returns null for an empty body, so for example a 503 with no body
                    // becomes error_code "503" and an empty message.
                    ServerErrorResponseJSONData error = new Gson().fromJson(body, ServerErrorResponseJSONData.class);
                    bundle.putBoolean("result", false);
                    bundle.putString("error_code", error == null ? String.valueOf(status) : error.getErrorCode());
                    bundle.putString("error_message", error == null ? "" : error.getErrorDescription());
                }
            } catch (IOException | RuntimeException e) {
                SDKLog.e(TAG, "request failed : " + e.getMessage());
                return errorBundle("SAC_0401", e.toString());
            }
            return bundle;
        }

        private static Bundle errorBundle(String code, String message) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("result", false);
            bundle.putString("error_code", code);
            bundle.putString("error_message", message);
            return bundle;
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            try {
                // The loop stops when read returns -1 at end of stream; 0 cannot occur with this
                // non-empty buffer.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            // Decoding once after all bytes are collected keeps a multi-byte character split
            // across two reads intact.
            return out.toString("UTF-8");
        }
    }
}
