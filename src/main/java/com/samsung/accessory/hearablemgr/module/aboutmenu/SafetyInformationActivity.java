/*
 * Shows bundled safety pages in a WebView, keeping its page history across recreation. The back
 * key steps back through that history before it closes the screen. A loading dialog appears only
 * on a fresh start, and onDestroy dismisses it if it is still showing.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import app.dispatch.ActivityWebViewClient;

import app.activity.PermissionCheckActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.R;

public class SafetyInformationActivity extends PermissionCheckActivity {
    public ProgressDialog mLoadingDialog;
    public WebView mWebview;

    @Override
    public final boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_safety_information);
        this.setToolbar((Toolbar)this.findViewById(R.id.toolbar));
        this.mWebview = (WebView)this.findViewById(R.id.webview);
        // Mode 2 is WebSettings.LOAD_NO_CACHE, so pages load without using the cache.
        this.mWebview.getSettings().setCacheMode(2);
        this.mWebview.getSettings().setJavaScriptEnabled(true);
        this.mWebview.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
        this.mWebview.setWebViewClient(new ActivityWebViewClient(this, 0));
        // A non-null bundle means recreation: the saved WebView state brings its pages back, so
        // neither the start page nor the dialog is loaded again.
        if(bundle != null) {
            this.mWebview.restoreState(bundle);
        } else {
            this.mWebview.loadUrl("file:///android_asset/SafetyInformation/start_here.html");
            // The dialog is indeterminate and not cancelable, and it is kept in a field so
            // onDestroy can close it.
            this.mLoadingDialog = ProgressDialog.show(this, null, this.getText(R.string.downloading_error), true, false);
            this.mLoadingDialog.setProgressStyle(0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mWebview.saveState(outState);
    }

    @Override
    public final void onDestroy() {
        // A dialog still showing when the activity goes away would leak its window, so it is
        // dismissed first.
        if (this.mLoadingDialog != null && this.mLoadingDialog.isShowing()) {
            this.mLoadingDialog.dismiss();
        }

        this.finish();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyUp(int keycode, KeyEvent keyevent) {
        // With history, back pops one page and consumes the key; with none, it finishes and still
        // returns false.
        if(keycode == KeyEvent.KEYCODE_BACK) {
            if(this.mWebview.canGoBack()) {
                this.mWebview.goBack();
                return true;
            } else {
                this.finish();
            }
        }

        return false;
    }
}
