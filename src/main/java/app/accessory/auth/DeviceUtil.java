/*
 * Answers questions about the phone the app runs on, all as static methods over the application
 * instance: maker and platform level, country and region rules, call state, network, installed
 * packages, permissions, accessibility, account and age. Many methods are alternate names that
 * return one shared check, such as the call-state names that all return isInCall(). Region checks
 * take a country code in any letter case, usually from getRegion(), which tries the SIM, then the
 * network, then the locale. Lookups that can fail are caught and turned into "", 0, -1, null or
 * false.
 */
package app.accessory.auth;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.SeekBar;

import com.samsung.accessory.hearablemgr.Application;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * What the app asks of the phone: maker and region, calls, network, packages, accessibility,
 * accounts and age, and small comparisons of addresses and names.
 */
public final class DeviceUtil {
    private static final String TAG = "Attic_Util";
    /** Countries under the EU's data protection rules, and the UK and Switzerland. */
    private static final List<String> EEA = Arrays.asList("at", "be", "bg", "hr", "cy", "cz", "dk", "ee",
            "fi", "fr", "de", "gr", "hu", "is", "ie", "it", "lv", "li", "lt", "lu", "mt", "nl", "no", "pl",
            "pt", "ro", "sk", "si", "es", "se", "gb", "ch");
    /**
     * Compared case-insensitively with the ro.csc.sales_code property in isChinaModel().
     */
    private static final String[] CHINA_SALES_CODES = {"CHN", "CHM", "CHC", "CHU", "CTC"};

    private DeviceUtil() {
    }

    /**
     * Every lookup goes through the application singleton, so these methods need the Application
     * created first; ensureInitialized() checks that.
     */
    private static Context context() {
        return Application.instance;
    }

