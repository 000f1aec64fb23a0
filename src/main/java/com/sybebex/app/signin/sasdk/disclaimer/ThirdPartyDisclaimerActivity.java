/*
 * Chains three startActivityForResult steps: a disclaimer screen in the sign-in app, then an
 * auth-code request that returns an ID token, then a VIEW intent on the given URI in a third-party
 * client that receives that token. Each reply reaches onActivityResult under its request code
 * (2000, then 3000, then 1000), and each branch starts the next step. The client id, URI and token
 * live in fields between these callbacks. A canceled step or one with missing data or a failure
 * ends through finishWithCancel, and only the last step hands data back to the caller.
 */
package com.sybebex.app.signin.sasdk.disclaimer;

import com.sybebex.app.signin.sasdk.common.SDKLog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class ThirdPartyDisclaimerActivity extends Activity {
    public String mClientId;
    public String mUri;
    public String mIdToken;

    /**
     * 0 is Activity.RESULT_CANCELED, which is what the launching activity receives.
     */
    public final void finishWithCancel() {
        setResult(0);
        finish();
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.mClientId = intent.getStringExtra("partner_client_id");
        this.mUri = intent.getStringExtra("uri");
        // TextUtils.isEmpty treats null and "" alike, so a missing extra and an empty one both
        // stop here. Finishing without setResult leaves the caller with the default canceled
        // result.
        if (TextUtils.isEmpty(this.mClientId)) {
            SDKLog.i("ThirdPartyDisclaimerActivity", "client_id is null or empty. request failed");
            finish();
        } else if (TextUtils.isEmpty(this.mUri)) {
            SDKLog.i("ThirdPartyDisclaimerActivity", "uri is null or empty. request failed");
            finish();
        } else {
            SDKLog.i("ThirdPartyDisclaimerActivity", "startThirdPartyDisclaimerActivity");
            Intent intentDiclaimer = new Intent();
            // An explicit component makes sure the disclaimer request can only reach that
            // package's activity.
            intentDiclaimer.setClassName("com.sybebex.app.signin", "com.sybebex.app.signin.AccountView");
            intentDiclaimer.putExtra("client_id", this.mClientId);
            intentDiclaimer.putExtra("account_mode", "AGREE_TO_DISCLAIMER");
            intentDiclaimer.putExtra("OSP_VER", "OSP_02");
            // Request code 2000 sends this screen's reply to the disclaimer branch of
            // onActivityResult.
            startActivityForResult(intentDiclaimer, 2000);
        }
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result code, from any step, skips the switch and
        // cancels.
        if (resultCode == -1) {
            switch (requestCode) {
                case 2000:
                    // Agreement needs both a non-null result intent and a true flag. A missing
                    // flag defaults to false and counts as a refusal.
                    if (data != null && data.getBooleanExtra("is_agree_to_disclaimer", false)) {
                        SDKLog.i("ThirdPartyDisclaimerActivity", "Third party disclaimer was agreed");
                        SDKLog.i("ThirdPartyDisclaimerActivity", "startAuthCodeActivityForIdToken");
                        Intent intentAuthCodeForIdToken = new Intent("com.samsung.android.elsanor.action.REQUEST_AUTHCODE");
                        // setPackage limits this implicit action to activities in the sign-in
                        // package.
                        intentAuthCodeForIdToken.setPackage("com.sybebex.app.signin");
                        intentAuthCodeForIdToken.putExtra("client_id", this.mClientId);
                        intentAuthCodeForIdToken.putExtra("scope", "openid");
                        startActivityForResult(intentAuthCodeForIdToken, 3000);
                        break;
                    } else {
                        SDKLog.e("ThirdPartyDisclaimerActivity", "DisclaimerActivity result was failed or canceled");
                        finishWithCancel();
                        break;
                    }
                case 3000:
                    if (data != null) {
                        // If the extra is absent, the token is null and is passed to the client as
                        // null.
                        this.mIdToken = data.getStringExtra("id_token");
                        SDKLog.i("ThirdPartyDisclaimerActivity", "startNetflixClient");
                        try {
                            // If no activity in the target package handles this VIEW intent,
                            // startActivityForResult throws ActivityNotFoundException and the flow
                            // cancels.
                            Intent intentThirdPartyClient = new Intent("android.intent.action.VIEW", Uri.parse(this.mUri));
                            intentThirdPartyClient.addFlags(32);
                            intentThirdPartyClient.addFlags(33554432);
                            intentThirdPartyClient.setPackage("com.netflix.mediaclient");
                            intentThirdPartyClient.putExtra("id_token", this.mIdToken);
                            startActivityForResult(intentThirdPartyClient, 1000);
                            break;
                        } catch (ActivityNotFoundException e) {
                            SDKLog.e("ThirdPartyDisclaimerActivity", "ActivityNotFoundException occurred during startThirdPartyFromDeepLink", e);
                            finishWithCancel();
                            break;
                        }
                    } else {
                        SDKLog.e("ThirdPartyDisclaimerActivity", "Auth code or ID token result was failed");
                        finishWithCancel();
                        break;
                    }
                case 1000:
                    if (data != null) {
                        SDKLog.i("ThirdPartyDisclaimerActivity", "Netflix linking result : " + data.getIntExtra("result", 0));
                        setResult(requestCode, data);
                        finish();
                        break;
                    } else {
                        SDKLog.e("ThirdPartyDisclaimerActivity", "Netflix linking result data is null");
                        finishWithCancel();
                        break;
                    }
                // An OK result under any other request code also ends as canceled.
                default:
                    finishWithCancel();
                    break;
            }
            return;
        }
        SDKLog.e("ThirdPartyDisclaimerActivity", "Result Failed or Canceled");
        finishWithCancel();
    }
}
