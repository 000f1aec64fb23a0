/*
 * Runs a Samsung Account sign-in or sign-out through the web SDK and returns a result to the
 * calling screen. A launch intent with no data URI picks the mode and starts the SDK call, after
 * storing a fresh state and a request code (105 for sign-in, 107 for sign-out) in the shared
 * record from SaMetaDataManager. An intent that carries a data URI is handled as the response. For
 * sign-in, the returned state is checked, the server URLs are stored, the auth code is exchanged
 * for a token and the user profile is fetched before the activity finishes. onResume cancels the
 * activity if the user comes back before any response has arrived.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SeslProgressBar;

import com.sybebex.app.signin.sasdk.core.SaSDKManager;
import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.elsanor.server.common.url.SaUrlManager;
import com.samsung.accessory.hearablemgr.module.elsanor.server.request.SaGetAccessTokenRequest;
import com.samsung.accessory.hearablemgr.module.elsanor.server.request.SaGetUserInfoRequest;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaAuthInfoResponse;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaJsonErrorResponse;
import com.samsung.accessory.hearablemgr.module.elsanor.server.response.SaUserInfoResponse;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SALog;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaCommonUtils;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaConstants;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaDataHelper;
import com.samsung.accessory.hearablemgr.module.samsungaccount.util.SaDeviceSecurityCodeUtil;

/*
    This activity is launched and returned to in order to relay a Samsung Account web SDK call.
 */
public class SaWebViewRelayActivity extends AppCompatActivity implements ISaSDKResponse {
    private static final String TAG = "SaWebViewRelayActivity";
    public SaDataHelper saDataHelper;
    private String codeVerifier;
    /**
     * A value of 0 means onResume has not run yet. The first onResume copies the pending request
     * code here, and any later resume takes the non-zero value as a sign that the user returned
     * without a response.
     */
    private Integer currentRequest = 0;
    /**
     * Set when a response URI arrives. onResume checks it to tell a returning response apart from
     * a user cancellation.
     */
    private Boolean isResponseReceived = false;
    /**
     * Points to the shared SaMetaDataManager.metaData object itself, so the state and request code
     * written through it are what handleResponseResult and isValidState read.
     */
    private SaWebSdkData metaData;
    private String scope;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SALog.i(TAG, "onCreate()");
        showProgressBar();
        Intent intent = getIntent();
        intent.getBundleExtra("BUNDLE");
        String scope = getIntent().getStringExtra("scope");
        // A missing or empty scope extra falls back to offline.access, which startSignIn then
        // sends as the scope parameter.
        this.scope = TextUtils.isEmpty(scope) ? "offline.access" : scope;
        init(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SALog.i(TAG, "onNewIntent()");
        // A redirect back to this running instance arrives here before onResume, so
        // isResponseReceived is already true when onResume checks it.
        init(intent);
    }


    /**
     * Builds the content view in code: a single progress bar centred in a relative layout, shown
     * while the SDK call and the server requests run.
     */
    private void showProgressBar() {
        RelativeLayout v = new RelativeLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        SeslProgressBar progres = new SeslProgressBar(this);
        v.addView(progres, layoutParams);
        setContentView(v);
    }

