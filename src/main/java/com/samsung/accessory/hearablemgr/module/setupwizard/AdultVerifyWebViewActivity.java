/*
 * Hosts a WebView that opens an account user-verification page, passing the client id from the
 * launching intent and a freshly generated random state value as query parameters. onCreate first
 * marks the result as canceled. It then wires a JavaScript bridge under the name "android", a web
 * view client and a chrome client, builds the state, and only then loads the page. If the intent
 * carries no client id, it finishes without loading anything. Back presses walk back through the
 * WebView history before leaving the activity.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import debug.DebugLog;

import app.activity.PortraitActivity;

import app.dispatch.ActivityWebViewClient;

import app.log.DeviceUtils;

import app.setup.AdultVerifyChromeClient;
import app.setup.AdultVerifyJsBridge;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.SeslProgressBar;

import com.samsung.accessory.hearablemgr.R;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Random;

public class AdultVerifyWebViewActivity extends PortraitActivity {
    /**
     * Masking the class hash code with 0xFFFF keeps only its low 16 bits, so the id always lies in
     * 0..65535.
     */
    public static final int UNIQUE_ID = (AdultVerifyWebViewActivity.class.hashCode() & 0xFFFF);
    public WebView webView;
    public SeslProgressBar progressBar;
    public String clientId;
    public String state;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.logDebugOrInfo("Attic_AdultVerifyWebViewActivity",
                "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.samsung_account_webview);

        clientId = getIntent().getStringExtra("extra.client_ids");
        webView = findViewById(R.id.WebView);
        progressBar = findViewById(R.id.ElsaNorProgressBar);

        // Setting canceled up front means that an early finish, or backing out of the page,
        // reports canceled unless a later call sets another result.
        setResult(RESULT_CANCELED);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.addJavascriptInterface(new AdultVerifyJsBridge(this), "android");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ActivityWebViewClient(this, 1));
        webView.setWebChromeClient(new AdultVerifyChromeClient());

        // Random state value of 32 digits sent with the verification request
        Random random = new SecureRandom();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // nextInt(99999999) yields 0..99999998, and "%08d" pads each value to eight digits,
            // for example 42 becomes "00000042". Four blocks therefore give exactly 32 characters,
            // and Locale.US keeps them as ASCII digits.
            stringBuilder.append(String.format(Locale.US, "%08d", random.nextInt(99999999)));
        }
        state = stringBuilder.toString();
        // The state is already built when this check runs, but it is only used if a client id is
        // present.
        if (TextUtils.isEmpty(clientId)) {
            Log.e("Attic_AdultVerifyWebViewActivity", "loadUrl() : mExtraClientId is empty");
            finish();
            return;
        }
        webView.loadUrl("https://us.account.samsung.com/accounts/dfltMobileHybrid/userVerifyServiceGate?locale=ko_KR&countryCode=KR&clientId=" + clientId + "&state=" + state);
    }


    @Override
    public final void onBackPressed() {
        try {
            DeviceUtils.logDebugOrInfo("Attic_AdultVerifyWebViewActivity",
                    "onBackPressed()");
            if (this.webView.canGoBack()) {
                this.webView.goBack();
                return;
            }
        } catch (Throwable exception) {
            DebugLog.logException("onBackPressed() : Exception : ",
                    "Attic_AdultVerifyWebViewActivity", exception);
        }
        // Reached when the WebView has no history to go back to, or when the history calls threw.
        super.onBackPressed();
    }
}
