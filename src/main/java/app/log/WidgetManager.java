/*
 * Widget-level behaviour built on WidgetCommon: picking the noise control icon and title from
 * deviceState.noiseControlMode, advancing that mode with fallbacks when a mode cannot be enabled,
 * reporting which widget types are placed, and pushing update intents to the widget providers.
 * getProviderClasses lists the five providers that updateAllWidgets refreshes, and
 * handleWidgetAction forwards a recognised action to the matching providers.
 */
package app.log;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.appwidget.WidgetBatteryProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.WidgetMasterProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB5;
import com.samsung.accessory.hearablemgr.core.appwidget.facewidget.FaceWidgetProvider;

import app.device.DeviceState;
import app.noise.NoiseControlUtil;
import app.util2.AppHelper;

public abstract class WidgetManager extends WidgetCommon {
    public static final int DEFAULT_MODE = 0;

    public static int getIconRes() {
        if (!Application.coreService.isReady()) {
            return 2131165828;
        }
        int i = getDisplayMode();
        // Modes 1 and 2 each have their own icon; mode 0, any other value and a service that is
        // not ready share the default.
        return i != 1 ? i != 2 ? 2131165828 : 2131165816 : 2131165817;
    }

    public static String getWidgetTitle(Context context) {
        int i = getDisplayMode();
        // Title uses the same mode mapping but has no readiness check.
        return i != 1 ? i != 2 ? context.getString(2131821243) : context.getString(2131821481) : context.getString(2131821516);
    }

    public static int getDisplayMode() {
        return Application.coreService.deviceState.noiseControlMode;
    }

    public static boolean isTouchLocked() {
        return Application.coreService.deviceState.touchLocked;
    }

    public static Class[] getProviderClasses() {
        return new Class[]{WidgetBatteryProvider.class, WidgetMasterProvider.class, CoverWidgetMasterProvider.class, FaceWidgetProvider.class, CoverWidgetMasterProviderB5.class};
    }

    public static void sendAnalytics(Context context) {
        boolean hasBattery = WidgetCommon.hasWidgetInstances(context, WidgetBatteryProvider.class);
        boolean hasMaster = WidgetCommon.hasWidgetInstances(context, WidgetMasterProvider.class);
        // Example: battery and master both placed gives "a", battery only "b", master only "c",
        // neither "e".
        String str = hasBattery && hasMaster ? "a" : hasBattery ? "b" : hasMaster ? "c" : "e";
        AppHelper.setStatusString2("6681", str);
    }

    // Advances the noise control mode, skipping modes that are currently unavailable
    public static int cycleNoiseMode(Context context) {
        // Next mode wraps modulo 3, so mode 2 goes to 0.
        int i = (Application.coreService.deviceState.noiseControlMode + 1) % 3;
        if (i == 0) {
            // Mode 0 is set here directly; for the other modes the returned value is the mode
            // chosen after the enable attempts below.
            NoiseControlUtil.setNoiseControlMode(0);
            AppHelper.sendEventWithDetails("WIDG0002", "WIDG001", null, "b");
        } else if (i == 1) {
            // If mode 1 cannot be enabled, one of three messages is picked: protocol version below
            // 8 first, then noiseControlLocked, else the third. Mode 2 is then tried, giving 2 on
            // success or 0.
            if (!NoiseControlUtil.enableNoiseControl(Application.instance, false)) {
                DeviceState deviceState = Application.coreService.deviceState;
                if (deviceState.protocolVersion < 8) {
                    com.bumptech.glide.c.showMessage(context, context.getString(2131821487));
                } else if (deviceState.noiseControlLocked) {
                    com.bumptech.glide.c.showMessage(context, context.getString(2131821488));
                } else {
                    com.bumptech.glide.c.showMessage(context, context.getString(2131821734));
                }
                if (NoiseControlUtil.enableNoiseControlIfPossible()) {
                    i = 2;
                } else {
                    i = 0;
                }
                AppHelper.sendEventWithDetails("WIDG0002", "WIDG001", null, "c");
            }
        } else if (i == 2 && !NoiseControlUtil.enableNoiseControlIfPossible()) {
            com.bumptech.glide.c.showMessage(context, context.getString(2131821302));
            AppHelper.sendEventWithDetails("WIDG0002", "WIDG001", null, "a");
            i = 0;
        }
        return i;
    }

    public static void updateAllWidgets(Context context) {
        for (Class cls : getProviderClasses()) {
            // The standard update action goes to each of the five providers in turn.
            WidgetCommon.sendWidgetUpdate(context, cls, AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        }
    }

    public static void handleWidgetAction(Context context, String action) {
        switch (action) {
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY":
                WidgetCommon.sendWidgetUpdate(context, WidgetBatteryProvider.class, action);
                break;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES":
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL":
                WidgetCommon.sendWidgetUpdate(context, WidgetMasterProvider.class, action);
                break;
            default:
                // Unknown actions return here, so none of the three provider updates below are
                // sent.
                return;
        }
        // Every recognised action also reaches the cover, B5 cover and face providers.
        WidgetCommon.sendWidgetUpdate(context, CoverWidgetMasterProvider.class, action);
        WidgetCommon.sendWidgetUpdate(context, CoverWidgetMasterProviderB5.class, action);
        WidgetCommon.sendWidgetUpdate(context, FaceWidgetProvider.class, action);
    }
}
