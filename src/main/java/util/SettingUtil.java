package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import status.StatusListener;

/**
 * The settings status of the analytics, kept in its preferences: the set "AppPrefs" names the
 * registered keys, each key holds its set of values.
 */
public final class SettingUtil {
    public static final String PREFS = "SamsungAnalyticsPrefs";

    /** Whether the app's version differs from the one stored under key; stores the current one. */
    public static boolean isAppVersionChanged(Context context, String key) {
        String current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            current = "";
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS, 0);
        String stored = preferences.getString(key, null);
        if (String.valueOf(current).equals(stored)) {
            return false;
        }
        preferences.edit().putString(key, String.valueOf(current)).apply();
        return stored != null;
    }

    public static void sendSettingStatus(Context context, StatusListener listener) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, 0);
        Map<String, Set<String>> status = new HashMap<>();
        for (String key : preferences.getStringSet("AppPrefs", new HashSet<>())) {
            status.put(key, new HashSet<>(preferences.getStringSet(key, new HashSet<>())));
        }
        listener.onStatus(status);
    }
}
