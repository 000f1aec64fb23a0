/*
 * Lets web content take over the whole screen: when the WebView hands over a custom view,
 * onShowCustomView records the requested orientation, wraps the view in a black
 * FullscreenContainer and adds it over the window's decor view, which is cast to FrameLayout.
 * onHideCustomView undoes each step and reports back through the stored callback. A non-null
 * customView marks a session as active. setFullscreen switches the window's fullscreen flag and
 * the view's system UI flags, so it must run while customView is still set.
 */
package app.galteto.ui2;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import compat.ContextColors;

public final class FullscreenChromeClient extends WebChromeClient {
    public final Activity activity;
    public View customView;
    /**
     * Both -1 values are MATCH_PARENT. The same instance sizes the view inside the container and
     * the container inside the decor view.
     */
    public final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
    public FullscreenContainer customViewContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set on each show from the activity's current request and written back on hide, so the screen
     * returns to the orientation it had before fullscreen.
     */
    public int originalOrientation;

    public FullscreenChromeClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the window attributes, changes only the FLAG_FULLSCREEN bit and writes them back.
     * Without the final setAttributes, the change would not take effect.
     */
    public final void setFullscreen(boolean enabled) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (enabled) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            View customView = this.customView;
            if (customView != null) {
                // hide the navigation and status bars
                customView.setSystemUiVisibility(6);
            }
        } else {
            // Clears only the fullscreen bit and leaves every other window flag as it was.
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            View customView = this.customView;
            if (customView != null) {
                // Zero drops the system UI flags that were set when fullscreen was entered.
                customView.setSystemUiVisibility(0);
            }
        }
        // Applies the edited attributes to the window in both branches.
        window.setAttributes(winParams);
    }

    @Override
    public final void onHideCustomView() {
        // A hide with no active session does nothing, so repeated hides are harmless.
        if (customView == null) return;

        // Must run before customView is nulled below, or the view's system UI flags would not be
        // reset.
        setFullscreen(false);

        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(this.customViewContainer);
        this.customViewContainer = null;
        this.customView = null;
        // The callback is non-null here because it is stored together with customView on show.
        this.customViewCallback.onCustomViewHidden();

        activity.setRequestedOrientation(this.originalOrientation);
        super.onHideCustomView();
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one session is allowed at a time: a second request is refused by telling its own
        // callback at once that the view is hidden.
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        Activity activity = this.activity;
        this.originalOrientation = activity.getRequestedOrientation();
        FullscreenContainer container = new FullscreenContainer(activity);
        // The black background fills any area the web view does not cover.
        container.setBackgroundColor(ContextColors.getColor(activity, android.R.color.black));
        this.customViewContainer = container;
        FrameLayout.LayoutParams params = this.layoutParams;
        container.addView(view, params);

        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        // Reuses the shared match-parent params, so the container covers the whole decor view.
        decor.addView(this.customViewContainer, params);

        // The view and callback are stored before setFullscreen, which needs customView to apply
        // the system UI flags.
        this.customView = view;
        this.customViewCallback = callback;

        setFullscreen(true);

        super.onShowCustomView(view, callback);
    }
}
