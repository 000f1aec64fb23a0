/*
 * Static helpers that read the accessory's live state from Application.coreService.deviceState and
 * turn it into widget content: connection and low-battery checks, percentage labels wrapped in
 * coloured spans, a status icon, and text colour and transparency from WidgetSettings and the
 * night-mode flag. The connection checks require coreService.isReady(), while the plain battery
 * getters read the fields unchecked, so the labels test connection before reading a level. It also
 * flips spatial audio and head tracking by writing deviceState and sending the new values to the
 * device. It enables or disables widget provider components, requests widget pinning and wakes the
 * screen.
 */
package app.log;

import app.accessory.auth.ApiCompat;
import app.accessory.auth.DeviceUtil;
import debug.DebugLog;
import app.device.DeviceState;
import app.galteto.ui.AliasParser;
import app.broadcast.BroadcastSender;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.noise.UhmFwUtil;
import app.pedometer.PedometerSensor;
import app.command.message.RawBytesMessage;
import compat.ContextColors;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.appwidget.WidgetBatteryProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.WidgetMasterProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB5;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class WidgetCommon {
    public static final String TAG = "Attic_WidgetUtilMain";

    /**
     * Used instead of the last Bluetooth address when that address is empty, by openMainActivity
     * and getDeviceAlias; it is public and mutable, so whatever last assigned it decides the id
     * used.
     */
    public static String fallbackDeviceId = "";
    /**
     * Evaluated once at class load; API levels above 35 count, and setWidgetsVisible uses it to
     * keep the B5 cover provider disabled.
     */
    public static final Boolean isAndroid16OrLater = Build.VERSION.SDK_INT > 35;

    /**
     * True when the feature is supported directly, or, on legacy models, whenever the variant flag
     * is on, whichever feature was asked for.
     */
    public static boolean isFeatureAvailable(String str) {
        return DeviceUtil.isSupportedFeature(str) || (DeviceUtil.isLegacyModel() && DeviceUtil.isVariantEnabled());
    }

    /** The case's level is low (the case label's colour); it is known while an earbud sits in the case. */
    public static boolean isLeftBatteryLow() {
        return isHeadTrackingReady() && Application.coreService.deviceState.caseBattery < 10;
    }

    /** The left earbud's level is low (the L label's colour). */
    public static boolean isCaseBatteryLow() {
        // Example: leftBattery 8 with adjustValue 0 compares 8 and gives true; with adjustValue 50
        // the shared level 50 is compared instead, giving false. A leftBattery of 0 gives false
        // before any level is read.
        return isCaseConnected() && (isLeftConnected() ? getLeftBattery() : getCaseBattery()) < 10;
    }

    public static boolean isRightBatteryLow() {
        // Same rule for the right side: rightBattery must be above 0, and the shared adjustValue
        // level, when above 0, replaces rightBattery in the under-10 test.
        return isRightConnected() && (isLeftConnected() ? getLeftBattery() : getRightBattery()) < 10;
    }

    public static boolean isFullyTransparent(Context context, WidgetSettings widgetSettings) {
        // With alpha 0 the night-mode branch of getAlphaLevel is skipped and 0 < 50 yields 10 or
        // 20 by DeviceUtils.enabled, so this is true exactly when alpha is 0 and
        // DeviceUtils.enabled is false.
        return widgetSettings.alpha == 0 && getAlphaLevel(context, widgetSettings) == 20;
    }

    public static boolean hasWidgetInstances(Context context, Class cls) {
        try {
            // Any failure looking up the ids is treated as having no instances.
            return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, cls)).length > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean needsCalibration() {
        boolean z = false;
        try {
            // Checked only when the calibration feature entry exists and a gyro calibrator is
            // registered; calibration is needed while the calibrator's target, cast to
            // PedometerSensor, is not running. Any throwable, a failed cast included, is logged
            // and yields false.
            if (RetailSupportHelper.containsEntry(DeviceFeature._360_AUDIO_CALIBRATION) && SpatialSensorManager.getGyroCalibrator() != null) {
                z = !((PedometerSensor) SpatialSensorManager.getGyroCalibrator().target).isRunning();
            }
        } catch (Throwable th) {
            Log.w("Attic_WidgetUtilMain", "needToCalibration() : " + th);
        }
        DebugLog.logFlag("needToCalibration() : ", "Attic_WidgetUtilMain", z);
        return z;
    }

    public static void requestPinWidget(Bundle bundle) {
        // Pin requests exist from API 26, so older platforms return at once; AppWidgetManager is
        // then asked whether pinning is supported, and a failure to ask counts as unsupported, so
        // no request is made.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        boolean z = false;
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                z = AppWidgetManager.getInstance(Application.instance).isRequestPinAppWidgetSupported();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (z) {
            // Only the master widget provider is pinned; the bundle is passed through unchanged as
            // the request's extras.
            ApiCompat.requestPinWidget(AppWidgetManager.getInstance(Application.instance), new ComponentName(Application.instance, WidgetMasterProvider.class), bundle);
        }
    }

    public static void wakeUpScreen(Context context) {
        try {
            // semWakeUp is reached by reflection, so on builds without it the lookup throws and
            // the error is only logged, leaving the screen as it was.
            PowerManager.class.getMethod("semWakeUp", long.class, int.class, String.class).invoke(context.getSystemService(PowerManager.class), SystemClock.uptimeMillis(), 0, "Wakeup to show " + context.getPackageName());
        } catch (Throwable th) {
            DeviceUtils.logError("Attic_WidgetUtilMain", "wakeUpSystem() : " + th);
        }
    }

    public static void toggleHeadTracking(Context context) {
        // isAncEnabled reads spatialAudioEnabled, so the branches below key off spatial audio.
        boolean isAncEnabled = isAncEnabled();
        DeviceState deviceState = Application.coreService.deviceState;
        Boolean headTrackingState = getHeadTrackingState();
        // Without the head tracking feature the state is null and only spatial audio flips,
        // leaving headTrackingEnabled as is. With it: spatial on and tracking on turns both off;
        // spatial on and tracking off turns both on; spatial off turns spatial on and tracking
        // off.
        if (headTrackingState == null) {
            sendSpatialAudioState(deviceState, !isAncEnabled, null);
            context.getString(!isAncEnabled ? 2131821714 : 2131821713);
        } else if (isAncEnabled) {
            if (headTrackingState.booleanValue()) {
                Boolean bool = Boolean.FALSE;
                sendSpatialAudioState(deviceState, bool, bool);
                context.getString(2131821713);
            } else {
                Boolean bool2 = Boolean.TRUE;
                sendSpatialAudioState(deviceState, bool2, bool2);
                context.getString(2131821070);
            }
        } else {
            sendSpatialAudioState(deviceState, Boolean.TRUE, Boolean.FALSE);
            context.getString(2131821714);
        }
    }

    public static void applyTextShadow(View view, boolean z) {
        // Radius 3 when enabled and 0 when not, so the same call also clears the shadow; recursion
        // through every child makes all nested TextViews of a layout match.
        int i = z ? 3 : 0;
        int color = ContextColors.getColor(Application.instance, 2131034159);
        if (view instanceof TextView) {
            ((TextView) view).setShadowLayer(i, 0.0f, 0.0f, color);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                applyTextShadow(viewGroup.getChildAt(i2), z);
            }
        }
    }

    public static void setWidgetsVisible(Context context, boolean z, Class[] clsArr) {
        if (context == null) {
            return;
        }
        Log.i("Attic_WidgetUtilMain", "setWidgetVisibility{visible=" + z + "}");
        for (Class cls : clsArr) {
            ComponentName componentName = new ComponentName(context, cls);
            // 1 and 2 are PackageManager's enabled and disabled component states.
            int i = z ? 1 : 2;
            // The B5 cover widget stays disabled on newer platform versions
            if (cls == CoverWidgetMasterProviderB5.class && isAndroid16OrLater.booleanValue()) {
                i = 2;
            }
            PackageManager packageManager = context.getPackageManager();
            // Writes only when the current setting differs, so repeated calls send no extra
            // broadcasts; flag 1 is DONT_KILL_APP, keeping the app's process alive across the
            // change.
            if (packageManager.getComponentEnabledSetting(componentName) != i) {
                packageManager.setComponentEnabledSetting(componentName, i, 1);
                // Every provider other than the master and battery ones also triggers a
                // component-changed broadcast addressed to the system UI package.
                if (cls != WidgetMasterProvider.class && cls != WidgetBatteryProvider.class) {
                    Intent intent = new Intent("com.sec.android.app.sublauncher_COMPONENT_ENABLED_CHANGED");
                    intent.putExtra("pkgName", "com.samsung.accessory.atticmgr");
                    intent.setPackage("com.android.systemui");
                    context.sendBroadcast(intent);
                }
            }
        }
    }

    public static void openMainActivity(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.putExtra("deviceid", UhmFwUtil.getLastBtAddress().isEmpty() ? fallbackDeviceId : UhmFwUtil.getLastBtAddress());
        intent.addFlags(335577088);
        context.startActivity(intent);
    }

    public static void sendSpatialAudioState(DeviceState deviceState, Boolean bool, Boolean bool2) {
        // bool is unboxed, so it must not be null; a null bool2 keeps headTrackingEnabled as it
        // was, and that kept value is still sent when the head tracking feature exists.
        deviceState.spatialAudioEnabled = bool.booleanValue();
        if (bool2 != null) {
            deviceState.headTrackingEnabled = bool2.booleanValue();
        }
        LinkedList linkedList = new LinkedList();
        linkedList.add(Byte.valueOf(deviceState.spatialAudioEnabled ? (byte) 1 : (byte) 0));
        // Payload is one byte for spatial audio plus one for head tracking when that feature
        // exists; spatial on and tracking off gives {1, 0}, or just {1} without the feature.
        if (RetailSupportHelper.containsEntry(DeviceFeature.HEAD_TRACKING_ON_OFF)) {
            linkedList.add(Byte.valueOf(deviceState.headTrackingEnabled ? (byte) 1 : (byte) 0));
        }
        CoreServiceController coreService = Application.coreService;
        byte[] bytes = new byte[linkedList.size()];
        Iterator iterator = linkedList.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            bytes[i] = (Byte) iterator.next();
            i++;
        }
        // After the message goes out, a spatial audio update broadcast is sent and the sensor
        // manager is told the new spatial setting, in that order.
        coreService.sendMessage(new RawBytesMessage((byte) 124, bytes));
        BroadcastSender.sendBroadcast("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE", Application.instance);
        SpatialSensorManager.notifySpatialSettingUpdated(deviceState.spatialAudioEnabled);
    }

    public static void sendWidgetUpdate(Context context, Class cls, String str) {
        Intent intent = new Intent(context, cls);
        intent.setAction(str);
        DeviceUtil.startWidgetIntent(context, intent);
    }

    /** The one level both earbuds show (the integrated row); -1 when they report none. */
    public static int getLeftBattery() {
        return Application.coreService.deviceState.adjustValue;
    }

    /** The left earbud's level, as the L label shows it. */
    public static int getCaseBattery() {
        return Application.coreService.deviceState.leftBattery;
    }

    public static int getCaseBatteryRaw() {
        return Application.coreService.deviceState.leftBattery;
    }

    public static int getRightBattery() {
        return Application.coreService.deviceState.rightBattery;
    }

    public static int getRightBatteryRaw() {
        return Application.coreService.deviceState.rightBattery;
    }

    /**
     * The case's level is appended as "<text> 45%" only while an earbud sits in the case
     * (isHeadTrackingReady); otherwise only the base string is used.
     */
    public static SpannableString buildPercentLabel(int i) {
        String string = Application.instance.getString(2131821722);
        if (!isHeadTrackingReady()) {
            return buildColoredText(i, string);
        }
        return buildColoredText(i, String.format(DeviceUtil.getLocale(), "%s %d%%", string, Integer.valueOf(Application.coreService.deviceState.caseBattery)));
    }

    public static String getDeviceAlias(Context context) {
        // Starts from the default name resource and keeps it when the registry name yields no
        // alias or any step throws; the throwable is logged.
        String string = context.getString(2131820905);
        try {
            String deviceId = UhmFwUtil.getLastBtAddress().isEmpty() ? fallbackDeviceId : UhmFwUtil.getLastBtAddress();
            Pattern pattern = AliasParser.pattern;
            String parseAlias = AliasParser.parseAlias(Application.deviceRegistry.getDeviceName(deviceId), null);
            if (!TextUtils.isEmpty(parseAlias)) {
                string = parseAlias;
            }
        } catch (Throwable th) {
            DebugLog.logException("getDeviceAliasName() : Exception : ", "Attic_WidgetUtilMain", th);
        }
        return string;
    }

    public static Boolean getHeadTrackingState() {
        // Null means the head tracking feature is absent, which callers handle apart from a plain
        // off.
        if (RetailSupportHelper.containsEntry(DeviceFeature.HEAD_TRACKING_ON_OFF)) {
            return Boolean.valueOf(Application.coreService.deviceState.headTrackingEnabled);
        }
        return null;
    }

    public static CharSequence buildLeftLabel(int i) {
        // The left earbud's percentage is built only when the service is ready and the earbuds
        // report no one level for both; otherwise the fixed "L · " text is returned (R then shows
        // that level). The separator needs both earbuds, and the builder stays empty when neither
        // is connected.
        if (Application.coreService.isReady() && !isLeftConnected()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (isCaseConnected()) {
                int caseBattery = getCaseBattery();
                // Example: level 100 gives "L100%" with no space, level 45 gives "L 45%",
                // formatted in the device locale.
                spannableStringBuilder.append(buildColoredText(i, String.format(DeviceUtil.getLocale(), caseBattery == 100 ? "%s%d%%" : "%s %d%%", "L", Integer.valueOf(caseBattery))));
            }
            if (isCaseConnected() && isRightConnected()) {
                spannableStringBuilder.append(buildColoredText(i, " \u00b7 "));
            }
            return spannableStringBuilder;
        }
        return buildColoredText(i, "L \u00b7 ");
    }

    /**
     * Not ready gives "R". Without one level for both, a present right earbud gives its own
     * level, and an absent one an empty string. With it, R shows that one level.
     */
    public static CharSequence buildRightLabel(int i) {
        String str;
        if (!Application.coreService.isReady()) {
            return buildColoredText(i, "R");
        }
        if (!isLeftConnected()) {
            if (isRightConnected()) {
                int rightBattery = getRightBattery();
                // Same format as the left label: 100 gives "R100%", 7 gives "R 7%".
                return buildColoredText(i, String.format(DeviceUtil.getLocale(), rightBattery == 100 ? "%s%d%%" : "%s %d%%", "R", Integer.valueOf(rightBattery)));
            }
            return "";
        }
        // Example: adjustValue 80 gives "R 80%", and 100 gives "R100%".
        int leftBattery = getLeftBattery();
        Locale locale = DeviceUtil.getLocale();
        if (leftBattery == 100) {
            str = "%s%d%%";
        } else {
            str = "%s %d%%";
        }
        return buildColoredText(i, String.format(locale, str, "R", Integer.valueOf(leftBattery)));
    }

    public static SpannableString buildColoredText(int i, String str) {
        SpannableString spannableString = new SpannableString(str);
        // Both spans cover the whole text with flag 33 (SPAN_EXCLUSIVE_EXCLUSIVE); the 1.0 size
        // span leaves the text size unchanged.
        spannableString.setSpan(new ForegroundColorSpan(i), 0, spannableString.length(), 33);
        spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, spannableString.length(), 33);
        return spannableString;
    }

    public static boolean isAncEnabled() {
        // Reads spatialAudioEnabled, so toggleHeadTracking and getStatusIconRes branch on spatial
        // audio through this call.
        return Application.coreService.deviceState.spatialAudioEnabled;
    }

    public static int getStatusIconRes() {
        if (!Application.coreService.isReady()) {
            return 2131165815;
        }
        boolean isAncEnabled = isAncEnabled();
        Boolean headTrackingState = getHeadTrackingState();
        // The second icon needs a ready service, spatial audio on and head tracking reported on; a
        // null head tracking state falls back to the first icon.
        return (isAncEnabled && headTrackingState != null && headTrackingState.booleanValue()) ? 2131165827 : 2131165815;
    }

    public static int getTextColor(Context context, WidgetSettings widgetSettings) {
        // In night mode with dark mode on and a nonzero alpha the second colour is used; otherwise
        // color code 10 picks the first colour and any other code the second.
        return (!isNightMode(context) || !widgetSettings.darkMode || widgetSettings.alpha == 0) ? widgetSettings.color == 10 ? -197380 : -14211289 : -14211289;
    }

    public static int getAlphaLevel(Context context, WidgetSettings widgetSettings) {
        int i = widgetSettings.alpha;
        // Trace: night mode with dark mode and alpha 60 gives 20; otherwise alpha 30 gives 10 when
        // DeviceUtils.enabled and 20 when not, and alpha 80 returns the stored color value.
        return (!isNightMode(context) || !widgetSettings.darkMode || widgetSettings.alpha == 0) ? i < 50 ? DeviceUtils.enabled ? 10 : 20 : widgetSettings.color : 20;
    }

    public static boolean isFlagLEnabled() {
        return Application.coreService.isReady() && Application.coreService.deviceState.flagL;
    }

    public static boolean isFlagJEnabled() {
        return Application.coreService.isReady() && Application.coreService.deviceState.flagJ;
    }

    public static boolean isFlagKEnabled() {
        return Application.coreService.isReady() && Application.coreService.deviceState.flagK;
    }

    public static boolean isLeftConnected() {
        // A battery value above 0 counts as connected, and 0 or below counts as absent: here the
        // one level for both earbuds. The left (isCaseConnected) and right checks follow the same
        // rule.
        return Application.coreService.isReady() && Application.coreService.deviceState.adjustValue > 0;
    }

    public static boolean isLeftConnectedAlt() {
        return Application.coreService.isReady() && Application.coreService.deviceState.adjustValue > 0;
    }

    public static boolean isHeadTrackingReady() {
        CoreServiceController coreService = Application.coreService;
        boolean connected = coreService.connected;
        DeviceState deviceState = coreService.deviceState;
        int i = deviceState.leftPlacement;
        int i2 = deviceState.rightPlacement;
        int i3 = 0;
        // Requires an earbud placed in the case (placement 3 or more), plus a ready and connected
        // service.
        if (i >= 3 || i2 >= 3) {
            i3 = 1;
        }
        return coreService.isReady() && connected && i3 != 0;
    }

    public static boolean isCaseConnected() {
        return Application.coreService.isReady() && Application.coreService.deviceState.leftBattery > 0;
    }

    public static boolean isCaseConnectedAlt() {
        return Application.coreService.isReady() && Application.coreService.deviceState.leftBattery > 0;
    }

    public static boolean isRightConnected() {
        return Application.coreService.isReady() && Application.coreService.deviceState.rightBattery > 0;
    }

    public static boolean isRightConnectedAlt() {
        return Application.coreService.isReady() && Application.coreService.deviceState.rightBattery > 0;
    }

    public static boolean isNightMode(Context context) {
        // 48 masks the night bits of uiMode and 32 is the night-yes value, so an undefined night
        // mode counts as day.
        return (context.getResources().getConfiguration().uiMode & 48) == 32;
    }
}