    private void init(@NonNull Intent intent) {
        SALog.i(TAG, "init()");

        // The helper is created again on every init, both for a new request and for a returning
        // response.
        saDataHelper = new SaDataHelper(this);
        this.metaData = SaMetaDataManager.metaData;
        Uri data = intent.getData();
        // No data URI means a new request. A data URI means the SDK redirect has come back with
        // its result.
        if(data == null)
            handleRequestMode(intent);
        else {
            isResponseReceived = true;
            handleResponseResult(data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SALog.i(TAG, "onResume");
        // Example: onCreate runs startSignIn, which sets the shared request code to 105, and the
        // first onResume copies 105 here. If the user leaves the SDK screen and this activity
        // resumes with no redirect, currentRequest is 105 and isResponseReceived is false, so the
        // activity finishes with RESULT_CANCELED.
        if(currentRequest == 0)
            currentRequest = metaData.currentRequest;
        else if(!isResponseReceived){
            SALog.i(TAG, "before the activity gets the result, it is closed by user's cancellation");
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    private void handleRequestMode(@NonNull Intent intent) {
        SALog.i(TAG, "handleRequestMode()");
        String mode = intent.getStringExtra("mode");
        // Null becomes an empty string because switching on a null String throws
        // NullPointerException. The empty string then reaches the default branch.
        mode = (mode == null) ? "" : mode;
        // Only the exact values sign-in and sign_out are accepted; any other value throws
        // RuntimeException.
        switch (mode) {
            case "sign-in":
                startSignIn();
                break;
            case "sign_out":
                startSignOut();
                break;
            default:
                throw new RuntimeException("handleRequestMode() - unknown mode");

        }
    }

    private void startSignIn() {
        SALog.i(TAG, "startSignIn()");
        String clientId = getString(R.string.samsung_account_app_id);

        // A new random state is stored before the call, so the redirect's state can later be
        // decrypted with it and compared against it.
        metaData.state = SaCommonUtils.generateStateValue(SaConstants.RANDOM_STATE_LENGTH);
        metaData.currentRequest = 105;
        // The verifier is kept only in this instance's field. requestAccessTokenUsingAuthCode
        // needs the same value to exchange the code, so the response has to come back to this
        // instance.
        codeVerifier = SaCommonUtils.generateStateValue(SaConstants.CODE_VERIFIER_LENGTH);

        Bundle bundle = new Bundle();
        bundle.putString("client_id", clientId);
        bundle.putString("redirect_uri", "sawebsdk://buds.elsanor.auth");
        bundle.putString("state", metaData.state);
        bundle.putString("code_verifier", codeVerifier);

        bundle.putString("replaceable_client_connect_yn", "Y");
        bundle.putString("replaceable_client_id", clientId);

        // Parameter for designating the security code of paired device
        String deviceSecurityCode = SaDeviceSecurityCodeUtil.getDeviceSecurityCode(this);
        bundle.putString("replaceable_device_physical_address_text", deviceSecurityCode);
        bundle.putString("scope", scope);

        // The activity is passed for all three object arguments, and as an ISaSDKResponse it can
        // receive onResponseReceived. A redirect with a data URI is handled through init.
        SaSDKManager.getInstance().signIn(this, this, this, bundle);
    }

    private void startSignOut() {
        SALog.i(TAG, "startSignOut()");

        metaData.state = SaCommonUtils.generateStateValue(SaConstants.RANDOM_STATE_LENGTH);
        // 107 marks a pending sign-out. It selects the sign-out branch in handleResponseResult and
        // the data reset in onResponseReceived.
        metaData.currentRequest = 107;

        Bundle bundle = new Bundle();
        bundle.putString("client_id", getString(R.string.samsung_account_app_id));
        bundle.putString("redirect_uri", "sawebsdk://buds.elsanor.auth");
        bundle.putString("state", SaMetaDataManager.metaData.state);

        SaSDKManager.getInstance().signOut(this, this, this, bundle);
    }

    private void handleResponseResult(@NonNull Uri data) {
        SALog.i(TAG, "handleResponseResult()");

        String authCode, authServerUrl, apiServerUrl;
        // An empty stored state, such as the initial value when no request was started, cannot act
        // as the decryption key, so the response is rejected as cancelled.
        if(TextUtils.isEmpty(SaMetaDataManager.metaData.state)) {
            SALog.i(TAG, "Invalid state - empty");
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // The state query parameter is decrypted with the stored state as key, and the result must
        // equal that same stored state. A missing or mismatched value cancels.
        String state = SaSDKManager.getInstance().decrypt(data.getQueryParameter("state"), SaMetaDataManager.metaData.state);
        if(TextUtils.isEmpty(state) || !SaMetaDataManager.isValidState(state)) {
            SALog.i(TAG, "Invalid state");
            setResult(Activity.RESULT_CANCELED);
            finish();
            return; // invalid state
        }

        // Branches on the shared request code set by startSignIn (105) or startSignOut (107).
        switch(SaMetaDataManager.metaData.currentRequest) {
            case 105:
                SALog.i(TAG, "handleResponseResult, SIGN IN");

                SaSDKManager saSdkManager = SaSDKManager.getInstance();
                // The decrypted state, now known to equal the stored one, is the key for the code
                // and for both server URLs.
                authCode = saSdkManager.decrypt(data.getQueryParameter("code"), state);
                authServerUrl = saSdkManager.decrypt(data.getQueryParameter("auth_server_url"), state);
                apiServerUrl = saSdkManager.decrypt(data.getQueryParameter("api_server_url"), state);

                // All three values must be non-empty. If any is empty, nothing is stored and the
                // activity finishes cancelled.
                if(TextUtils.isEmpty(authCode) || TextUtils.isEmpty(authServerUrl) || TextUtils.isEmpty(apiServerUrl)) {
                    SALog.i(TAG, "Error, failed to get auth code");
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    return;
                }

                saDataHelper.authPref.setAuthServerUrl(authServerUrl);
                saDataHelper.authPref.setApiServerUrl(apiServerUrl);
                requestAccessTokenUsingAuthCode(authCode);

                break;
            case 107:
                SALog.i(TAG, "handleResponseResult, SIGNOUT");

                Bundle b = new Bundle();
                // The sign-out result is passed on as a string under the result key, the same key
                // that onResponseReceived reads.
                b.putString("result", data.getQueryParameter("result"));
                onResponseReceived(b);
                break;
        }
    }

    private void requestAccessTokenUsingAuthCode(String authorizationCode) {
        SALog.i(TAG, "requestAccessTokenUsingAuthCode");

        // The URL is built from the auth code, the code verifier created in startSignIn and the
        // app's client id.
        String url = SaUrlManager.getUrlForAccessToken(this, authorizationCode, codeVerifier, Application.instance.getString(R.string.samsung_account_app_id));
        SaGetAccessTokenRequest saGetAccessTokenRequest = new SaGetAccessTokenRequest();
        saGetAccessTokenRequest.requestAccessToken(url, getAuthListener(this));
    }

    /**
     * The returned listener keeps the context argument and later passes it to
     * requestUserProfileInfo.
     */
    private SaGetAccessTokenRequest.ITokenRequestListener getAuthListener(Context context) {
        return new SaGetAccessTokenRequest.ITokenRequestListener() {
            @Override
            public void onTokenInfoUpdated(SaAuthInfoResponse response) {
                SALog.i(TAG, "GetAccessTokenRequest: onTokenInfoUpdated");

                // On token success the auth info is stored and the profile request follows. That
                // request's listener is what finishes the activity.
                saDataHelper.setAuthInfo(response, true);
                requestUserProfileInfo(context);
            }

            @Override
            public void onError(SaJsonErrorResponse errorResponse) {
                SALog.e(TAG, "requestAccessToken error : " + errorResponse.errorDescription + " " + errorResponse.errorCode);

                // Only this error code also clears the stored data. Every token error ends with
                // RESULT_CANCELED.
                if (errorResponse.errorCode.equals("AUT_1803")) {
                    saDataHelper.resetData();
                }

                setResultAndFinish(Activity.RESULT_CANCELED);
            }
        };
    }

    @Override
    public void onResponseReceived(@NonNull Bundle resultBundle) {
        String code = resultBundle.getString("result");
        SALog.i(TAG, "onResponseReceived result code = " + code);

        // Stored data is cleared only when a sign-out reports "true"; a null result code is
        // treated as not "true".
        if(metaData.currentRequest == 107 && "true".equals(code)) {
            saDataHelper.resetData();
        }

        // finish() here sets no result, so the caller receives RESULT_CANCELED unless a result was
        // set earlier.
        finish();
    }

    private void requestUserProfileInfo(Context context) {
        SALog.i(TAG, "requestUserProfileInfo");

        SaGetUserInfoRequest userInfoRequest = new SaGetUserInfoRequest();
        String url = SaUrlManager.getUrlForUserInfo(context);
        userInfoRequest.requestUserInfo(context, url, getProfileListener());
    }

    public SaGetUserInfoRequest.IUserInfoRequestListener getProfileListener() {
        return new SaGetUserInfoRequest.IUserInfoRequestListener() {
            @Override
            public void onUserInfoUpdated(SaUserInfoResponse response) {
                saDataHelper.setUserInfo(response);
                setResultAndFinish(Activity.RESULT_OK);
            }

            @Override
            public void onError(SaJsonErrorResponse errorResponse) {
                SALog.i(TAG, "requestUserProfileInfo error: " + errorResponse.errorDescription);
                // A profile failure still reports RESULT_OK. On this path the token info was
                // already saved in onTokenInfoUpdated.
                setResultAndFinish(Activity.RESULT_OK);
            }
        };
    }

    /** For the token listener of ResponseHolder (kind 8), which holds the activity. */
    public static void setResultAndFinish(SaWebViewRelayActivity activity, int resultCode) {
        // Lets code that holds only an activity reference reach the private instance method.
        activity.setResultAndFinish(resultCode);
    }

    private void setResultAndFinish(int resultCode) {
        SALog.i(TAG, "setResultAndFinish");
        // The result is set before finish() so that the caller receives it.
        setResult(resultCode);
        finish();
    }
}