    /** A system property, or "" when it can't be read. */
    private static String systemProperty(String key) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; a
            // missing class or method, or any failed call, gives "".
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            // A null property value also becomes "", so callers never see null.
            return value == null ? "" : (String) value;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "";
        }
    }

    // ---- maker, model, platform

    public static boolean isSamsungDevice() {
        // Calling equalsIgnoreCase on the literal means a null Build.MANUFACTURER gives false.
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * This method and the next three simply return isSamsungDevice().
     */
    public static boolean isSemDevice() {
        return isSamsungDevice();
    }

    public static boolean isVendorDevice() {
        return isSamsungDevice();
    }

    public static boolean isSupportedDevice() {
        return isSamsungDevice();
    }

    public static boolean isSupported() {
        return isSamsungDevice();
    }

    /** The maker's builds carry the platform feature the plugin host checks. */
    public static boolean isFeatureAvailable() {
        return isSamsungDevice();
    }

    public static boolean isSupportedFeature(String feature) {
        // A null feature name gives false without asking the package manager.
        return feature != null && context().getPackageManager().hasSystemFeature(feature);
    }

    public static boolean isLegacyModel() {
        // True below Android 10 (API 29).
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public static boolean isVariantEnabled() {
        return isSamsungDevice();
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    /** Models whose name marks them as tablets keep the fit test without the tutorial. */
    public static boolean isModelSupported(String model) {
        // Example: "SM-T500" passes, while "SM-G991" and null do not.
        return model != null && model.startsWith("SM-T");
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static int getCurrentDevice() {
        // Returns the platform API level, as getSdkInt() does.
        return Build.VERSION.SDK_INT;
    }

    public static boolean needsNotificationPermission(int sdkInt) {
        // API 33 is Android 13, the level that added the runtime notification permission.
        return sdkInt >= 33;
    }

    public static boolean usesAlternateNoticeTitle(int sdkInt) {
        return isSamsungDevice() && sdkInt >= 31;
    }

    public static boolean isTablet() {
        // Masks out the screen size bits and compares them: large (3) and extra large (4) count as
        // a tablet, small (1) and normal (2) do not.
        return (context().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Lite builds of the maker's platform leave out some features. */
    public static boolean isReducedFeatureModel() {
        // False on any phone that doesn't declare this system feature string.
        return context().getPackageManager().hasSystemFeature("com.samsung.feature.samsung_experience_mobile_lite");
    }

    public static boolean isTriPodEnabled() {
        // Both this method and isBudsDevice() return isReducedFeatureModel().
        return isReducedFeatureModel();
    }

    public static boolean isBudsDevice() {
        return isReducedFeatureModel();
    }

    public static boolean isGaltetoMgrBuild() {
        // Uses startsWith, so the main package name and any name that extends it both match.
        return context().getPackageName().startsWith("com.samsung.accessory.hearablemgr");
    }

    /** Standalone when the plugin is installed without a wearable manager host. */
    public static boolean isStandalone() {
        // If the host package can't be found by name, the app counts as standalone.
        return !isPackageInstalled("com.samsung.android.app.watchmanager");
    }

    public static boolean isPowerSharingCapable() {
        // Needs both the maker check and API 29 (Android 10) or later.
        return isSamsungDevice() && Build.VERSION.SDK_INT >= 29;
    }

    public static boolean isSeamlessSupported() {
        // The feature switches from here through isSignInPopupEnabled() follow the maker check;
        // isAutoUpdateOptionHidden() is its inverse.
        return isSamsungDevice();
    }

    public static boolean isGamingSupported() {
        return isSamsungDevice();
    }

    public static boolean isAccessoryMode() {
        return isSamsungDevice();
    }

    public static boolean isAutoUpdateSupported() {
        return isSamsungDevice();
    }

    public static boolean isAutoUpdateOptionHidden() {
        return !isSamsungDevice();
    }

    public static boolean isSignInPopupEnabled() {
        return isSamsungDevice();
    }

    public static boolean isWelcomeDisabled() {
        return !isPackageInstalled(context().getPackageName());
    }

    public static boolean useAlternateText() {
        // Tablet screens, as isTablet() judges them, get the alternate wording.
        return isTablet();
    }

    public static boolean useAlternateMessage() {
        return isTablet();
    }

    /** The maker's account is called a Galaxy account in China and on newer platforms. */
    public static boolean useGalaxyAccountName() {
        // Either condition is enough: a China sales code at any platform level, or API 33 and
        // later in any region.
        return isChinaModel() || Build.VERSION.SDK_INT >= 33;
    }

    public static boolean usesGalaxyAccountName() {
        return useGalaxyAccountName();
    }

    /** The maker's devices keep a generated code; others use ANDROID_ID. */
    public static boolean useGeneratedSecurityCode() {
        return isSamsungDevice();
    }

    public static boolean hasDarkFontSetting() {
        // True only when the night bits say yes; an undefined or "no" night mode gives false.
        return (context().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    // ---- region

    public static boolean isChinaModel() {
        // An unreadable property comes back as "" and matches no code, so the result is false.
        String salesCode = systemProperty("ro.csc.sales_code");
        for (String code : CHINA_SALES_CODES) {
            if (code.equalsIgnoreCase(salesCode)) {
                return true;
            }
        }
        return false;
    }

    private static TelephonyManager telephony() {
        return (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String mccOf(String operator) {
        // The first three digits of an operator code are the mobile country code. For example,
        // "310260" gives "310"; null or shorter codes give "".
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    public static String getNetworkMcc() {
        TelephonyManager tm = telephony();
        // Without a telephony service this gives "".
        return tm == null ? "" : mccOf(tm.getNetworkOperator());
    }

    public static String getSimMcc() {
        TelephonyManager tm = telephony();
        return tm == null ? "" : mccOf(tm.getSimOperator());
    }

    /** The network's country code, else the SIM's. */
    public static String getMcc() {
        String mcc = getNetworkMcc();
        // Example: with no network operator and a SIM operator of "26201", the result is "262".
        return mcc.isEmpty() ? getSimMcc() : mcc;
    }

    public static String getMobileCountryCode() {
        return getMcc();
    }

    /** The SIM's country, else the network's, else the locale's; lower case. */
    public static String getCountryIso() {
        TelephonyManager tm = telephony();
        String iso = tm == null ? null : tm.getSimCountryIso();
        // The network's country is tried only when a telephony service exists and the SIM gave
        // nothing.
        if (TextUtils.isEmpty(iso) && tm != null) {
            iso = tm.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(iso)) {
            // The locale's country is the last resort and may itself be empty.
            iso = getLocale().getCountry();
        }
        // Lower-cased with the root locale so that locale rules, such as the Turkish dotless i,
        // can't change the code.
        return iso == null ? "" : iso.toLowerCase(Locale.ROOT);
    }

    public static String getCountryCode() {
        return getCountryIso();
    }

    public static String getRegion() {
        return getCountryIso();
    }

    public static boolean isChinaCountryIso(String iso) {
        return "cn".equalsIgnoreCase(iso);
    }

    public static boolean isRegionP02(String country) {
        // Lower-cases before the list lookup, so "DE" and "de" both match; null gives false.
        return country != null && EEA.contains(country.toLowerCase(Locale.ROOT));
    }

    public static boolean isRegionP03(String country) {
        return "us".equalsIgnoreCase(country);
    }

    public static boolean isRegionP04(String country) {
        return "kr".equalsIgnoreCase(country);
    }

    public static boolean isRegionP05(String country) {
        return isChinaCountryIso(country);
    }

    public static boolean isRegionP06(String country) {
        return "br".equalsIgnoreCase(country);
    }

    public static boolean isRegionP07(String country) {
        return "tr".equalsIgnoreCase(country);
    }

    /** Korea asks for the terms and the diagnostic data with separate consents. */
    public static boolean requiresTermsConsent(String region) {
        return isRegionP04(region);
    }

    public static boolean isTermsRegion(String region) {
        // Korea plus the European list above.
        return isRegionP02(region) || isRegionP04(region);
    }

    public static boolean isPrivacyNoticeRegion(String region) {
        return isRegionP02(region);
    }

    public static boolean isOptionalInfoVisible() {
        // Calls getRegion() on each check, so it follows the current SIM, network or locale.
        return !isRegionP02(getRegion());
    }

    /** No system privacy notice is known to this app, so its own screen shows the notice. */
    public static int getPrivacyNoticeVersion() {
        return -1;
    }

    public static void showPrivacyNotice() {
        Log.w(TAG, "showPrivacyNotice() : no system privacy notice");
    }

    public static Locale getLocale() {
        // The first locale in the current configuration's list, which is the user's top language
        // choice.
        return context().getResources().getConfiguration().getLocales().get(0);
    }

    // ---- calls and audio

    private static AudioManager audio() {
        return (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
    }

    /** A phone call is up. */
    public static boolean isCallActive() {
        AudioManager am = audio();
        // Only MODE_IN_CALL counts here, so a VoIP call in MODE_IN_COMMUNICATION gives false,
        // unlike isInCall().
        return am != null && am.getMode() == AudioManager.MODE_IN_CALL;
    }

    /** A phone or VoIP call is up: settings that the call uses can't be changed meanwhile. */
    public static boolean isInCall() {
        AudioManager am = audio();
        return am != null && (am.getMode() == AudioManager.MODE_IN_CALL
                || am.getMode() == AudioManager.MODE_IN_COMMUNICATION);
    }

    /**
     * This method and the next eight all return isInCall().
     */
    public static boolean isOnCall() {
        return isInCall();
    }

    public static boolean isCalling() {
        return isInCall();
    }

    public static boolean isPhoneCallMode() {
        return isInCall();
    }

    public static boolean isRestricted() {
        return isInCall();
    }

    public static boolean isBlocked() {
        return isInCall();
    }

    public static boolean isSettingBlocked() {
        return isInCall();
    }

    public static boolean isSettingLocked() {
        return isInCall();
    }

    public static boolean isUnsupported() {
        return isInCall();
    }

    public static boolean isConnected() {
        return isInCall();
    }

    /**
     * Delegates to isDisconnected(), which checks the core service, not the call state.
     */
    public static boolean isEarbudsConnected() {
        return !isDisconnected();
    }

    public static boolean isScoConnected() {
        AudioManager am = audio();
        // isBluetoothScoOn reports whether call audio is routed over a Bluetooth SCO link.
        return am != null && am.isBluetoothScoOn();
    }

    public static int requestAudioFocus(AudioManager audioManager, AudioManager.OnAudioFocusChangeListener listener, int streamType) {
        // Requests transient focus, which tells other players the interruption is short; the
        // caller's listener hears later focus changes.
        return audioManager.requestAudioFocus(listener, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /** Restricted mode: the device bar stays hidden while the phone is in Android's safe mode. */
    public static boolean isRestrictedMode() {
        return context().getPackageManager().isSafeMode();
    }

    public static boolean isDisconnected() {
        // A missing core service counts as disconnected, so isConnected() is never called on null.
        return Application.coreService == null || !Application.coreService.isConnected();
    }

    public static boolean isInUserUse() {
        PowerManager pm = (PowerManager) context().getSystemService(Context.POWER_SERVICE);
        // isInteractive is true while the screen is on and ready for the user.
        return pm != null && pm.isInteractive();
    }

    /** 0 when the wearable manager host is installed, -1 when not. */
    public static int getPluginStatus() {
        return isPackageInstalled("com.samsung.android.app.watchmanager") ? 0 : -1;
    }

    public static boolean isActive() {
        return isInUserUse();
    }

    // ---- network

    /** The type of the active network (ConnectivityManager.TYPE_...), or -1 without one. */
    public static int getActiveNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but isn't connected also gives -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static int getNetworkType() {
        return getActiveNetworkType();
    }

    // ---- packages, services, Bluetooth

    public static boolean isPackageInstalled(String packageName) {
        // A null or empty name gives false without a lookup.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags of 0 ask only for the basic package record; NameNotFoundException is the
            // not-installed answer.
            context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the device's plugin package is installed; a missing name means the given default. */
    public static boolean isPluginInstalled(String packageName, String defaultPackage) {
        // Example: isPluginInstalled(null, "pkg.a") checks "pkg.a", while a non-empty first name
        // is always the one checked.
        return isPackageInstalled(TextUtils.isEmpty(packageName) ? defaultPackage : packageName);
    }

    public static void closePackage(String packageName) {
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // killBackgroundProcesses ends only that package's background processes and needs the
            // KILL_BACKGROUND_PROCESSES permission.
            am.killBackgroundProcesses(packageName);
        }
    }

    public static void notifyAppLaunched(String packageName) {
        Log.i(TAG, "notifyAppLaunched() : " + packageName);
        closePackage(packageName);
    }

    public static void sendBroadcast(Context context, Intent intent) {
        ErrorLogger.sendBroadcast(context, intent);
    }

    public static void startService(Context context, Intent intent) {
        try {
            // startService can throw IllegalStateException when background starts are disallowed,
            // or SecurityException without permission; both are logged and dropped.
            context.startService(intent);
        } catch (IllegalStateException | SecurityException e) {
            Log.e(TAG, "startService() : " + e);
        }
    }

    public static void startWidgetIntent(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }

    /** The app's singletons exist once the Application has been created. */
    public static void ensureInitialized() {
        if (Application.instance == null) {
            throw new IllegalStateException("Application not created");
        }
    }

    public static boolean canEnableBluetoothDirectly() {
        // From API 33 apps can't turn Bluetooth on themselves, and a null adapter means the phone
        // has no Bluetooth.
        return Build.VERSION.SDK_INT < 33 && BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static void closeSocket(BluetoothSocket socket) {
        closeQuietly(socket);
    }

    public static void closeQuietly(Closeable closeable) {
        // A null closeable is a no-op.
        if (closeable == null) {
            return;
        }
        try {
            // A close failure is only logged, never thrown to the caller.
            closeable.close();
        } catch (IOException e) {
            Log.w(TAG, "close() : " + e);
        }
    }

    // ---- permissions

    private static PermissionGroupInfo permissionGroup(Context context, String group) {
        try {
            // An unknown group name gives null, which the callers below turn into 0.
            return context.getPackageManager().getPermissionGroupInfo(group, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The label resource of a permission group, or 0 when the system doesn't know it. */
    public static int getPermissionGroupLabel(Context context, String group) {
        PermissionGroupInfo info = permissionGroup(context, group);
        // 0 is never a valid resource id, so callers can test for it.
        return info == null ? 0 : info.labelRes;
    }

    public static int getPermissionGroupTitleRes(Context context, String group) {
        return getPermissionGroupLabel(context, group);
    }

    public static int getPermissionGroupDescription(Context context, String group) {
        PermissionGroupInfo info = permissionGroup(context, group);
        return info == null ? 0 : info.descriptionRes;
    }

    // ---- accessibility

    public static boolean isAccessibilityEnabled() {
        AccessibilityManager am = (AccessibilityManager) context().getSystemService(Context.ACCESSIBILITY_SERVICE);
        // isEnabled is true while any accessibility service is running.
        return am != null && am.isEnabled();
    }

    public static boolean isClickEnabled() {
        return !isAccessibilityEnabled();
    }

    public static void announceText(Context context, String text) {
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Without an enabled service the announcement is dropped.
        if (am == null || !am.isEnabled()) {
            return;
        }
        // The announcement carries the text in the event's text list, and the manager dispatches
        // it to the running services.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.getText().add(text);
        am.sendAccessibilityEvent(event);
    }

    public static void announceForAccessibility(Context context, String text) {
        announceText(context, text);
    }

    public static void applySeekFeedback(SeekBar seekBar) {
        // CLOCK_TICK is the light tick haptic used for stepped controls.
        seekBar.performHapticFeedback(android.view.HapticFeedbackConstants.CLOCK_TICK);
    }

    // ---- accounts and age

    /** The first account on the phone of the maker's account type, or null. */
    public static String getAccountId() {
        try {
            // Reading accounts of another app's type can throw SecurityException, which gives null
            // here.
            android.accounts.Account[] accounts = android.accounts.AccountManager.get(context()).getAccountsByType("com.osp.app.signin");
            // Only the first account's name is returned; with no accounts the result is null.
            return accounts.length > 0 ? accounts[0].name : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    public static boolean isGalaxyAccount(String accountId) {
        // True for any non-null id when the Galaxy name applies; the id's content isn't checked.
        return accountId != null && useGalaxyAccountName();
    }

    public static boolean isGuestAccount(String accountId) {
        // Null and empty ids both count as guest.
        return accountId == null || accountId.isEmpty();
    }

    public static boolean isTestAccount(String accountId) {
        return accountId != null && accountId.endsWith("@test.com");
    }

    /** The user's birth date as yyyyMMdd, from the account's profile as the sign-in stored it, or "". */
    public static String getBirthDate() {
        return new com.samsung.accessory.hearablemgr.module.samsungaccount.preference.SaUserInfoPref(context()).getBirthDate();
    }

    /** Whether a birth date of yyyyMMdd is less than 14 years ago; an unknown date is not. */
    public static boolean isUnder14(String birthDate) {
        // Only eight-character strings are judged; others, such as "" or a dashed date, give
        // false.
        if (birthDate == null || birthDate.length() != 8) {
            return false;
        }
        try {
            Calendar limit = Calendar.getInstance();
            // Steps back 14 years from today and keeps the month and day.
            limit.add(Calendar.YEAR, -14);
            // Packs the limit into a yyyyMMdd number, adding 1 because Calendar months start at 0.
            // For year Y, month M and day D this gives Y*10000+M*100+D, so plain integer
            // comparison orders dates.
            int limitDate = limit.get(Calendar.YEAR) * 10000 + (limit.get(Calendar.MONTH) + 1) * 100
                    + limit.get(Calendar.DAY_OF_MONTH);
            // A larger number is a later birth date, so a birth after the limit is under 14. A
            // birth exactly on the limit day is not under 14.
            return Integer.parseInt(birthDate) > limitDate;
        } catch (NumberFormatException e) {
            // Strings of the right length that aren't all digits end up here and give false.
            return false;
        }
    }

    /** -1 without an active network (the age checks need one, as the sign-in does). */
    public static int checkAgeState() {
        // Any value other than -1 is the network type, not an age result.
        return getActiveNetworkType();
    }

    // ---- comparisons and descriptions

    public static boolean isEqual(String a, String b) {
        // Two nulls are equal; one null and one non-null are not.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isSamePackage(String a, String b) {
        return isEqual(a, b);
    }

    /** Addresses are the same whatever their letter case. */
    public static boolean isSameAddress(String a, String b) {
        // A null first address never matches, even against null, unlike isEqual().
        return a != null && a.equalsIgnoreCase(b);
    }

    public static boolean matchesAddress(String a, String b) {
        return isSameAddress(a, b);
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static String describe(Object object) {
        // Gives the simple class name plus the identity hash in hex, so distinct objects with
        // equal contents still read differently.
        return object == null ? "null" : object.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(object));
    }

    public static String toLogString(Object object) {
        return describe(object);
    }

    public static String toReadableString(Object value) {
        // Only object arrays are expanded; primitive arrays such as int[] fall through to
        // String.valueOf and print their type and hash.
        if (value instanceof Object[]) {
            return Arrays.toString((Object[]) value);
        }
        return String.valueOf(value);
    }

    /** A name for a view without a resource name: its class and id. */
    public static String parseHttpDate(View view) {
        // Example: a Button with id 0x7f0a0012 gives "Button#7f0a0012", and a view without an id
        // (-1) prints "ffffffff".
        return view.getClass().getSimpleName() + "#" + Integer.toHexString(view.getId());
    }
}
