package app.download;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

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
}
