package app.notification3;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import app.analytics.AtticHelper;

import java.util.Locale;

/**
 * Fixed names of the read-aloud feature and small TextToSpeech helpers.
 */
public final class TtsUtils {
    /** Notifications of these packages are never read: this app and the system. */
    public static final String excludedPackage1 = "com.samsung.accessory.hearablemgr";
    public static final String excludedPackage2 = "android";
    /** Notifications of these packages count as alerting even when they are silent. */
    public static final String[] alertPackages = {"com.android.dialer", "com.android.messaging", "com.android.calendar", "com.android.deskclock"};
    /** The mail app, whose label is a string of this app. */
    public static final String emailPackage = "com.android.email";
    /** The messaging app, whose titles go through NotificationListener.formatTitle. */
    public static final String titlePackage = "com.android.messaging";
    /**
     * The special entries of the app list, in this order: 0 incoming call and 2 alarm need no
     * permission, 1 missed call needs the call log, 3 schedule the calendar, 4 messages and 5 email
     * notification access.
     */
    public static final String[] tags = {"incoming call", "missed call", "alarm", "schedule", "message", "email"};
    public static final String[] specialKeys = tags;

    private TtsUtils() {
    }

    /** The engine's current voice locale, else its language, else null. */
    public static Locale getTtsLocale(TextToSpeech tts) {
        try {
            Voice voice = tts.getVoice();
            if (voice != null) {
                return voice.getLocale();
            }
            return tts.getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Whether read-aloud may handle the entry key at all: forced, or the feature is on and the
     * earbuds are connected. type 0 is an alarm; every type follows the same rule.
     */
    public static boolean isAllowed(int type, String key, boolean force) {
        if (force) {
            return true;
        }
        CoreServiceController core = Application.coreService;
        return AtticHelper.getBooleanOr("preference_notification.enable", true) && core != null && core.isConnected();
    }
}
