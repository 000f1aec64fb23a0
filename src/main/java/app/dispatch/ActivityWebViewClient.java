/*
 * Handles two WebView pages, chosen by mode. For mode 0 it closes the loading dialog and scrolls a
 * fixed view back to the top once a page finishes. The other page is watched for a closedAction
 * query value: on success the body HTML goes to a page script, and otherwise the progress bar is
 * hidden. host is cast to the activity each mode expects, so a mismatch throws ClassCastException.
 */
package app.dispatch;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.activity.PortraitActivity;
import debug.DebugLog;

import com.samsung.accessory.hearablemgr.module.aboutmenu.SafetyInformationActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.AdultVerifyWebViewActivity;

/**
 * WebView client shared by the safety information page (mode {@code 0}) and the
 * adult verification page (mode {@code 1}).
 */
public final class ActivityWebViewClient extends WebViewClient {
    public final int mode;
    public final PortraitActivity host;

    public ActivityWebViewClient(PortraitActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 0: {
                SafetyInformationActivity activity = (SafetyInformationActivity) host;
                activity.mLoadingDialog.dismiss();
                activity.findViewById(2131231498).scrollTo(0, 0);
                break;
            }
            // Any mode other than 0 takes this branch, while shouldOverrideUrlLoading treats only
            // mode 1 specially.
            default: {
                DebugLog.log("onPageFinished() : ", url, "Attic_AdultVerifyWebViewActivity");
                int unused1 = AdultVerifyWebViewActivity.UNIQUE_ID;
                AdultVerifyWebViewActivity it2 = (AdultVerifyWebViewActivity) host;
                it2.getClass();
                // Success is read from the finished URL, for example one ending in
                // ?closedAction=NameCheckSuccess; the body's innerHTML is then passed to
                // window.android.getSuccessBody through a javascript: URL.
                if ("NameCheckSuccess".equals(Uri.parse(url).getQueryParameter("closedAction"))) {
                    view.loadUrl("javascript:window.android.getSuccessBody(document.getElementsByTagName('body')[0].innerHTML);");
                } else {
                    it2.progressBar.setVisibility(View.INVISIBLE);
                }
                super.onPageFinished(view, url);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 1: {
                DebugLog.log("shouldOverrideUrlLoading() : ", url, "Attic_AdultVerifyWebViewActivity");
                int unused1 = AdultVerifyWebViewActivity.UNIQUE_ID;
                AdultVerifyWebViewActivity it2 = (AdultVerifyWebViewActivity) host;
                it2.getClass();
                if ("NameCheckSuccess".equals(Uri.parse(url).getQueryParameter("closedAction"))) {
                    // On success the WebView is hidden and the progress bar shown, so the next
                    // page loads out of sight.
                    it2.webView.setVisibility(View.INVISIBLE);
                    it2.progressBar.setVisibility(View.VISIBLE);
                }
                // Every URL is loaded into this same WebView and true is returned, so the WebView
                // does not handle the navigation itself.
                view.loadUrl(url);
                return true;
            }
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
