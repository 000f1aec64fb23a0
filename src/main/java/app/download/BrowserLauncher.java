package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import app.dialog.DialogButton;
import com.samsung.accessory.hearablemgr.Application;
import torritix.res.LayoutIds;
import torritix.res.ViewIds;

import java.lang.ref.WeakReference;

/**
 * Base of the sign-in pages' browser launchers: finds the browser package to use, then opens the
 * page in it. The context and activity are held weakly.
 */
public abstract class BrowserLauncher {
    public Object contextRef;
    public Object activityRef;
    public Object extras;
    public Object packageName;
    public Object url;

    public BrowserLauncher(Context context, Activity activity, Bundle extras) {
        this.contextRef = new WeakReference<>(context);
        this.activityRef = new WeakReference<>(activity);
        this.extras = extras;
    }

    public View rootView;

    /**
     * The software update screens' middle content (version and size, the "what's new" link, the
     * caution text), inflated into the screen's stub.
     */
    public BrowserLauncher(Activity activity, ViewStub viewStub) {
        this.activityRef = new WeakReference<>(activity);
        viewStub.setLayoutResource(LayoutIds.middle_content_full);
        this.rootView = viewStub.inflate();
    }

    /** Shows the version line and the size line, each when there is one. */
    public void setVersionAndSize(String version, String size) {
        TextView text = rootView.findViewById(ViewIds.textview_middle_content_whatsnew_description);
        text.setText(size == null ? version : version == null ? size : version + "\n" + size);
    }

    /** The "what's new" link: hidden when empty, else a tap opens it in the browser. */
    public void setUrl(String link) {
        this.url = link;
        View title = rootView.findViewById(ViewIds.layout_middle_content_whatsnew_title);
        if (TextUtils.isEmpty(link)) {
            title.setVisibility(View.GONE);
            return;
        }
        title.setVisibility(View.VISIBLE);
        title.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }

    /** The browser package to open the page in, or null to let the system choose. */
    public String findPackageName() {
        return null;
    }

    public void launchBrowser() {
    }

    /** Opens the page at url in the browser this launcher finds. */
    public void open(String url) {
        this.url = url;
        this.packageName = findPackageName();
        launchBrowser();
    }

    public Object title;
    public Object message;
    public Object wifiSettingsAction;
    public Object firstAction;
    public Object secondAction;

    /**
     * The presenter of a PreviewDialogFragment dialog: its title, message and buttons, added in
     * this order (a null one is skipped).
     */
    public BrowserLauncher(String title, String message, WifiSettingsAction wifiSettingsAction, DialogButton firstAction, DialogButton secondAction) {
        this.title = title;
        this.message = message;
        this.wifiSettingsAction = wifiSettingsAction;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    /** The app's string of that id, or null for -1 (no string). */
    public static String getString(int id) {
        return id == -1 ? null : Application.instance.getString(id);
    }

    /** Runs as the dialog is shown, before it is given its texts and buttons. */
    public void launch() {
        resetDrawingPercentage();
    }

    public void resetDrawingPercentage() {
    }
}
