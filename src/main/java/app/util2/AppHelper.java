/*
 * Static helpers behind the app's usage analytics and a few platform chores. The encode methods
 * turn setting values into short letter codes. sendPage2, sendEventWithDetails and the setStatus
 * methods feed page views, events and status values into the analytics pipeline, and page and
 * event logs are dropped unless the diagnostic-info preference is true. applyConfiguration builds
 * or rebuilds the shared AnalyticsManager instance and then calls updateSdkConfiguration, which
 * uses that same preference and ReAgreeCallback to turn crash reporting and status-key
 * registration on or clear them; setReportDiagnosticInfo writes the preference and reruns it. The
 * rest reads size-prefixed fields from a Parcel, summarizes an SSLSession as a Handshake, probes
 * hidden platform methods through reflection, loads fonts through temporary files, and leaves
 * isAvailable and initialize to subclasses, which runIfAvailable calls in that order.
 */
package app.util2;

import agreement.AgreementInfo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import app.analytics.AtticHelper;
import app.broadcast.BroadcastSender;
import app.fota.FotaUtils;
import app.util3.AppUtils;
import app.injection.ComponentBuilder;
import app.injection.ComponentDefinition;
import app.injection.ComponentDependency;
import app.log.DeviceUtils;
import app.main.DeviceFeature;
import app.noise.UhmFwUtil;

import app.shape.AtticManager;
import app.snackbar.Snackbar;
import app.snackbar.SnackbarBase;
import app.snackbar.SnackbarCallback;


import certs.CertificateUtil;
import app.util.Preconditions;
import collections.EmptyListHolder;
import collections.ValueSupplier;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA;

import component.ComponentFactory;
import reagree.ReAgreeCallback;
import core.Callback;
import crash.CrashHandler;
import crash.CrashReporter;
import debug.DebugLog;
import app.device.DeviceState;
import diag.DiagConfig;
import dma.DmaUtil;
import factory.IndexedFactory;

import androidx.appcompat.content.res.AppCompatResources;



import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import parcel.DependencyException;
import platform.PlatformTask;
import platform.VersionInfo;
import sdk.AnalyticsConfig;
import sdk.AnalyticsManager;
import service.ServiceFactory;
import app.solver.StringUtils;
import tls.CipherSuite;
import tls.Handshake;
import tls.TlsVersion;

public abstract class AppHelper {

    /**
     * Holds the snackbar most recently shown by showSnackbar, which dismisses it while it is still
     * current and then replaces it; null until the first call.
     */
    public static Snackbar snackbar;
    /**
     * Starts at -1 and is set back to -1 whenever applyConfiguration discards the existing
     * AnalyticsManager instance.
     */
    public static int configState = -1;

    public AppHelper() {
        new ConcurrentHashMap<>();
    }

    public AppHelper(int i) {}


    /**
     * Maps 0 to 4 onto the letters a to e in order; any other value, negative ones included, comes
     * back as its decimal text, so 7 gives "7".
     */
    public static String encodeIndex(int i) {
        switch (i) {
            case 0: return "a";
            case 1: return "b";
            case 2: return "c";
            case 3: return "d";
            case 4: return "e";
            default: return String.valueOf(i);
        }
    }



    /**
     * Shifted against encodeIndex: 1 to 5 map to a to e and 0 maps to f, so encodeOrder(0) is "f"
     * while encodeIndex(0) is "a"; other values become their decimal text.
     */
    public static String encodeOrder(int order) {
        switch (order) {
            case 0:
                return "f";
            case 1:
                return "a";
            case 2:
                return "b";
            case 3:
                return "c";
            case 4:
                return "d";
            case 5:
                return "e";
            default:
                return String.valueOf(order);
        }
    }

    /**
     * Option 1 depends on DeviceUtil.isActive() at call time (a when true, c otherwise). Options 5
     * and 6 read the package name stored for the left or right side and pass it through
     * mapPackageCode. mapPackageCode hands back any unknown non-null name unchanged, so the
     * decimal fallback "5" or "6" appears only when no name is stored, and a stored name outside
     * the known four is returned as the raw package name.
     */
    public static String encodeTouchpadOption(int option) {
        switch (option) {
            case 1:
                return DeviceUtil.isActive() ? "a" : "c";
            case 2:
                return "d";
            case 3:
                return "b";
            case 4:
                return "e";
            case 5:
                String left = AtticHelper.getDeviceString("preference_touchpad_other_option_left.package_name", null);
                String leftCode = mapPackageCode(left);
                return leftCode != null ? leftCode : String.valueOf(option);
            case 6:
                String right = AtticHelper.getDeviceString("preference_touchpad_other_option_right.package_name", null);
                String rightCode = mapPackageCode(right);
                return rightCode != null ? rightCode : String.valueOf(option);
            default:
                return String.valueOf(option);
        }
    }

            /**
             * Four specific package names map to the letters f to i. Every other non-null string
             * is returned as is, and null returns null, which is the case encodeTouchpadOption
             * turns into its numeric fallback.
             */
            public static String mapPackageCode(String s) {
                if (s == null) return null;
                switch (s) {
                    case "com.iloen.melon": return "f";
                    case "com.ktmusic.geniemusic": return "g";
                    case "skplanet.musicmate": return "h";
                    case "com.neowiz.android.bugs": return "i";
                    default: return s;
                }
            }

                    /**
                     * The first two codes are swapped relative to the input order: 1 gives b and 2
                     * gives a. Inputs 4, 5 and 6 all collapse to d, and anything else becomes its
                     * decimal text.
                     */
                    public static String encodeSource(int source) {
                        switch (source) {
                            case 1:
                                return "b";
                            case 2:
                                return "a";
                            case 3:
                                return "c";
                            case 4:
                            case 5:
                            case 6:
                                return "d";
                            default:
                                return String.valueOf(source);
                        }
                    }

        /**
         * Unknown states return the four-character string "null", not a null reference, so the
         * result is never a null reference.
         */
        public static String encodeTriState(int state) {
        switch (state) {
            case 0: return "b";
            case 1: return "c";
            case 2: return "a";
            default: return "null";
        }
    }

