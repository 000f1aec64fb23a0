package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

/**
 * Voice wake-up (always-on mic): the phone's wake-up service listens for the keyword through the
 * earbuds' mic. The service publishes, in the system settings, whether it takes the current
 * language and region; WelnetixObserver calls refresh when they change.
 */
public class AmbientSupport {
    public static final String WAKEUP_PACKAGE = "com.samsung.android.welnetix.wakeup";
    public static final String KEY_LANGUAGE_SUPPORTED = "welnetix_wakeup_language_supported";
    public static final String KEY_REGION_BLOCKED = "welnetix_wakeup_region_blocked";

    public final Context context;
    public final CoreServiceController coreService;
    public boolean listening;
    public boolean featureEnabled;

    public AmbientSupport(Context context, CoreServiceController coreService) {
        this.context = context;
        this.coreService = coreService;
    }

    /** The earbuds are connected, so their mic can listen. */
    public static boolean isAccessoryReady() {
        return Application.coreService.isConnected();
    }

    /** The phone has the wake-up service. */
    public static boolean isModelSupported() {
        Intent intent = new Intent("samsung.intent.action.WAKEUP_COMMAND")
                .setComponent(new ComponentName(WAKEUP_PACKAGE, WAKEUP_PACKAGE + ".ExternalWakeupService"));
        return Application.instance.getPackageManager().resolveService(intent, 0) != null;
    }

    public static boolean isLanguageSupported() {
        return Settings.System.getInt(Application.instance.getContentResolver(), KEY_LANGUAGE_SUPPORTED, 0) == 1;
    }

    public static boolean isRegionBlocked() {
        return Settings.System.getInt(Application.instance.getContentResolver(), KEY_REGION_BLOCKED, 0) == 1;
    }

    public static boolean isKeywordSupported() {
        return !isRegionBlocked() && isLanguageSupported() && isModelSupported() && isAccessoryReady();
    }

    public static boolean isAomSupported() {
        return isKeywordSupported();
    }

    public static boolean isSupported() {
        return isKeywordSupported();
    }

    public boolean isFeatureSupported() {
        return isKeywordSupported();
    }

    public void setFeatureEnabled(boolean enabled) {
        featureEnabled = enabled;
        Log.i("Attic_AomManager", "setFeatureEnabled : " + enabled);
    }

    public void setListening(boolean enabled) {
        listening = enabled;
        Log.i("Attic_AomManager", "setListening : " + enabled);
    }

    /** The voice wake-up setting changed: wake-up stays enabled only while the setting is on. */
    public void updateAomState(boolean enabled) {
        coreService.deviceState.voiceWakeUpEnabled = enabled;
        if (!enabled) {
            setFeatureEnabled(false);
            setListening(false);
        }
    }

    /** The wake-up service's language or region changed: without support, wake-up is turned off. */
    public static void refresh(AmbientSupport owner) {
        if (!isKeywordSupported()) {
            owner.updateAomState(false);
        }
        Log.i("Attic_AomManager", "refresh : supported " + isKeywordSupported());
    }
}
