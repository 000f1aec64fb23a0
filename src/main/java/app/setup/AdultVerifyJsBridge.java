/*
 * Exposes getSuccessBody to JavaScript running in the verification page, which passes a JSON body
 * carrying a state and a birth date. The state must equal the activity's own state string, and the
 * age computed from the birth date must be at least 19, before the activity's result is set. Any
 * parse error, missing key or state mismatch is caught and logged.
 */
package app.setup;

import android.webkit.JavascriptInterface;

import com.samsung.accessory.hearablemgr.module.setupwizard.AdultVerifyWebViewActivity;

import org.json.JSONObject;

import app.attic.net.AccessoryRegistrar;

import logging.LogHelper;

public final class AdultVerifyJsBridge {
    public final AdultVerifyWebViewActivity activity;

    public AdultVerifyJsBridge(AdultVerifyWebViewActivity adultVerifyWebViewActivity) {
        this.activity = adultVerifyWebViewActivity;
    }

    @JavascriptInterface
    public void getSuccessBody(String body) {
        AdultVerifyWebViewActivity adultVerifyWebViewActivity = this.activity;
        LogHelper.logWithValue("getSuccessBody() : ", body, "Attic_AdultVerifyWebViewActivity");
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (!adultVerifyWebViewActivity.state.equals(jsonObject.getString("state"))) {
                throw new Exception("state does not match");
            }
            if (AccessoryRegistrar.calcAmericanAge2(jsonObject.getString("birthDate")) >= 19) {
                // -1 is Activity.RESULT_OK; an age of 18 or less leaves the result untouched.
                adultVerifyWebViewActivity.setResult(-1);
            }
        } catch (Throwable th) {
            LogHelper.logWithException("getSuccessBody() : Exception() : ", "Attic_AdultVerifyWebViewActivity", th);
        }
        // Runs after success and after every caught failure, so the page always closes once a body
        // arrives.
        adultVerifyWebViewActivity.finish();
    }
}
