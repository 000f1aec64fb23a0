/*
 * Relays a sign-in or sign-out request to the account SDK and handles the returning redirect. A
 * launch intent without data carries a mode extra; handleIntent writes a random state string and a
 * request code (105 sign-in, 107 sign-out) into the shared RequestStateStore.current holder and
 * calls the SDK with this activity as listener. A later intent with a data URI has its state
 * parameter decrypted and checked against the stored state before anything else is read. Sign-in
 * then queues a token request on Volley; sign-out goes to onResponseReceived. onResume treats a
 * resume without a redirect as a cancel.
 */
package com.samsung.accessory.hearablemgr.module.elsanor.view.webview;

import app.main.RetailSupportHelper;

import account.profile.AtticLog;
import account.profile.BaseSettingsPage;
import account.profile.DeviceSecurityCode;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SeslProgressBar;

import app.util2.AppHelper;

import com.sybebex.app.signin.sasdk.core.SaSDKManager;
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.availability.DeviceInfoProvider;

import base.HostActivity;

import network.PostponeInfo;

import net.VolleyHelper;

import requests.ServerRequest;

import app.dispatch2.ResponseHolder;

import app.galteto.util.ObjectHolder;

import listener.TokenResponseListener;

import prefs.PreferenceStore;

import session.RequestStateStore;

import java.util.Objects;

public class SaWebViewRelayActivity extends HostActivity implements ISaSDKResponse {
    private static final String TAG = "SaWebViewRelayActivity";

    /**
     * Made only in the sign-in branch and sent both to the SDK and in the token request; a
     * redirect reaching a different instance finds it null.
     */
    public String codeVerifier;
    /**
     * Stays 0 until the first onResume copies the request code into it; once nonzero, any later
     * resume without a handled redirect is treated as the user cancelling.
     */
    public Integer pendingRequestCode = 0;
    /**
     * Set as soon as any redirect URI arrives, even one later rejected, so onResume no longer
     * reports a cancel.
     */
    public Boolean responseHandled = false;

    public String scope;

    /**
     * Reassigned from RequestStateStore.current on each handleIntent: first is the state string,
     * second the request code; being shared, it holds whatever request last wrote to it.
     */
    public RetailSupportHelper requestState;
    /**
     * Rebuilt on every handleIntent; primary receives the server URLs at sign-in, and both stores
     * are cleared after sign-out.
     */
    public ObjectHolder prefStores;

    public static void setResultAndFinish(SaWebViewRelayActivity activity, int resultCode) {
        AtticLog.info(TAG, "setResultAndFinish");
        activity.setResult(resultCode);
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AtticLog.info(TAG, "onCreate()");

        RelativeLayout layout = new RelativeLayout(this);

        // Create the progress bar
        SeslProgressBar progressBar = new SeslProgressBar(this, null);

        // Create layout parameters to center the progress bar
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Add the progress bar to the layout
        layout.addView(progressBar, params);

        // Set the layout as the content view
        setContentView(layout);

        // Get data
        getIntent().getBundleExtra("BUNDLE");
        String scopeString = getIntent().getStringExtra("scope");
        // An absent or empty extra falls back to offline.access; it must be set before
        // handleIntent, whose sign-in bundle reads it.
        scope = TextUtils.isEmpty(scopeString) ? "offline.access" : scopeString;

        // Call handleIntent
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AtticLog.info(TAG, "onNewIntent()");
        handleIntent(intent);
    }

