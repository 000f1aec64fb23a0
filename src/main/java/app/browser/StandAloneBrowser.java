/*
 * Opens a page in a separate browser app with an ACTION_VIEW intent. findPackageName prefers the
 * first entry of BrowserUtil.knownBrowserPackages that BrowserUtil.findInstalledBrowser accepts.
 * Otherwise it falls back to the default handler for http addresses, and returns null if neither
 * step yields a package. launchBrowser sends the url field to that package when it is installed
 * and enabled, and otherwise lets the system pick a handler.
 */
package app.browser;

import com.sybebex.app.signin.sasdk.common.SDKLog;
import app.download.BrowserLauncher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class StandAloneBrowser extends BrowserLauncher {
    @Override // app.download.BrowserLauncher
    public final String findPackageName() {
        Context context = (Context) ((WeakReference) this.contextRef).get();
        String findInstalledBrowser = BrowserUtil.findInstalledBrowser(context, BrowserUtil.knownBrowserPackages);
        if (TextUtils.isEmpty(findInstalledBrowser)) {
            findInstalledBrowser = null;
            try {
                // Any failure in this fallback, including a null result from resolveActivity, is
                // caught and leaves the result null.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
                ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                SDKLog.i("StandAloneBrowser", "resolve packageName : " + resolveActivity.activityInfo.packageName);
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY. The resolved activity is kept only
                // if its package is also among these handlers, so a resolved activity that is not
                // itself a matching handler yields null.
                for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 65536)) {
                    if (resolveInfo.activityInfo.packageName.equalsIgnoreCase(resolveActivity.activityInfo.packageName)) {
                        findInstalledBrowser = resolveActivity.activityInfo.packageName;
                        break;
                    }
                }
                SDKLog.i("StandAloneBrowser", "findPackageNameToBindBrowser : " + findInstalledBrowser);
            } catch (Exception e) {
                SDKLog.e("StandAloneBrowser", "Exception occurred during findPackageNameToBind", e);
            }
        }
        SDKLog.i("StandAloneBrowser", "targetPackageName : " + findInstalledBrowser);
        return findInstalledBrowser;
    }

    @Override // app.download.BrowserLauncher
    public final void launchBrowser() {
        String str = (String) this.packageName;
        SDKLog.i("StandAloneBrowser", "startStandaloneBrowser");
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) this.url));
            if (BrowserUtil.isBrowserInstalledAndEnabled((Context) ((WeakReference) this.contextRef).get(), str)) {
                intent.setPackage(str);
            }
            Bundle bundle = (Bundle) this.extras;
            // The extras bundle goes under the key that browsers read as extra HTTP request
            // headers; with no extras the intent carries none.
            if (bundle != null) {
                intent.putExtra("com.android.browser.headers", bundle);
            }
            SDKLog.i("StandAloneBrowser", "startActivity with ACTION_VIEW");
            ((Activity) ((WeakReference) this.activityRef).get()).startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            SDKLog.e("StandAloneBrowser", "No browser packages to handle the url !!!");
        }
    }

    public StandAloneBrowser(Context context, Activity activity, Bundle bundle) {
        super(context, activity, bundle);
    }
}