    /**
     * Pairs are checked in a fixed order, so when all three flags are true the first test wins and
     * the result is a. When no pair is true the flags are joined as text; for example, (true,
     * false, false) gives "true, false, false".
     */
    public static String encodeFlags(boolean a, boolean b, boolean c) {
        if (a && b) return "a";
        if (a && c) return "b";
        if (b && c) return "c";
        return a + ", " + b + ", " + c;
    }

    /**
     * Upper-case counterpart with three values; anything outside 0 to 2 yields the string "null".
     */
    public static String encodeLetter(int letter) {
        switch (letter) {
            case 0: return "A";
            case 1: return "B";
            case 2: return "C";
            default: return "null";
        }
    }


    /**
     * Treats 16 as the centre and scales the distance from it to a percentage of 16 steps, using
     * integer division, which truncates toward zero.
     */
    public static String formatPanBalance(int delta) {
        // Worked values: delta 24 gives 8*100/16 = 50, shown as "50 right"; delta 8 gives -50,
        // shown as "50 left"; delta 17 gives 100/16 = 6; delta 16 gives "0 right", since zero
        // takes the right-hand branch.
        int diff = (delta - 16) * 100 / 16;
        return diff < 0 ? (-1 * diff) + " left" : diff + " right";
    }





/**
 * Records a page view. The message built first is only for logging and pairs the raw page name
 * with the SA.Screen field name found by lookupScreenName. With the diagnostic-info preference
 * false, the call logs and returns before any map is built. An empty page name is reported through
 * UhmFwUtil.checkUserBuild, after which pageLog stays null and that null is what sendLog receives;
 * otherwise the map carries pn, t set to pv and a millisecond timestamp.
 */
@SuppressWarnings("deprecation")
    public static void sendPage2(String pageName) {
        String msg = StringUtils.builderOf(pageName, ", null (").append(lookupScreenName(pageName)).append(")").toString();

        if (!AtticHelper.getBooleanOr("preference_setup_wizard.report_diagnostic_info", false)) {
            Log.w("Attic_SamsungAnalyticsUtil", "ignored sendPage() : " + msg);
            return;
        }

        DeviceUtils.logDebugOrInfo("Attic_SamsungAnalyticsUtil", "sendPage() : " + msg);

        Map<String, String> params = new HashMap<>();

        /** Screen name only (Required) */
        if (!TextUtils.isEmpty(pageName)) {
            params.put("pn", pageName);
        } else {
            UhmFwUtil.checkUserBuild("Failure to set Screen View : Screen name cannot be null.");
        }

        AnalyticsManager manager = AnalyticsManager.getInstance();
        Map<String, String> pageLog = null;

        if (TextUtils.isEmpty(params.get("pn"))) {
            UhmFwUtil.checkUserBuild("Failure to build Log : Screen name cannot be null");
        } else {
            params.put("t", "pv");
            params.put("ts", String.valueOf(System.currentTimeMillis()));
            pageLog = new HashMap<>(params);
        }

        manager.sendLog(pageLog);
    }

/**
 * Thin wrapper over sendEventWithDetails with no detail text and the arguments reordered; ev is
 * unboxed with longValue, so a null ev throws NullPointerException.
 */
@SuppressWarnings("deprecation")
    public static void sendEvent2(Integer ev, String en, String pn) {
        sendEventWithDetails(en, pn, ev.longValue(), null);
    }

/**
 * The status key comes from both flags: connected and wearing together write under 2376, exactly
 * one of them writes under 2377, and neither writes nothing. The value comes from it: 0 keeps the
 * default b, 1 gives a, 2 gives c, and any other value gives "null". For example, connected true,
 * wearing false and it 2 stores c under 2377.
 */
@SuppressWarnings("deprecation")
    public static void sendDeviceStateEvent(int it, DeviceState dev) {
        boolean z = dev.connected;
        String str = "b";

        if (!z || !dev.wearing) {
            // Reached when at most one flag is true; this test filters out the case where both are
            // false.
            if (z || dev.wearing) {
                switch (it) {
                    case 0:
                        break;
                    case 1:

                        str = "a";

                        break;
                    case 2:

                        str = "c";

                        break;
                    default:
                        str = "null";
                }
                setStatusString2("2377", str);
            }
        } else {
            switch (it) {
                case 0:
                    break;
                case 1:

                    str = "a";

                    break;
                case 2:

                    str = "c";

                    break;
                default:
                    str = "null";
            }
            setStatusString2("2376", str);
        }
    }


    /**
     * Decides by API level first: 31 or above is true and below 30 is false. The codename is
     * consulted only on level 30, so a preview build reporting codename S, or anything sorting
     * after it, counts, while a release build, whose codename is REL, does not.
     */
    public static boolean isSdkAtLeastS() {
        int i = Build.VERSION.SDK_INT;
        if (31 <= i) {
            return true;
        }
        if (30 > i) {
            return false;
        }
        String str = Build.VERSION.CODENAME;
        // Codenames compare as upper-case strings, so R sorts before S and gives false, while S
        // gives compareTo 0 and returns true.
        if (!"REL".equals(str)
                && Build.VERSION.CODENAME.toUpperCase(Locale.ROOT).compareTo("S".toUpperCase(Locale.ROOT)) >= 0) {
            return true;
        }

        return false;
    }


    /**
     * Same scheme one level up: 33 or above is true and below 32 is false. On level 32, a
     * non-release codename of TIRAMISU or later, compared through upper-casing, counts as true.
     */
    public static boolean isSdkAtLeastTiramisu() {
        int i = Build.VERSION.SDK_INT;
        if (33 <= i) {
            return true;
        }
        if (32 > i) {
            return false;
        }
        String str = Build.VERSION.CODENAME;
        if (!"REL".equals(str)
                && Build.VERSION.CODENAME.toUpperCase(Locale.ROOT).compareTo("Tiramisu".toUpperCase(Locale.ROOT)) >= 0) {
            return true;
        }

        return false;
    }