    /**
     * Dispatches on intent data: no URI means a new request chosen by the mode extra, a URI means
     * a redirect carrying the SDK result.
     */
    public final void handleIntent(Intent intent) {
        AtticLog.info(TAG, "init()");
        prefStores = new ObjectHolder(this, 7);
        requestState = RequestStateStore.current;

        Uri data = intent.getData();
        if (data == null) {
            // requested sign-in/out
            AtticLog.info(TAG, "handleRequestMode()");
            // Starting from an empty string lets a missing extra reach the unknown-mode exception
            // instead of failing on equals.
            String mode = "";
            String modeExtra = intent.getStringExtra("mode");
            if (modeExtra != null) {
                mode = modeExtra;
            }

            if (mode.equals("sign_out")) {
                // sign out
                AtticLog.info(TAG, "startSignOut()");
                // A fresh random state is stored before each request; the redirect handler
                // decrypts the returned state with it and requires an exact match.
                requestState.first = BaseSettingsPage.generateRandomString(20);
                requestState.second = 107;

                Bundle bundle = new Bundle();
                bundle.putString("client_id", this.getString(R.string.samsung_account_client_id));
                bundle.putString("redirect_uri", "sawebsdk://relay.example");
                bundle.putString("state", (String) requestState.first);

                SaSDKManager.getInstance().signOut(this, this, this, bundle);
            } else if (mode.equals("sign-in")) {
                // sign in
                AtticLog.info(TAG, "startSignIn()");
                String clientId = this.getString(R.string.samsung_account_client_id);
                requestState.first = BaseSettingsPage.generateRandomString(20);
                requestState.second = 105;
                codeVerifier = BaseSettingsPage.generateRandomString(50);

                Bundle bundle = new Bundle();
                bundle.putString("client_id", clientId);
                bundle.putString("redirect_uri", "sawebsdk://relay.example");
                bundle.putString("state", (String) requestState.first);
                bundle.putString("code_verifier", codeVerifier);
                bundle.putString("replaceable_client_connect_yn", "Y");
                bundle.putString("replaceable_client_id", clientId);
                bundle.putString("replaceable_device_physical_address_text", DeviceSecurityCode.getDeviceSecurityCode(this));
                bundle.putString("scope", this.scope);

                SaSDKManager.getInstance().signIn(this, this, this, bundle);
            } else {
                // Any other mode, including a missing extra, throws an unchecked exception out of
                // onCreate or onNewIntent.
                throw new RuntimeException("handleRequestMode() - unknown mode");
            }
        } else {
            // internal redirect -> process msg from webview
            responseHandled = true;
            AtticLog.info(TAG, "handleResponseResult()");

            // check state
            String serverState = data.getQueryParameter("state");
            // With no stored state nothing can be verified, so the redirect is cancelled before
            // decrypt is called.
            if (TextUtils.isEmpty((String) requestState.first)) {
                // Invalid state value
                AtticLog.info(TAG, "Invalid state - empty");
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            // The stored state is the key for decrypting the returned state, and the result must
            // equal it; on success encrytpedState equals the stored state and keys the sign-in
            // parameters.
            String encrytpedState = SaSDKManager.getInstance().decrypt(serverState, (String) requestState.first);
            if (TextUtils.isEmpty(encrytpedState) || !Objects.equals((String) requestState.first, encrytpedState)) {
                // Invalid decrypted state value
                AtticLog.info(TAG, "Invalid state - mismatch");
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }

            // Only 105 and 107 are acted on; any other code breaks out without finishing, leaving
            // the activity open.
            switch ((Integer) requestState.second) {
                case 105: // sign in
                    AtticLog.info(TAG, "handleResponseResult, SIGN IN");
                    String authCode = data.getQueryParameter("code");
                    String authServerUrl = data.getQueryParameter("auth_server_url");
                    String apiServerUrl = data.getQueryParameter("api_server_url");

                    // parameter check
                    SaSDKManager saSDKManager = SaSDKManager.getInstance();
                    // Each parameter arrives encrypted under the state; an empty or null result
                    // from any of the three cancels the sign-in below.
                    authCode = saSDKManager.decrypt(authCode, encrytpedState);
                    authServerUrl = saSDKManager.decrypt(authServerUrl, encrytpedState);
                    apiServerUrl = saSDKManager.decrypt(apiServerUrl, encrytpedState);

                    if (TextUtils.isEmpty(authCode) || TextUtils.isEmpty(authServerUrl) || TextUtils.isEmpty(apiServerUrl)) {
                        AtticLog.info(TAG, "Error, failed to get auth code");
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    } else {
                        ((PreferenceStore) prefStores.primary).putString("auth_server_url", authServerUrl);
                        ((PreferenceStore) prefStores.primary).putString("api_server_url", apiServerUrl);
                        // The host for the token URL is read back from the account preferences
                        // file, giving an empty authority if that key is absent.
                        AtticLog.info(TAG, "requestAccessTokenUsingAuthCode");

                        DeviceInfoProvider infoProvider = new DeviceInfoProvider(4);
                        String verifier = codeVerifier;
                        String tokenClientId = Application.instance.getString(R.string.samsung_account_client_id);
                        Uri.Builder builder = new Uri.Builder().scheme("https");
                        SharedPreferences accountPrefs = getSharedPreferences("samsung_account_prefs", 0);
                        getSharedPreferences("samsung_account_prefs", 0);
                        Uri.Builder tokenUrlBuilder = builder.authority(accountPrefs.getString("auth_server_url", ""))
                                .appendPath("auth").appendPath("oauth2").appendPath("token")
                                .appendQueryParameter("grant_type", "authorization_code")
                                .appendQueryParameter("code", authCode).appendQueryParameter("client_id", tokenClientId)
                                .appendQueryParameter("code_verifier", verifier)
                                .appendQueryParameter("physical_address_text", DeviceSecurityCode.getDeviceSecurityCode(this));
                        // the URL carries the auth code and code verifier, so it is not logged
                        AtticLog.debug("SaUrlManager", "getUrlForAccessToken");

                        String url = tokenUrlBuilder.build().toString();
                        ResponseHolder responseListener = new ResponseHolder(this, this, 8, false);
                        // The queue is created on first use and shared through VolleyHelper.queue;
                        // if it is still null the request is skipped and the activity stays open.
                        if (VolleyHelper.queue == null) {
                            AtticLog.info("VolleyHelper", "Volley request queue created.");
                            VolleyHelper.queue = AppHelper.createRequestQueue(Application.instance);
                        }
                        PostponeInfo requestQueue = VolleyHelper.queue;
                        if (requestQueue != null) {
                            requestQueue.add(new ServerRequest(1, url,
                                    new TokenResponseListener(infoProvider, responseListener),
                                    new TokenResponseListener(infoProvider, responseListener)));
                        }
                    }
                    break;
                case 107: // sign out
                    AtticLog.info(TAG, "handleResponseResult, SIGNOUT");
                    // Unlike the sign-in values, result is used as sent, without decryption, and
                    // handed to onResponseReceived.
                    String result = data.getQueryParameter("result");
                    Bundle bundle = new Bundle();
                    bundle.putString("result", result);
                    onResponseReceived(bundle);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Clears both preference stores only when the stored code is 107 and result is exactly "true";
     * any other value, including null, skips clearing. Every call finishes without setting a
     * result here, so the caller gets any earlier result or the default RESULT_CANCELED.
     */
    @Override
    public final void onResponseReceived(Bundle results) {
        String result = results.getString("result");
        AtticLog.info(TAG, "onResponseReceived result code = " + result);
        // Sign out
        if ((Integer) requestState.second == 107) {
            if ("true".equals(result)) {
                // clear the stored account prefs
                ((SharedPreferences) ((PreferenceStore) prefStores.primary).preferences).edit().clear().apply();
                ((SharedPreferences) ((PreferenceStore) prefStores.secondary).preferences).edit().clear().apply();
            }
        }

        finish();
    }

    /**
     * Example: onCreate runs handleIntent, so the first resume copies 105 or 107 into
     * pendingRequestCode. A later resume with responseHandled still false ends the flow with
     * RESULT_CANCELED; onNewIntent runs before onResume, so a redirect is never taken for a
     * cancel.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AtticLog.info(TAG, "onResume");

        if (pendingRequestCode == 0) {
            pendingRequestCode = (Integer) requestState.second;
        } else if (!responseHandled) {
            AtticLog.info(TAG, "before the activity gets the result, it is closed by user's cancellation");
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }
}
