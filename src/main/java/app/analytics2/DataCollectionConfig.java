/*
 * Resolves once, at construction, whether data collection is enabled by default. A value stored
 * under the preference key in the preferences file named with the given suffix wins. Otherwise the
 * same key in the application's manifest meta-data is used. If neither is present, or the package
 * lookup fails, the flag stays true.
 */
package app.analytics2;

import app.compat.ContextUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionConfig {
    public final boolean dataCollectionDefaultEnabled;

    public DataCollectionConfig(Context context, String str) {
        context = ContextUtils.getStorageContext(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        boolean enabled = true;
        // Checked with contains() so an absent preference falls through to the manifest instead of
        // taking getBoolean's default of true.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            this.dataCollectionDefaultEnabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
            return;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                BaseBundle bundle;
                if (applicationInfo != null && (bundle = applicationInfo.metaData) != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        this.dataCollectionDefaultEnabled = enabled;
    }
}
