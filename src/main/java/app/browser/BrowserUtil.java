/*
 * Chooses how to open a page in a browser and checks which browser packages are usable.
 * createBrowser returns a StandAloneBrowser when the device maker is in a fixed list or when no
 * package from customTabPackages qualifies. Otherwise it returns a CustomTabBrowser, which it also
 * registers with MetaManager. A package qualifies in findInstalledBrowser only if
 * isBrowserInstalledAndEnabled passes and the package also appears in the shared static
 * installedBrowsers list. While that list is null nothing qualifies, so createBrowser takes the
 * standalone path.
 */
package app.browser;

import com.sybebex.app.signin.sasdk.common.SDKLog;
import app.download.BrowserLauncher;
import com.sybebex.app.signin.sasdk.common.MetaManager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class BrowserUtil {
    /**
     * List order is priority order for findInstalledBrowser: the first entry that passes both
     * checks is the one returned.
     */
    public static final List customTabPackages = Arrays.asList("com.sec.android.app.sbrowser", "com.android.chrome", "org.mozilla.firefox");
    public static final List knownBrowserPackages = Arrays.asList("com.sec.android.app.sbrowser", "com.android.chrome", "org.mozilla.firefox", "com.UCMobile", "sogou.mobile.explorer", "com.qihoo.browser", "com.android.browser", "com.vivo.browser", "com.brave.browser", "com.microsoft.emmx");
    /**
     * Shared filter read by findInstalledBrowser; it starts null and nothing in this class assigns
     * it.
     */
    public static ArrayList installedBrowsers = null;

    public static BrowserLauncher createBrowser(Context context, Activity activity, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(findInstalledBrowser(context, customTabPackages));
        boolean isChinaManufacturer;
        synchronized (BrowserUtil.class) {
            String str = Build.MANUFACTURER;
            // equalsIgnoreCase lets "xiaomi" and "XIAOMI" match alike, and one match is enough to
            // force the standalone launcher even when a custom-tab browser is present.
            isChinaManufacturer = str.equalsIgnoreCase("HUAWEI") || str.equalsIgnoreCase("OPPO") || str.equalsIgnoreCase("vivo") || str.equalsIgnoreCase("Xiaomi") || str.equalsIgnoreCase("Meizu") || str.equalsIgnoreCase("TCL") || str.equalsIgnoreCase("OnePlus") || str.equalsIgnoreCase("HONOR");
        }
        SDKLog.i("BrowserUtil", "createBrowser - isCustomTabNotAvailable ? " + isEmpty + ", isChinaManufacturer ? " + isChinaManufacturer);
        if (isChinaManufacturer || isEmpty) {
            return new StandAloneBrowser(context, activity, bundle);
        }
        CustomTabBrowser customTabBrowser = new CustomTabBrowser(context, activity, bundle);
        // Only the custom-tab path records itself in MetaManager.
        MetaManager.getInstance().setCustomTabBrowser(customTabBrowser);
        return customTabBrowser;
    }

    public static String findInstalledBrowser(Context context, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (isBrowserInstalledAndEnabled(context, str)) {
                ArrayList arrayList = installedBrowsers;
                if (arrayList != null && arrayList.contains(str)) {
                    return str;
                }
            }
        }
        // Returns the empty string rather than null when nothing qualifies, and callers test the
        // result with TextUtils.isEmpty.
        return "";
    }

    public static boolean isBrowserInstalledAndEnabled(Context context, String str) {
        boolean z = false;
        try {
            // Throws NameNotFoundException for a package that is not installed, which the catch
            // below turns into false before the enabled state is ever read.
            context.getPackageManager().getPackageInfo(str, 0);
            SDKLog.i("BrowserUtil", str + " exist.");
            int applicationEnabledSetting = context.getPackageManager().getApplicationEnabledSetting(str);
            // 0 = COMPONENT_ENABLED_STATE_DEFAULT, 1 = COMPONENT_ENABLED_STATE_ENABLED
            if (applicationEnabledSetting == 0 || applicationEnabledSetting == 1) {
                z = true;
            }
            SDKLog.i("BrowserUtil", "isAvailableBrowserInstalledAndEnabled ? " + z);
            return z;
        } catch (PackageManager.NameNotFoundException unused) {
            SDKLog.i("BrowserUtil", str + " doesn't exist");
            return false;
        }
    }
}