    /**
     * Adds size to a running counter in the SharedPreferences returned by e_2.s: wifi_used for
     * type 1 and data_used for type 0, while any other type changes nothing. A missing counter
     * starts at 0, and apply() writes asynchronously.
     */
    public static void addDataUsage(Context context, int dataType, int size) {

        SharedPreferences sharedPref = com.bumptech.glide.e_2.s(context);

        // 1 is Wi-Fi, 0 is mobile data
        if (dataType == 1) {
            int data_used = sharedPref.getInt("wifi_used", 0);
            sharedPref.edit().putInt("wifi_used", data_used + size).apply();
        } else if (dataType == 0) {
            int data_used = com.bumptech.glide.e_2.s(context).getInt("data_used", 0);
            sharedPref.edit().putInt("data_used", data_used + size).apply();
        }
    }




    /**
     * The method has a side effect before it answers. Once UhmFwUtil.isOlderThanDays reports the
     * stored quota_reset_date as older than 1 day, both usage counters are zeroed and the reset
     * date moves to now. The result then tells whether policy_received_date is older than rint
     * days, with rint defaulting to 1 and a missing policy date reading as 0.
     */
    public static boolean checkDataUsagePolicy(Context context) {

        SharedPreferences sharedPref = com.bumptech.glide.e_2.s(context);

        long quota_reset_date = sharedPref.getLong("quota_reset_date", 0L);
        if (UhmFwUtil.isOlderThanDays(1, quota_reset_date)) {
            sharedPref.edit().putLong("quota_reset_date", System.currentTimeMillis())
                    .putInt("data_used", 0)
                    .putInt("wifi_used", 0)
                    .apply();
        }

        int rint = sharedPref.getInt("rint", 1);
        long policyDate = sharedPref.getLong("policy_received_date", 0L);
        return UhmFwUtil.isOlderThanDays(rint, policyDate);
    }





    public static void setReportDiagnosticInfo(boolean value) {
        Log.w("Attic_SamsungAnalyticsUtil", "setReportDiagnosticInfo() : " + value);
        // The preference must be written before updateSdkConfiguration, which reads it back to
        // enable or clear reporting.
        AtticHelper.putDeviceBoolean("preference_setup_wizard.report_diagnostic_info", value);
        updateSdkConfiguration();
    }

    /**
     * Sets up the analytics manager and then applies consent. When Application.debugMode is set, a
     * marker file is created on external storage if it is absent, and a failure to create it is
     * only logged. Under the AnalyticsManager class lock, an existing instance may be torn down
     * and a missing one is then created, so two calls of this method cannot both create an
     * instance. updateSdkConfiguration runs last and relies on AnalyticsManager.getInstance().
     */
    public static void applyConfiguration(Application app) {

        if (Application.debugMode) {
            File file = new File("/sdcard/DLCTest.cfg");

            if (file.exists()) {
                DeviceUtils.logDebugOrInfo("Attic_SamsungAnalyticsUtil", "createDLCTestFile() : already exist");
            } else {
                try {
                    DeviceUtils.logDebugOrInfo("Attic_SamsungAnalyticsUtil", "createDLCTestFile() : createNewFile() : " + file.createNewFile());
                } catch (IOException e) {
                    Log.e("Attic_SamsungAnalyticsUtil", "createDLCTestFile() : IOException : createNewFile()");
                }
            }
        }

        // A new config object is built on every call, but it only takes effect when the block
        // below creates a new instance.
        AnalyticsConfig config = new AnalyticsConfig();
        config.mode = -1;
        config.trackingId = "TRACKING_ID_PLACEHOLDER";
        config.version = "5.2";
        config.enableLogging = true;

        // Marks the manager setup as a named section for platform tracing; the section is closed
        // after the synchronized block.
        Trace.beginSection("SamsungAnalytics setConfiguration");


        synchronized (AnalyticsManager.class) {
            AnalyticsManager current = AnalyticsManager.instance;
            // Teardown applies only when an instance with a callback exists,
            // UhmFwUtil.isVersionBelow is false for the app context, and that callback carries no
            // config.
            if (current != null && current.callback != null) {
                Context applicationContext = app.getApplicationContext();
                AnalyticsConfig analyticsConfig =
                        (AnalyticsConfig) AnalyticsManager.instance.callback.config;

                // Drop the existing instance so it is rebuilt with the new configuration
                if (!UhmFwUtil.isVersionBelow(applicationContext) && analyticsConfig == null) {
                    Context context = AnalyticsManager.instance.callback.context;
                    if (context != null && UhmFwUtil.initialized) {
                        try {
                            // unregisterReceiver throws IllegalArgumentException for a receiver
                            // that is not registered. That case is only logged, and the flag is
                            // still cleared so that it matches the unregistered state.
                            context.unregisterReceiver(UhmFwUtil.cachedHandler);
                        } catch (IllegalArgumentException e) {
                            com.bumptech.glide.d_2.y("unregisterReceiver failed");
                        }
                        UhmFwUtil.initialized = false;
                    }
                    // Clearing configState, AtticHelper.hitSender and the instance together means
                    // the next block sees no instance and builds a new one with this call's
                    // config.
                    configState = -1;
                    AtticHelper.hitSender = null;
                    AnalyticsManager.instance = null;
                }
            }

            // Re-read after the teardown: an instance that was kept and has a callback is not
            // replaced, so a call that skipped teardown leaves the old configuration in place.
            AnalyticsManager updated = AnalyticsManager.instance;
            if (updated == null || updated.callback == null) {
                AnalyticsManager.instance = new AnalyticsManager(app, config);
            }
        }



        Trace.endSection();

        updateSdkConfiguration();
    }

    /**
     * Argument order differs: setStatusInt2 and setStatusLong take the value first,
     * setStatusString2 the key first.
     */
    public static void setStatusInt2(int value, String key) {
        // The reverse lookup through lookupStatusKey only adds the field name to the log line; the
        // stored key is the raw string.
        DeviceUtils.logDebugOrInfo("Attic_SamsungAnalyticsUtil", "setStatusInt() : " + key + " = " + value + " (" + lookupStatusKey(key) + ")");
        // Keys in this file are the ones
        // updateSdkConfiguration registers.
        Application.instance.getSharedPreferences("preference_samsung_analytics", Context.MODE_MULTI_PROCESS).edit()
                .putInt(key, value)
                .apply();
    }

