/*
 * Shows a web page whose address comes from a string resource in a WebView, with JavaScript and
 * overview mode turned on and FullscreenChromeClient as the chrome client. Back walks the WebView
 * history before leaving the screen, and onDestroy destroys the WebView before the activity
 * itself.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.activity.BaseActivity;

import app.galteto.ui2.FullscreenChromeClient;

import app.log.DeviceUtils;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

public class HowToWearWebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onBackPressed() {
        // Back first steps through the pages visited in the WebView; only when there is no history
        // left does the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427390);
        setupToolbar((Toolbar) findViewById(2131232084));
        webView = (WebView) findViewById(2131232143);
        // Setting a plain WebViewClient makes the WebView load followed links itself instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new FullscreenChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(getString(2131821078));
    }

    @Override
    public final void onDestroy() {
        DeviceUtils.logDebugOrInfo("Attic_HowToWearWebViewActivity", "onDestroy");
        // The WebView is destroyed before super.onDestroy so its resources are freed while the
        // activity is still valid.
        webView.destroy();
        super.onDestroy();
    }
}
