/*
 * Opens pages through a browser's custom tabs service. findPackageName asks the package manager
 * for every activity that can view an https address. It returns the first one whose package name
 * contains "chrome", "sbrowser" or "firefox", or null if none does. launchBrowser makes a new
 * connection tied to this launcher and binds it to the custom tabs service action, limited to the
 * packageName field when that field is non-empty.
 */
package app.browser;

import com.sybebex.app.signin.sasdk.common.SDKLog;
import app.download.BrowserLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class CustomTabBrowser extends BrowserLauncher {
    // The custom tabs callback and session; the page opens without them.
    public Object callback;
    public Object session;
    /**
     * Replaced with a fresh instance on each launchBrowser call; it is the connection object
     * handed to bindService.
     */
    public U6.a_2 connection;

    @Override // app.download.BrowserLauncher
    public final String findPackageName() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.google.com"));
        Iterator it = ((Context) ((WeakReference) this.contextRef).get()).getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL).iterator();
        String str;
        while (true) {
            if (!it.hasNext()) {
                str = null;
                break;
            }
            ResolveInfo resolveInfo = (ResolveInfo) it.next();
            // These are substring tests, so any package whose name contains one of these words
            // matches. The first hit in the query's order wins, not the order of
            // BrowserUtil.customTabPackages.
            if (resolveInfo.activityInfo.packageName.contains("chrome") || resolveInfo.activityInfo.packageName.contains("sbrowser") || resolveInfo.activityInfo.packageName.contains("firefox")) {
                SDKLog.i("CustomTabBrowser", "findPriorityCustomTabBrowser resolveInfo : " + resolveInfo.activityInfo.packageName);
                str = resolveInfo.activityInfo.packageName;
                break;
            }
        }
        SDKLog.i("CustomTabBrowser", "targetPackageName : " + str);
        return str;
    }

    @Override // app.download.BrowserLauncher
    public final void launchBrowser() {
        this.connection = new U6.a_2(this);
        Context context = (Context) ((WeakReference) this.contextRef).get();
        U6.a_2 customTabsServiceConnection = this.connection;
        customTabsServiceConnection.b = context.getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        String str = (String) this.packageName;
        // With a null or empty packageName the intent carries only the action and no package.
        if (!TextUtils.isEmpty(str)) {
            intent.setPackage(str);
        }
        // 33 = BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY
        context.bindService(intent, customTabsServiceConnection, 33);
    }

    public CustomTabBrowser(Context context, Activity activity, Bundle bundle) {
        super(context, activity, bundle);
    }
}