    /**
     * Same file and mode as setStatusInt2: the literal 4 used here and in setStatusString2 is the
     * value of Context.MODE_MULTI_PROCESS.
     */
    public static void setStatusLong(long value, String key) {
        DeviceUtils.logDebugOrInfo("Attic_SamsungAnalyticsUtil", "setStatusLong() : " + key + " = " + value + " (" + lookupStatusKey(key) + ")");
        Application.instance.getSharedPreferences("preference_samsung_analytics", 4).edit()
                .putLong(key, value)
                .apply();
    }

    /**
     * Stored with apply(), so the write reaches disk asynchronously; the values written from
     * sendDeviceStateEvent are letter codes such as a or c.
     */
    public static void setStatusString2(String key, String value) {
        DeviceUtils.logDebugOrInfo("Attic_SamsungAnalyticsUtil", "setStatusString() : " + key + " = " + value + " (" + lookupStatusKey(key) + ")");
        Application.instance.getSharedPreferences("preference_samsung_analytics", 4).edit()
                .putString(key, value)
                .apply();
    }






    /**
     * Reverse lookup by reflection: walks the public fields of SA.Status, reads each as a static
     * String and returns the name of the first one whose value equals key. No match, or a null
     * key, gives null; an inaccessible field is skipped after its stack trace is printed.
     */
    public static String lookupStatusKey(String key) {
        Field[] fields = SA.Status.class.getFields();
        for (Field f : fields) {
            try {
                String code = (String)f.get(null);
                if (code != null && code.equals(key)) {
                    return f.getName();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return null;
    }



    /**
     * Resolves the string resource on the activity and delegates, so it shares showSnackbar's
     * single-instance behavior.
     */
    public static void showSnackbarResId(Activity activity, int resId) {
        String string = activity.getString(resId);
        showSnackbar(activity, string);
    }

    /**
     * At most one snackbar is tracked, in the static field. Any Throwable from dismissing,
     * building or showing is logged and swallowed, so a failure leaves either the previous
     * snackbar or the new, unshown one in that field.
     */
    public static void showSnackbar(Activity activity, String message) {
        try {
            SnackbarBase current = snackbar;
            if (current != null) {
                app.manager.RequestSpec instance1 = app.manager.RequestSpec.getInstance();
                SnackbarCallback callback = current.callback;
                boolean instance1Bool;
                // The current-check runs under the RequestSpec object's own lock. Only a snackbar
                // still reported as current is dismissed, with argument 3, before the new one
                // replaces it.
                synchronized (instance1.lock) {
                    instance1Bool = instance1.isCurrent(callback);
                }

                if (instance1Bool) {
                    snackbar.dismiss(3);
                }
            }

            // The snackbar is attached to the activity's decor view, so the caller must pass an
            // activity whose window exists.
            snackbar = Snackbar.make(activity.getWindow().getDecorView(), message);
            snackbar.show();
        } catch (Throwable t) {
            DebugLog.logError("show() : Exception : ", "Attic_SingleSnackbar", t);
        }
    }






    /**
     * Throws NullPointerException carrying message when obj is null; otherwise it does nothing and
     * returns no value, so it cannot be chained.
     */
    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }



    /**
     * Applies the diagnostic-info consent in two passes. Consent counts only when the preference
     * is true and ReAgreeCallback.isReAgreeNeeded() is false. With consent, crash reporting is
     * configured once and the uncaught-exception handler is installed; without it, the saved
     * handler is restored. Consent is then evaluated again and decides whether every SA.Status key
     * is registered or an empty set is registered and a clearing task is queued. Both branches go
     * through AnalyticsManager.getInstance(), the instance that applyConfiguration sets up.
     */
    public static void updateSdkConfiguration() {
        DeviceUtils.logDebugOrInfo("Attic_SamsungAnalyticsUtil", "updateSdkConfiguration()");

        boolean consented = AtticHelper.getBooleanOr("preference_setup_wizard.report_diagnostic_info", false);

        if (consented) {
            boolean checkIsSaconsentNotAgreedB =  ReAgreeCallback.isReAgreeNeeded();
            ErrorLogger.log("d", String.valueOf(checkIsSaconsentNotAgreedB));
            if (checkIsSaconsentNotAgreedB) {
                consented = false;
            }

        }
        Log.w("Attic_SamsungAnalyticsUtil", "initUncaughtExceptionLogging() : " + consented);

        if (consented) {

            Context context = Application.instance;
            CrashReporter.prepare(context, "SERVICE_ID_PLACEHOLDER");
            // Configuration happens once: it is skipped when configType is 3 or a config is
            // already set, and the existing config is left untouched.
            if (CrashReporter.configType == 3) {
                CrashReporter.logWarning("setDefaultConfiguration can't be used because CustomLogging is using");
            } else if (CrashReporter.config != null) {
                CrashReporter.logWarning("setDefaultConfiguration is already set");
            } else {
                int versionCode;
                try {
                    // A missing package is treated as version 0. That skips configuration entirely
                    // and leaves CrashReporter.config null, so the handler step below only logs.
                    versionCode = context.getPackageManager().getPackageInfo("com.sec.android.diagmonagent", 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    CrashReporter.logError("DMA Client is not exist");
                    versionCode = 0;
                }
                if (versionCode == 0) {
                    Log.w(DmaUtil.TAG, "It is not supported : NO_DMA");
                } else {
                    DiagConfig diagConfig = new DiagConfig();
                    diagConfig.serviceId = "";
                    diagConfig.deviceId = "";
                    diagConfig.agreement = "";
                    diagConfig.context = context;
                    diagConfig.agreed = false;
                    // The empty device id set just above is overwritten here, and serviceId and
                    // agreement are likewise overwritten below, so only the final values matter.
                    diagConfig.deviceId = AppUtils.getAndroidId(context);
                    if (DmaUtil.getDmaStatus(context) == 1) {
                        AgreementInfo agreementInfo = new AgreementInfo();
                        agreementInfo.agreed = false;
                        agreementInfo.agreement = "";
                        diagConfig.agreementInfo = agreementInfo;
                    }
                    diagConfig.serviceId = "SERVICE_ID_PLACEHOLDER";
                    diagConfig.agreement = "D";
                    // With the agreement fixed to D, both branches end in agreement. When
                    // DmaUtil.getDmaStatus is 1, the AgreementInfo created above gets agreement D
                    // and agreed true; S would become Y, and anything other than Y or D, or an
                    // empty value, gives false. For any other status, diagConfig.agreed becomes
                    // true because D passes the D-or-S test.
                    if (DmaUtil.getDmaStatus(context) == 1) {
                        String agreement = (String) diagConfig.agreement;
                        AgreementInfo agreementInfo = (AgreementInfo) diagConfig.agreementInfo;
                        agreementInfo.agreement = agreement;
                        // "S" is treated as a plain agreement
                        if ("S".equals(agreement)) {
                            agreementInfo.agreement = "Y";
                        }
                        if (!agreementInfo.agreement.isEmpty()) {
                            if (!"Y".equals(agreementInfo.agreement) && !"D".equals(agreementInfo.agreement)) {
                                Log.w(DmaUtil.TAG, "Wrong agreement : " + agreement);
                                agreementInfo.agreed = false;
                            } else {
                                agreementInfo.agreed = true;
                            }
                        } else {
                            Log.w(DmaUtil.TAG, "Empty agreement");
                            agreementInfo.agreed = false;
                        }
                    } else if (!"D".equals((String) diagConfig.agreement) && !"S".equals((String) diagConfig.agreement)) {
                        diagConfig.agreed = false;
                    } else {
                        diagConfig.agreed = true;
                    }
                    // Publishing the config with configType 2 lets the handler step below proceed
                    // and makes later calls skip this block.
                    CrashReporter.config = diagConfig;
                    CrashReporter.configType = 2;
                    CrashReporter.logInfo("setConfiguration type : ".concat(BroadcastSender.configTypeName(2)));
                    CrashReporter.onConfigured();
                }
            }

            Application application = Application.instance;
            try {
                DiagConfig currentConfig = CrashReporter.config;
                if (currentConfig == null) {
                    Log.w(DmaUtil.TAG, "UncaughtExceptionLogging can't be enabled because Configuration is null");
                } else {
                    CrashReporter.prepare((Context) currentConfig.context, (String) currentConfig.serviceId);
                    // configType 1 blocks installation, and uncaughtEnabled prevents a second
                    // CrashHandler from being chained onto the first.
                    if (CrashReporter.configType == 1) {
                        CrashReporter.logWarning("You first have to call configuration method");
                    } else if (CrashReporter.uncaughtEnabled) {
                        CrashReporter.logWarning("UncaughtExceptionLogging is already enabled");
                    } else {
                        CrashReporter.uncaughtEnabled = true;
                        // The previous default handler is saved before being wrapped so that the
                        // no-consent branch can put it back.
                        CrashReporter.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                        Thread.setDefaultUncaughtExceptionHandler(
                                new CrashHandler(application, CrashReporter.defaultHandler, CrashReporter.config));
                    }
                }
            } catch (Exception e) {
                CrashReporter.logError("failed to enableUncaughtExceptionLogging" + e);
            }
        } else {
            // Restores the handler saved when logging was enabled; when none was saved, the
            // default handler and uncaughtEnabled are left as they are.
            try {
                Thread.UncaughtExceptionHandler uncaughtHandler = CrashReporter.defaultHandler;
                if (uncaughtHandler != null) {
                    CrashReporter.uncaughtEnabled = false;
                    Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
                }
            } catch (NullPointerException e) {
                CrashReporter.logError(e.getMessage());
            } catch (Exception e) {
                CrashReporter.logError(e.getMessage());
            }
        }

        // Second, independent evaluation of the same consent rule. The preference and the re-agree
        // state are both read again, so a change between the two reads affects only the
        // registration below.
        boolean bool = AtticHelper.getBooleanOr("preference_setup_wizard.report_diagnostic_info", false);
        if (bool) {
            boolean checkIsSaconsentNotAgreedB = ReAgreeCallback.isReAgreeNeeded();
            ErrorLogger.log("d", String.valueOf(checkIsSaconsentNotAgreedB));

            if (checkIsSaconsentNotAgreedB) {
                bool = false;
            }
        }

        if (bool) {


            // Every non-null public String field of SA.Status becomes a key in one set, all under
            // the single preference file name that the setStatus methods write to.
            HashMap<String, Set<String>> settingPrefHashMap = new HashMap<>();

            Field[] declaredFields = SA.Status.class.getFields();
            for (Field f : declaredFields) {
                try {
                    String code = (String)f.get(null);
                    if (code != null) {

                        String name = "preference_samsung_analytics";

                        if (TextUtils.isEmpty(code)) {
                            UhmFwUtil.checkUserBuild("Failure to build logs [setting preference] : Setting key cannot be null.");
                        }

                        // The name is a constant, so the set is created on the first key and
                        // reused for the rest; a duplicate key value collapses into the set.
                        if (settingPrefHashMap.containsKey(name) || TextUtils.isEmpty(name)) {
                            if (TextUtils.isEmpty(name)) {
                                UhmFwUtil.checkUserBuild("Failure to build logs [setting preference] : Preference name cannot be null.");
                            }
                        } else {
                            settingPrefHashMap.put(name, new HashSet<>());
                        }

                        settingPrefHashMap.get(name).add(code);

                        if (Application.debugMode) {
                            DeviceUtils.logDebugOrInfo("Attic_SamsungAnalyticsUtil", "addKey() : " + code + " (" + f.getName() + ")");
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }




            com.bumptech.glide.d_2.e(settingPrefHashMap.toString());
            Map<String, Set<String>> info = new HashMap<String, Set<String>>(settingPrefHashMap);

            // The map is empty only when SA.Status yields no non-null string field; that case
            // throws RuntimeException out of this method and out of its callers.
            if (info.isEmpty()) {
                Log.e("Attic_SamsungAnalyticsUtil", "SettingPref is empty !!!");
                throw new RuntimeException("SettingPref is empty !!!");
            }


            AnalyticsManager.getInstance().registerSettings(info);





        } else {
            // Without consent, an empty map is registered, and then a PlatformTask with code 13
            // and the manager's callback is handed to AtticManager. A NullPointerException along
            // that path is logged instead of thrown.
            Log.w("Attic_SamsungAnalyticsUtil", "ignored registerSettingStatusInfo() : clear all status info");
            AnalyticsManager manager = AnalyticsManager.getInstance();
            HashMap<String, Set<String>> emptySettings = new HashMap<>();
            com.bumptech.glide.d_2.e(emptySettings.toString());
            manager.registerSettings(new HashMap<String, Set<String>>(emptySettings));
            AnalyticsManager clearingManager = AnalyticsManager.getInstance();
            try {
                Callback callback = clearingManager.callback;
                AtticManager.getInstance();
                PlatformTask task = new PlatformTask(13, callback);
                AtticManager.submitTask(task);
            } catch (NullPointerException e) {
                com.bumptech.glide.d_2.f(AnalyticsManager.class, e);
            }
        }
    }

    // Snaps to 2.5 degree steps, turns by 90 degrees and maps a full turn to 1440 units
    public static float toAngleUnits(float a) {
        // Example: 100 degrees is 40 steps of 2.5, so 100 - 270 + 360 = 190, and 190 * 1440 / 360
        // = 760. The int cast truncates, so 101.9 also snaps to 100, and 270 lands on 0. Inputs
        // from 0 up to 360 give results in [0, 1440). Negative inputs can give negative results,
        // since % keeps the sign of the dividend; for example, -100 gives -40.
        return ((int) (a / 2.5F) * 2.5F - 270.0F + 360.0F) % 360.0F * 1440.0F / 360.0F;
    }



    /**
     * Wraps a fixed name and version in a VersionInfo and returns a definition of type 1 for that
     * class, whose IndexedFactory, with index 13, is given the prebuilt instance.
     */
    public static ComponentDefinition createVersionComponent(String name, String version) {
        VersionInfo versionInfo = new VersionInfo(name, version);
        ComponentBuilder builder = ComponentDefinition.builder(VersionInfo.class);
        builder.type = 1;
        builder.factory = new IndexedFactory(13, versionInfo);
        return builder.build();
    }

    /**
     * Unlike createVersionComponent, nothing is built up front: the definition declares a Context
     * dependency and leaves creation to a ServiceFactory holding the name, the index 7 and the
     * extractor.
     */
    public static ComponentDefinition createContextVersionComponent(String name, ComponentFactory extractor) {
        ComponentBuilder builder = ComponentDefinition.builder(VersionInfo.class);
        builder.type = 1;
        builder.add(new ComponentDependency(1, 0, Context.class));
        builder.factory = new ServiceFactory(name, 7, extractor);
        return builder.build();
    }





    /**
     * Sends an event log; en and pn are also reverse-looked-up in SA.Event and SA.Screen, but only
     * for the log message. Only the diagnostic-info preference gates sending here;
     * ReAgreeCallback, which updateSdkConfiguration also consults, is not checked.
     */
    @SuppressWarnings("deprecation")
    public static void sendEventWithDetails(String en, String pn, Long ev, String det) {

        String eventName = null;
        Field[] events = SA.Event.class.getFields();

        // The event lookup stops at the first field whose value matches; a null event name skips
        // the lookup and prints as null.
        if (en != null) {
            for (Field f : events) {
                try {
                    String value = (String)f.get(null);
                    if (value != null && value.equals(en)) {
                        eventName = f.getName();
                        break;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }


        String screenName = lookupScreenName(pn);
        String msg = en + ", "
                + pn + ", "
                + ev + ", "
                + det + ", null ("
                + eventName + " / " + screenName + ")";

        if (!AtticHelper.getBooleanOr("preference_setup_wizard.report_diagnostic_info", false)) {
            Log.w("Attic_SamsungAnalyticsUtil", "ignored sendEvent() : " + msg);
            return;
        }

        DeviceUtils.logDebugOrInfo("Attic_SamsungAnalyticsUtil", "sendEvent() : " + msg);

        Map<String, String> params = new HashMap<>();


        /** Event name (Required) */
        if (TextUtils.isEmpty(en)) {
            UhmFwUtil.checkUserBuild("Failure to build Log : Event id cannot be null");
        }
        // en is stored even after an empty or null name has been reported, so the containsKey test
        // below always passes and eventLog is never null on this path.
        params.put("en", en);

        // ev, pn and det are optional: each is added only when present, and pn only when
        // non-empty.
        if (ev != null) {
            params.put("ev", String.valueOf(ev.longValue()));
        }
        /** Screen name (Optional) */
        if (pn != null && !TextUtils.isEmpty(pn)) {
            params.put("pn", pn);
        }

        // The detail text is wrapped in a one-entry map under det, copied through
        // FotaUtils.copyStringMap and encoded into the cd parameter by UhmFwUtil.buildQueryString
        // with argument 2.
        if (det != null) {
            Map<String, String> _map = new HashMap<>();
            _map.put("det", det);

            /** Event details (Optional) */

            Map<String, String> extendParams = FotaUtils.copyStringMap(_map);

            params.put("cd", UhmFwUtil.buildQueryString(extendParams, 2));
        }

        AnalyticsManager manager = AnalyticsManager.getInstance();
        Map<String, String> eventLog = null;

        if (!params.containsKey("en")) {
            UhmFwUtil.checkUserBuild("Failure to build Log : Event name cannot be null");
        } else {

            // Marks the map as an event with t set to ev and stamps it with the current time in
            // milliseconds, mirroring what sendPage2 does with t set to pv.
            params.put("t", "ev");
            params.put("ts", String.valueOf(System.currentTimeMillis()));

            eventLog = new HashMap<>(params);
        }

        manager.sendLog(eventLog);
    }

    /**
     * Same reflection pattern as lookupStatusKey, over SA.Screen: returns the name of the first
     * public field whose string value equals pn, or null when pn is null or nothing matches.
     */
    public static String lookupScreenName(String pn) {
        if (pn != null) {
            Field[] fields = SA.Screen.class.getFields();
            for (Field f : fields) {
                try {
                    String code = (String)f.get(null);
                    if (code != null && code.equals(pn)) {
                        return f.getName();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Asks a hidden platform method through DeviceUtils reflection. The answer is true only when
     * the method is found and returns Boolean true; a missing method, a null result or any
     * non-Boolean result yields false.
     */
    public static boolean supportsFoldableNoSubDisplay() {
        boolean z = false;
        Method method = DeviceUtils.findMethod("com.samsung.android.rune.ViewRune", "hidden_supportFoldableNoSubDisplay");
        Object result =
                method != null
                        ? DeviceUtils.invokeMethodSafely("com.samsung.android.rune.ViewRune", method)
                        : null;

        if (result instanceof Boolean) {
            z = ((Boolean) result).booleanValue();
        }
        return z;
    }

    /**
     * Same lookup as supportsFoldableNoSubDisplay against a different hidden method; false unless
     * it returns Boolean true.
     */
    public static boolean supportsFoldableDualDisplay() {
        boolean z = false;
        Method method = DeviceUtils.findMethod("com.samsung.android.rune.ViewRune", "hidden_supportFoldableDualDisplay");
        Object result =
                method != null
                        ? DeviceUtils.invokeMethodSafely("com.samsung.android.rune.ViewRune", method)
                        : null;

        if (result instanceof Boolean) {
            z = ((Boolean) result).booleanValue();
        }
        return z;
    }

    /**
     * Same pattern again; any failure to find or call the method reads as no support.
     */
    public static boolean isEdgeEffectStretchSupported() {
        boolean z = false;
        Method method = DeviceUtils.findMethod("com.samsung.android.rune.ViewRune", "hidden_isEdgeEffectStretchType");
        Object result =
                method != null
                        ? DeviceUtils.invokeMethodSafely("com.samsung.android.rune.ViewRune", method)
                        : null;

        if (result instanceof Boolean) {
            z = ((Boolean) result).booleanValue();
        }
        return z;
    }




    /**
     * Adds the feature when hasMembership is true and removes it otherwise. Adding a feature
     * already present, or removing one that is absent, leaves the set unchanged.
     */
    public static void setMembership(Set deviceFeatures, DeviceFeature deviceFeature, boolean hasMembership) {
        if (hasMembership) {
            deviceFeatures.add(deviceFeature);
        } else {
            deviceFeatures.remove(deviceFeature);
        }
    }


    /**
     * Debug mode is on when a file named str exists in the app's external files directory; str2
     * appears only in the log line. getExternalFilesDir can return null when that storage is
     * unavailable, and the resulting exception, like any other here, yields false.
     */
    public static boolean isDebugModeEnabled(Context context, String str, String str2) {
        try {

            File file = new File(context.getExternalFilesDir(null).getAbsolutePath() + "/" + str);
            if (file.exists()) {
                com.bumptech.glide.e_2.t("Debug mode is enabled:".concat(str2));
            }

            return file.exists();
        } catch (Exception e) {
            com.bumptech.glide.e_2.i("Exception occurs while debug mode determination- cannot access to storage:"+e.getMessage());
            return false;
        }
    }



    /**
     * In these field readers, i is the header already read for the field, and readSize extracts
     * the field's size from it. readBoolean requires the size to be exactly 4 and treats any
     * non-zero int as true.
     */
    public static boolean readBoolean(Parcel parcel, int i) {
        checkSize(parcel, i, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Skips a field of any type by moving the position past its payload without reading it.
     */
    public static void skipField(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(dataPosition + readSize);
    }

    /**
     * Same size rule as readBoolean: exactly 4 bytes, otherwise DependencyException.
     */
    public static int readInt(Parcel parcel, int i) {
        checkSize(parcel, i, 4);
        return parcel.readInt();
    }

    /**
     * A size of 0 means null and leaves the position just after the header. Otherwise the position
     * is set to start plus size after reading, so the next field is found by size even if the
     * string occupied less than that.
     */
    public static String readString(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + readSize);
        return readString;
    }

    /**
     * Same null-on-zero and seek-to-end rule as readString, applied to a Bundle.
     */
    public static Bundle readBundle(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + readSize);
        return readBundle;
    }

    /**
     * Same rule for an array built by the given creator; the seek to start plus size means the
     * size, not the elements read, decides where the next field begins.
     */
    public static Object[] readTypedArray(Parcel parcel, int i, Parcelable.Creator creator) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + readSize);
        return createTypedArray;
    }

    /**
     * Same rule for a single Parcelable; createFromParcel reads from the current position,
     * directly after the size.
     */
    public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readSize);
        return parcelable;
    }

    /**
     * Reads the header that starts a serialized object, checks its marker and returns the object's
     * end position: the position after the size plus the size itself. That end can be handed to
     * checkNoOverread once the fields have been read.
     */
    public static int readObjectHeader(Parcel parcel) {
        int readInt = parcel.readInt();
        int readSize = readSize(parcel, readInt);
        int dataPosition = parcel.dataPosition();
        // The low 16 bits of an object header hold the fixed id 0x4F45
        if ((0xffff & readInt) != 20293) {
            String str = "Expected object header. Got 0x";
            String valueOf = String.valueOf(Integer.toHexString(readInt));
            throw new DependencyException(valueOf.length() != 0 ? str.concat(valueOf) : new String(str), parcel);
        }
        // A size large enough to overflow makes end smaller than start, and an end beyond dataSize
        // would read past the parcel; both throw DependencyException.
        int i = dataPosition + readSize;
        if (i < dataPosition || i > parcel.dataSize()) {
            StringBuilder sb = new StringBuilder(54);
            sb.append("Size read is invalid start=");
            sb.append(dataPosition);
            sb.append(" end=");
            sb.append(i);
            throw new DependencyException(sb.toString(), parcel);
        }
        return i;
    }

    // The size sits in the high 16 bits of the header unless they are all set; then it follows as an int
    public static int readSize(Parcel parcel, int i) {
        // Example: header 0x00080003 has high half 0x0008, so the size is 8, and the char cast
        // keeps the half unsigned, so 0x7FFF0001 gives 32767. Header 0xFFFF0003 has every high bit
        // set, so the size is the next int in the parcel and the position advances by 4 more
        // bytes.
        if ((i & -65536) != -65536) {
            return (char) (i >> 16);
        }
        return parcel.readInt();
    }

    /**
     * Throws DependencyException unless the position sits exactly on end, so reading too little
     * and reading too much are both rejected.
     */
    public static void checkNoOverread(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        if (dataPosition != i) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(i);
            throw new DependencyException(sb.toString(), parcel);
        }
    }

    /**
     * Extracts the field size from header i and throws DependencyException when it differs from
     * i2, giving the size in decimal and hex. A size word stored separately has already been
     * consumed either way.
     */
    public static void checkSize(Parcel parcel, int i, int i2) {
        int readSize = readSize(parcel, i);
        if (readSize != i2) {
            String hexString = Integer.toHexString(readSize);
            StringBuilder sb = new StringBuilder(hexString.length() + 46);
            sb.append("Expected size ");
            sb.append(i2);
            sb.append(" got ");
            sb.append(readSize);
            sb.append(" (0x");
            sb.append(hexString);
            sb.append(")");
            throw new DependencyException(sb.toString(), parcel);
        }
    }


    /**
     * Summarizes an SSLSession. A null cipher suite or protocol throws IllegalStateException,
     * while the two null-cipher suite names and the protocol NONE throw IOException. Peer
     * certificates are copied into an immutable list, or become the empty list when the session
     * has none or the peer is unverified, and are passed inside a ValueSupplier; local
     * certificates are copied the same way but passed directly.
     */
    public static Handshake createHandshake(SSLSession session) throws IOException {
        List emptyList = EmptyListHolder.EMPTY;
        String cipherSuite = session.getCipherSuite();
        if (cipherSuite == null) {
            throw new IllegalStateException("cipherSuite == null");
        }
        if (Preconditions.areEqual(cipherSuite, "TLS_NULL_WITH_NULL_NULL")
                || Preconditions.areEqual(cipherSuite, "SSL_NULL_WITH_NULL_NULL")) {
            throw new IOException("cipherSuite == ".concat(cipherSuite));
        }
        CipherSuite suite = CipherSuite.Companion.forJavaName(cipherSuite);
        String protocol = session.getProtocol();
        if (protocol == null) {
            throw new IllegalStateException("tlsVersion == null");
        }
        if (Preconditions.areEqual("NONE", protocol)) {
            throw new IOException("tlsVersion == NONE");
        }
        TlsVersion tlsVersion = UhmFwUtil.tlsVersionForJavaName(protocol);
        List peerCertificatesCopy;
        // getPeerCertificates throws SSLPeerUnverifiedException when the peer's identity was not
        // verified. That case is treated like having no certificates rather than failing the
        // summary.
        try {
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                // Arrays.copyOf makes a fresh array before wrapping, so later changes to the array
                // the session returned do not reach the list.
                peerCertificatesCopy = CertificateUtil.immutableListOf(Arrays.copyOf(peerCertificates, peerCertificates.length));
            } else {
                peerCertificatesCopy = emptyList;
            }
        } catch (SSLPeerUnverifiedException e) {
            peerCertificatesCopy = emptyList;
        }
        Certificate[] localCertificates = session.getLocalCertificates();
        return new Handshake(tlsVersion, suite,
                localCertificates != null
                        ? CertificateUtil.immutableListOf(Arrays.copyOf(localCertificates, localCertificates.length))
                        : emptyList,
                new ValueSupplier(3, peerCertificatesCopy, false));
    }


    /**
     * Delegates to AppCompatResources.getDrawable, which resolves the resource id through the
     * given context.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }


    /**
     * Fonts are loaded through a temporary file because Typeface.createFromFile takes a path; a
     * null temp file returns null at once. The file is deleted on every exit: after success, after
     * a failed copy (returning null), after a RuntimeException (returning null) and before any
     * other Throwable is rethrown.
     */
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File createTempFontFile = com.bumptech.glide.c.createTempFontFile(context);
        if (createTempFontFile == null) {
            return null;
        }
        try {
            if (com.bumptech.glide.c.copyStreamToFile(createTempFontFile, inputStream)) {
                Typeface createFromFile = Typeface.createFromFile(createTempFontFile.getPath());
                createTempFontFile.delete();
                return createFromFile;
            }
            createTempFontFile.delete();
            return null;
        } catch (RuntimeException e) {
            createTempFontFile.delete();
            return null;
        } catch (Throwable th) {
            createTempFontFile.delete();
            throw th;
        }
    }

    /**
     * Same temp-file routine and cleanup as createFromInputStream, with the bytes copied from
     * resource id i of resources.
     */
    public Typeface createFromResources(
            Context context, Resources resources, int i, String str, int i2) {

        File createTempFontFile = com.bumptech.glide.c.createTempFontFile(context);
        if (createTempFontFile == null) {
            return null;
        }
        try {
            if (com.bumptech.glide.c.copyResourceToFile(createTempFontFile, resources, i)) {
                Typeface createFromFile = Typeface.createFromFile(createTempFontFile.getPath());
                createTempFontFile.delete();
                return createFromFile;
            }
            createTempFontFile.delete();
            return null;
        } catch (RuntimeException e) {
            createTempFontFile.delete();
            return null;
        } catch (Throwable th) {
            createTempFontFile.delete();
            throw th;
        }
    }

    /**
     * Calls the subclass's isAvailable first and initialize only when it returns true; the result
     * says whether initialize ran.
     */
    public boolean runIfAvailable() {
        if (isAvailable()) {
            initialize();
            return true;
        }
        return false;
    }


    /**
     * Calls the hidden SystemProperties.get(String) through reflection. Any failure, from a
     * missing class to an invocation error, is logged and turned into an empty string instead of
     * being thrown.
     */
    public static String getSystemProperty(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            com.bumptech.glide.d_2.y(BroadcastSender.buildLogMessage("failed to get system properties : ", key, ", error : ").append(e.getMessage()).toString());
            return "";
        }
    }


    /**
     * On API 29 and above the method is searched by name among declared methods, and below that
     * with findMethod. Unlike getSystemProperty, a failure or a non-String result returns null
     * rather than an empty string.
     */
    public static String getSemSystemProperty(String str) {
        Method method;
        Object obj;
        if (Build.VERSION.SDK_INT >= 29) {
            method = DeviceUtils.findDeclaredMethodByName("android.os.SemSystemProperties", "get", String.class);
        } else {
            method = DeviceUtils.findMethod("android.os.SemSystemProperties", "get", String.class);
        }
        if (method == null) {
            obj = null;
        } else {
            obj = DeviceUtils.invokeMethodSafely(null, method, str);
        }
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }


    /**
     * Decides whether runIfAvailable goes on to call initialize.
     */
    public abstract boolean isAvailable();

    /**
     * Run by runIfAvailable only after isAvailable has returned true.
     */
    public abstract void initialize();

}
