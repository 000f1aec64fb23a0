/*
 * Renders and reacts to a quick-control widget with two toggles. onReceive lets the base provider
 * handle each broadcast, then opens the main activity, cycles the noise mode, flips the touch lock
 * or just redraws. Every listed action ends in refreshWidgets, except when the feature is
 * unavailable. buildViews sizes two layouts from the widget's height options and fills each
 * through updateViews. updateViews reads connection, noise-mode and lock state at draw time and
 * wires taps to intents from createActionIntent whose actions onReceive handles. The static
 * clickBlocked flag spaces out noise-mode changes.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import debug.DebugLog;

import compat.ContextColors;

import app.attic.widget.WidgetBaseProvider;

import app.log.DeviceUtils;
import app.log.WidgetSettings;
import app.log.WidgetPrefs;
import app.log.WidgetManager;
import app.log.WidgetCommon;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.RemoteViews;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import app.util2.AppHelper;

import app.noise.UhmFwUtil;

import app.tasks.WidgetRetryTask;

import app.command.message.LockTouchpadCommand;

public class WidgetMasterProvider extends WidgetBaseProvider {
    /**
     * Shared by every instance in the process. While it is true, noise-mode taps only log and
     * redraw. It is set after each accepted tap, and a WidgetRetryTask is posted for one second
     * later.
     */
    public static boolean clickBlocked;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The switch uses the value that describeIntent returns after logging the intent, and that
        // value must be non-null for the switch.
        String action = DebugLog.describeIntent(intent, new StringBuilder("onReceive : "), "Attic_WidgetQuickControlProvider");
        switch (action) {
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY":
                // Without the feature, this logs, passes string 2131820810 to d_2.J and returns
                // without redrawing. With it, the main activity opens and the widgets redraw.
                if (!WidgetCommon.isFeatureAvailable(UhmFwUtil.getUhmPackageName2())) {
                    DeviceUtils.logDebugOrInfo("Attic_WidgetQuickControlProvider", "it's not installed galaxy wearable");
                    com.bumptech.glide.d_2.J(context, Application.instance.getString(2131820810));
                    return;
                }
                WidgetCommon.openMainActivity(context);
                refreshWidgets(context);
                break;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1": {
                String deviceId = WidgetCommon.fallbackDeviceId;
                // Taps while disconnected change nothing but still redraw. When connected and not
                // blocked, the result of cycleNoiseMode is encoded by encodeTriState and reported
                // as event 6680 with detail 681.
                if (Application.coreService.isConnected()) {
                    if (clickBlocked) {
                        DeviceUtils.logDebugOrInfo("Attic_WidgetQuickControlProvider", "Blocked 1000 milliseconds.");
                    } else {
                        AppHelper.sendEventWithDetails("6680", "681", null, AppHelper.encodeTriState(WidgetManager.cycleNoiseMode(context)));
                        // Ignore further taps until the task clears the flag
                        clickBlocked = true;
                        // The Handler binds to the calling thread's Looper, so the task runs on
                        // that thread about 1000 ms later.
                        new Handler().postDelayed(new WidgetRetryTask(1), 1000L);
                    }
                }
                refreshWidgets(context);
                break;
            }
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2": {
                String deviceId = WidgetCommon.fallbackDeviceId;
                if (Application.coreService.isConnected()) {
                    // Computes the opposite of the current lock state, stores it in deviceState
                    // and sends it to the device as LockTouchpadCommand. Event 6677 records "b"
                    // for locking and "a" for unlocking.
                    boolean locked = !WidgetManager.isTouchLocked();
                    CoreServiceController service = Application.coreService;
                    service.deviceState.touchLocked = locked;
                    service.sendMessage(new LockTouchpadCommand(locked));
                    AppHelper.sendEventWithDetails("6677", "681", null, locked ? "b" : "a");
                }
                refreshWidgets(context);
                break;
            }
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES":
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL":
            // These actions only redraw and make no device change.
            case "android.appwidget.action.APPWIDGET_UPDATE":
                refreshWidgets(context);
                break;
            default:
                break;
        }
    }

    /**
     * Fills one layout with the name, noise-mode and touch-lock texts at scaled size, plus
     * colours, background, click actions, icon states and accessibility descriptions. Each text
     * has two views chosen by full transparency. The pair gets opposite visibilities, and text and
     * colour go only to the view picked by the same flag.
     */
    public final void updateViews(RemoteViews remoteViews, Context context, WidgetSettings widgetSettings, float scale) {
        int textColor = WidgetCommon.getTextColor(context, widgetSettings);
        int alphaLevel = WidgetCommon.getAlphaLevel(context, widgetSettings);
        boolean isFullyTransparent = WidgetCommon.isFullyTransparent(context, widgetSettings);
        remoteViews.setInt(2131232150, "setColorFilter", textColor);
        // Converts the saved 0–100 alpha to 0–255 with integer division; for example, 60 gives
        // 15300 / 100 = 153.
        remoteViews.setInt(2131232150, "setImageAlpha", (widgetSettings.alpha * 255) / 100);
        remoteViews.setViewVisibility(2131232170, isFullyTransparent ? 0 : 8);
        remoteViews.setViewVisibility(2131232169, isFullyTransparent ? 8 : 0);
        remoteViews.setViewVisibility(2131232042, isFullyTransparent ? 0 : 8);
        remoteViews.setViewVisibility(2131232041, isFullyTransparent ? 8 : 0);
        remoteViews.setViewVisibility(2131232044, isFullyTransparent ? 0 : 8);
        remoteViews.setViewVisibility(2131232043, isFullyTransparent ? 8 : 0);
        int color;
        int backgroundColor;
        // An alphaLevel of exactly 20 selects text colour 2131035315 and background 2131035313.
        // Any other value selects 2131035316 and 2131035314.
        if (alphaLevel != 20) {
            color = ContextColors.getColor(context, 2131035316);
            backgroundColor = ContextColors.getColor(context, 2131035314);
        } else {
            color = ContextColors.getColor(context, 2131035315);
            backgroundColor = ContextColors.getColor(context, 2131035313);
        }
        int nameViewId = isFullyTransparent ? 2131232170 : 2131232169;
        int noiseViewId = isFullyTransparent ? 2131232042 : 2131232041;
        int touchViewId = isFullyTransparent ? 2131232044 : 2131232043;
        SpannableString spannableString = new SpannableString(WidgetCommon.getDeviceAlias(context));
        spannableString.setSpan(new RelativeSizeSpan(scale), 0, spannableString.length(), 33);
        remoteViews.setTextViewText(nameViewId, spannableString);
        // When disconnected, the noise text falls back to string 2131821243, the same label that
        // starts its accessibility text.
        spannableString = new SpannableString(Application.coreService.isConnected()
                ? WidgetManager.getWidgetTitle(context) : context.getString(2131821243));
        spannableString.setSpan(new RelativeSizeSpan(scale), 0, spannableString.length(), 33);
        remoteViews.setTextViewText(noiseViewId, spannableString);
        spannableString = new SpannableString(context.getString(2131821523));
        spannableString.setSpan(new RelativeSizeSpan(scale), 0, spannableString.length(), 33);
        remoteViews.setTextViewText(touchViewId, spannableString);
        remoteViews.setInt(nameViewId, "setTextColor", color);
        remoteViews.setInt(noiseViewId, "setTextColor", color);
        remoteViews.setInt(touchViewId, "setTextColor", color);
        remoteViews.setInt(2131232165, "setBackgroundColor", backgroundColor);
        // When connected, the two option areas send their own actions and 2131231378 loses its
        // click intent. When disconnected, all three open the main activity and the four icons dim
        // to alpha 102, which is 40% of 255.
        if (Application.coreService.isConnected()) {
            remoteViews.setOnClickPendingIntent(2131231858, createActionIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"));
            remoteViews.setOnClickPendingIntent(2131231859, createActionIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2"));
            remoteViews.setOnClickPendingIntent(2131231378, null);
            remoteViews.setInt(2131231192, "setAlpha", 255);
            remoteViews.setInt(2131231193, "setAlpha", 255);
            remoteViews.setInt(2131231194, "setAlpha", 255);
            remoteViews.setInt(2131231195, "setAlpha", 255);
        } else {
            remoteViews.setOnClickPendingIntent(2131231858, createActionIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"));
            remoteViews.setOnClickPendingIntent(2131231859, createActionIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"));
            remoteViews.setOnClickPendingIntent(2131231378, createActionIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"));
            remoteViews.setInt(2131231192, "setAlpha", 102);
            remoteViews.setInt(2131231193, "setAlpha", 102);
            remoteViews.setInt(2131231194, "setAlpha", 102);
            remoteViews.setInt(2131231195, "setAlpha", 102);
        }
        // This area opens the main activity whether or not a device is connected.
        remoteViews.setOnClickPendingIntent(2131232171, createActionIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"));
        remoteViews.setImageViewResource(2131231192, WidgetManager.getIconRes());
        if (Application.coreService.isConnected()) {
            // Display mode 0 picks icon 2131165805 and any other mode picks 2131165806. The touch
            // icon uses 2131165806 when locked. When disconnected, both fall back to 2131165805
            // below.
            remoteViews.setImageViewResource(2131231193, WidgetManager.getDisplayMode() == 0 ? 2131165805 : 2131165806);
            remoteViews.setImageViewResource(2131231195, WidgetManager.isTouchLocked() ? 2131165806 : 2131165805);
            // When the title equals the fallback label itself, string 2131821691 is appended
            // instead of the title, so the text avoids repeating the label twice.
            if (WidgetManager.getWidgetTitle(context).equals(context.getString(2131821243))) {
                remoteViews.setContentDescription(2131231858, context.getString(2131821243) + ", " + context.getString(2131821691));
            } else {
                remoteViews.setContentDescription(2131231858, context.getString(2131821243) + ", " + WidgetManager.getWidgetTitle(context));
            }
            // Appends 2131821692 when locked and 2131821691 when unlocked. The return skips the
            // disconnected defaults below.
            remoteViews.setContentDescription(2131231859, context.getString(2131821523) + ", " + context.getString(WidgetManager.isTouchLocked() ? 2131821692 : 2131821691));
            return;
        }
        remoteViews.setImageViewResource(2131231193, 2131165805);
        remoteViews.setImageViewResource(2131231195, 2131165805);
        // When disconnected, both descriptions use 2131821691 as their state, the same as the
        // unlocked case.
        remoteViews.setContentDescription(2131231858, context.getString(2131821243) + ", " + context.getString(2131821691));
        remoteViews.setContentDescription(2131231859, context.getString(2131821523) + ", " + context.getString(2131821691));
    }

    @Override
    public final RemoteViews buildViews(Context context, int appWidgetId) {
        BaseBundle baseBundle = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId);
        int minWidth = baseBundle.getInt("appWidgetMinWidth");
        int maxWidth = baseBundle.getInt("appWidgetMaxWidth");
        int minHeight = baseBundle.getInt("appWidgetMinHeight");
        int maxHeight = baseBundle.getInt("appWidgetMaxHeight");
        int orientation = context.getResources().getConfiguration().orientation;
        DeviceUtils.logDebugOrInfo("Attic_WidgetQuickControlProvider", "getRemoteView minWidth : " + minWidth + ", maxWidth : " + maxWidth + ", minHeight : " + minHeight + ", maxHeight : " + maxHeight + ", orientation : " + orientation);
        WidgetSettings loadSettings = new WidgetPrefs(context, getClass()).loadSettings(appWidgetId);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131427628);
        RemoteViews remoteViews2;
        // Above API level 34, layout 2131427631 is used regardless of size. Otherwise a maximum
        // height of 80 or more picks 2131427629, and anything smaller picks 2131427630.
        if (Build.VERSION.SDK_INT > 34) {
            remoteViews2 = new RemoteViews(context.getPackageName(), 2131427631);
        } else if (maxHeight >= 80) {
            remoteViews2 = new RemoteViews(context.getPackageName(), 2131427629);
        } else {
            remoteViews2 = new RemoteViews(context.getPackageName(), 2131427630);
        }
        // Uses the same height bands as the battery widget. For example, a minimum height of 50
        // gives 1.1 for the first layout, and a maximum height of 85 gives 0.9 for the second.
        updateViews(remoteViews, context, loadSettings, minHeight >= 100 ? 1.7f : minHeight >= 80 ? 1.5f : minHeight >= 60 ? 1.3f : minHeight >= 40 ? 1.1f : 1.0f);
        updateViews(remoteViews2, context, loadSettings, maxHeight >= 130 ? 1.3f : maxHeight >= 120 ? 1.2f : maxHeight >= 110 ? 1.1f : maxHeight >= 90 ? 1.0f : maxHeight >= 80 ? 0.9f : 0.8f);
        // The first argument serves landscape and the second serves portrait.
        return new RemoteViews(remoteViews, remoteViews2);
    }
}
