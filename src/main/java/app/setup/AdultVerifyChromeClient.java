/*
 * Logs each page-load progress value of the adult-verification web view under the verification
 * tag, then hands the value to the default WebChromeClient handling.
 */
package app.setup;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import logging.LogHelper;

public final class AdultVerifyChromeClient extends WebChromeClient {
    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        LogHelper.logWithNumber(progress, "onProgressChanged() : ", "Attic_AdultVerifyWebViewActivity");
        super.onProgressChanged(webView, progress);
    }
}
