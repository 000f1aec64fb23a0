package app.notification3;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import app.analytics.AtticHelper;

/**
 * The stored read-aloud choices of the current earbuds: per entry (an app's package or a special
 * tag) "vn_enable_" + key holds "on" or "off" and "vn_type_" + key "summary" (app name only) or
 * "detail" (with the text). Also the phone states the choices depend on.
 */
public final class TokenTask {
    public static final String TAG = "Attic_NotificationUtil";
    /** Text read for an incoming call when the caller is not to be read. */
    public static String callText;

    private TokenTask() {
    }

    public static boolean isEnabled(String key) {
        return "on".equals(AtticHelper.getDeviceString("vn_enable_" + key, "off"));
    }

    /** Whether the phone has a secure lock screen, which keeps the lock-screen switch on. */
    public static boolean isEnabled() {
        KeyguardManager keyguard = (KeyguardManager) Application.instance.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguard != null && keyguard.isDeviceSecure();
    }

    public static void setAppNotificationState(String key, String status) {
        AtticHelper.putDeviceString("vn_enable_" + key, status);
    }

    public static void saveStatus(String key, String status) {
        AtticHelper.putDeviceString(key, status);
    }

    public static String getNotificationType(String key) {
        return AtticHelper.getDeviceString("vn_type_" + key, "summary");
    }

    /** Whether key is one of the special entries rather than an app. */
    public static boolean isTagEnabled(String key) {
        for (String tag : TtsUtils.tags) {
            if (tag.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /** Whether this app has notification access, which reading app notifications needs. */
    public static boolean isSetupDone() {
        return NotificationManagerCompat.getEnabledListenerPackages(Application.instance).contains(Application.instance.getPackageName());
    }

    /** A user handle other than the owner's: a dual or work profile app. */
    public static boolean isDualUser(int uid) {
        return uid != 0;
    }

    /** Notifications of this app itself are never read. */
    public static boolean isExcluded(String key) {
        return key == null || key.startsWith(Application.instance.getPackageName());
    }

    /** Calls are not read while Do Not Disturb holds back interruptions. */
    public static boolean isSuppressed() {
        NotificationManager manager = (NotificationManager) Application.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.getCurrentInterruptionFilter() > NotificationManager.INTERRUPTION_FILTER_ALL;
    }

    /** The ringtone reaches the earbuds only while they are connected. */
    public static boolean isInBandRingtoneSupported() {
        CoreServiceController core = Application.coreService;
        return core != null && core.isConnected();
    }

    /** Every entry but the incoming call follows the all-apps switch. */
    public static boolean isAvailable(String key) {
        return !TtsUtils.tags[0].equals(key);
    }

    /** Calls can be read only on a phone that takes them. */
    public static boolean isIncomingCallAvailable() {
        return Application.instance.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /** Only the incoming call entry logs its call repeat choice. */
    public static boolean shouldLogEvent(String key) {
        return TtsUtils.tags[0].equals(key);
    }

    /** Reloads the list for the earbuds now current. */
    public static void refresh() {
        if (NotificationManager2.hasInstance()) {
            NotificationManager2.getInstance(Application.instance).updateList(Application.instance);
        }
    }
}
