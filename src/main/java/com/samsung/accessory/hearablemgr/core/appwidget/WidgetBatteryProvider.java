/*
 * Renders and reacts to a battery home-screen widget. onReceive hands every broadcast to
 * handleIntent, which lets the base provider handle it first, then opens the main activity on the
 * launch action or redraws all widgets on update actions. buildViews reads the widget's size
 * options and saved settings, fills two layouts through updateViews with text scales taken from
 * the minimum and maximum heights, and pairs them as landscape and portrait views. updateViews
 * reads battery levels and connection flags from Application.coreService and WidgetCommon on every
 * call, so each redraw reflects the current device state.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import compat.ContextColors;

import app.accessory.auth.DeviceUtil;

import app.attic.widget.WidgetBaseProvider;

import app.log.DeviceUtils;
import app.log.WidgetPrefs;
import app.log.WidgetSettings;
import app.log.WidgetCommon;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.RemoteViews;

import app.util2.AppHelper;

import app.noise.UhmFwUtil;

import com.samsung.accessory.hearablemgr.Application;

import java.util.Locale;

public class WidgetBatteryProvider extends WidgetBaseProvider {
    /**
     * Calls the base onReceive first, then switches on the action. The action must be non-null,
     * because switching on a null String throws NullPointerException. Unlisted actions get only
     * the base handling.
     */
    public final void handleIntent(Context context, Intent intent) {
        super.onReceive(context, intent);
        switch (intent.getAction()) {
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY":
                DeviceUtils.logDebugOrInfo("Attic_WidgetBatteryBaseProvider", "onReceive : WIDGET_ACTION_START_LAUNCH_ACTIVITY");
                // If the feature is available, this opens the main activity, redraws the widgets
                // and reports event 6672 with detail 680. Otherwise it logs, passes string
                // 2131820810 to d_2.J and returns without redrawing.
                if (WidgetCommon.isFeatureAvailable(UhmFwUtil.getUhmPackageName2())) {
                    WidgetCommon.openMainActivity(context);
                    refreshWidgets(context);
                    AppHelper.sendEventWithDetails("6672", "680", null, null);
                    return;
                }
                DeviceUtils.logDebugOrInfo("Attic_WidgetBatteryBaseProvider", "it's not installed galaxy wearable");
                com.bumptech.glide.d_2.J(context, Application.instance.getString(2131820810));
                return;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY":
            // The custom battery update and the platform's update broadcast both lead to the same
            // full redraw.
            case "android.appwidget.action.APPWIDGET_UPDATE":
                refreshWidgets(context);
                break;
            default:
                break;
        }
    }

    /**
     * Fills one layout with colours, the background alpha, the name, main, L, R and case texts and
     * their colours, accessibility descriptions, the click action and the icon set. Each text
     * exists as a pair of views, chosen by whether WidgetCommon reports full transparency. The
     * pair gets opposite visibilities, and text and colour go only to the view picked by the same
     * flag.
     */
    public final void updateViews(RemoteViews remoteViews, Context context, WidgetSettings widgetSettings, float scale) {
        int textColor = WidgetCommon.getTextColor(context, widgetSettings);
        int alphaLevel = WidgetCommon.getAlphaLevel(context, widgetSettings);
        boolean isFullyTransparent = WidgetCommon.isFullyTransparent(context, widgetSettings);
        remoteViews.setInt(2131232150, "setColorFilter", textColor);
        // Converts the saved 0–100 alpha to 0–255 with integer division. For example, 40 gives
        // 10200 / 100 = 102, and 33 gives 8415 / 100 = 84.
        remoteViews.setInt(2131232150, "setImageAlpha", (widgetSettings.alpha * 255) / 100);
        remoteViews.setViewVisibility(2131232170, isFullyTransparent ? 0 : 8);
        remoteViews.setViewVisibility(2131232169, isFullyTransparent ? 8 : 0);
        remoteViews.setViewVisibility(2131232019, isFullyTransparent ? 0 : 8);
        remoteViews.setViewVisibility(2131232018, isFullyTransparent ? 8 : 0);
        remoteViews.setViewVisibility(2131232021, isFullyTransparent ? 0 : 8);
        remoteViews.setViewVisibility(2131232020, isFullyTransparent ? 8 : 0);
        remoteViews.setViewVisibility(2131232023, isFullyTransparent ? 0 : 8);
        remoteViews.setViewVisibility(2131232022, isFullyTransparent ? 8 : 0);
        remoteViews.setViewVisibility(2131232017, isFullyTransparent ? 0 : 8);
        remoteViews.setViewVisibility(2131232016, isFullyTransparent ? 8 : 0);
        // An alphaLevel of exactly 20 selects colour 2131035315 and, further down, the second icon
        // set. Any other value selects 2131035316 and the first icon set.
        int color = alphaLevel != 20 ? ContextColors.getColor(context, 2131035316) : ContextColors.getColor(context, 2131035315);
        // Pick the visible variant of each text view
        int nameViewId = isFullyTransparent ? 2131232170 : 2131232169;
        int mainViewId = isFullyTransparent ? 2131232019 : 2131232018;
        int leftViewId = isFullyTransparent ? 2131232021 : 2131232020;
        int rightViewId = isFullyTransparent ? 2131232023 : 2131232022;
        int caseViewId = isFullyTransparent ? 2131232017 : 2131232016;
        boolean isCaseConnectedAlt = WidgetCommon.isCaseConnectedAlt();
        boolean isRightConnectedAlt = WidgetCommon.isRightConnectedAlt();
        boolean isHeadTrackingReady = WidgetCommon.isHeadTrackingReady();
        boolean isLeftConnectedAlt = WidgetCommon.isLeftConnectedAlt();
        SpannableString spannableString = new SpannableString(WidgetCommon.getDeviceAlias(context));
        // Each text is wrapped in a span that multiplies its size by scale over the whole string,
        // so buildViews controls the text size per layout.
        spannableString.setSpan(new RelativeSizeSpan(scale), 0, spannableString.length(), 33);
        remoteViews.setTextViewText(nameViewId, spannableString);
        Locale locale = DeviceUtil.getLocale();
        spannableString = new SpannableString(String.format(locale, "%d%%", new Object[]{Integer.valueOf(Application.coreService.deviceState.adjustValue)}));
        spannableString.setSpan(new RelativeSizeSpan(scale), 0, spannableString.length(), 33);
        remoteViews.setTextViewText(mainViewId, spannableString);
        // The L and R texts carry a percentage only while their flag holds; otherwise they show
        // just the letter.
        spannableString = new SpannableString(isCaseConnectedAlt
                ? String.format(locale, "L %d%%", new Object[]{Integer.valueOf(WidgetCommon.getCaseBatteryRaw())}) : "L");
        spannableString.setSpan(new RelativeSizeSpan(scale), 0, spannableString.length(), 33);
        remoteViews.setTextViewText(leftViewId, spannableString);
        spannableString = new SpannableString(isRightConnectedAlt
                ? String.format(locale, "R %d%%", new Object[]{Integer.valueOf(WidgetCommon.getRightBatteryRaw())}) : "R");
        spannableString.setSpan(new RelativeSizeSpan(scale), 0, spannableString.length(), 33);
        remoteViews.setTextViewText(rightViewId, spannableString);
        // The case text shows the case's level only when isHeadTrackingReady holds; otherwise it
        // shows string 2131821722.
        spannableString = new SpannableString(isHeadTrackingReady
                ? String.format(locale, "%d%%", new Object[]{Integer.valueOf(Application.coreService.deviceState.caseBattery)})
                : context.getString(2131821722));
        spannableString.setSpan(new RelativeSizeSpan(scale), 0, spannableString.length(), 33);
        remoteViews.setTextViewText(caseViewId, spannableString);
        int lowColor = ContextColors.getColor(context, 2131034156);
        remoteViews.setInt(nameViewId, "setTextColor", color);
        // A level is drawn in lowColor only when its flag holds and the value is below 10. A value
        // of 9 with the flag set gives lowColor, while 10, or any value with the flag clear, gives
        // the normal colour.
        remoteViews.setInt(mainViewId, "setTextColor", (!isLeftConnectedAlt || Application.coreService.deviceState.adjustValue >= 10) ? color : lowColor);
        remoteViews.setInt(leftViewId, "setTextColor", (!isCaseConnectedAlt || WidgetCommon.getCaseBatteryRaw() >= 10) ? color : lowColor);
        remoteViews.setInt(rightViewId, "setTextColor", (!isRightConnectedAlt || WidgetCommon.getRightBatteryRaw() >= 10) ? color : lowColor);
        remoteViews.setInt(caseViewId, "setTextColor", (!isHeadTrackingReady || Application.coreService.deviceState.caseBattery >= 10) ? color : lowColor);
        // When disconnected, the descriptions on 2131231375 and 2131231377 pair a fixed label with
        // string 2131821689 instead of reporting any level.
        if (Application.coreService.isConnected()) {
            if (isLeftConnectedAlt) {
                remoteViews.setContentDescription(2131231376, context.getString(2131820779, new Object[]{Integer.valueOf(Application.coreService.deviceState.adjustValue)}));
            } else {
                // Chooses among three formats by which of the two flags hold. Both flags give a
                // two-value text, one flag gives a one-value text, and neither gives an empty
                // description. This branch writes to 2131231375 and the other writes to
                // 2131231376; the visibilities set below follow the same isLeftConnectedAlt flag.
                remoteViews.setContentDescription(2131231375, (WidgetCommon.isCaseConnectedAlt() && WidgetCommon.isRightConnectedAlt()) ? String.format(context.getString(2131821317), new Object[]{Integer.valueOf(WidgetCommon.getCaseBatteryRaw()), Integer.valueOf(WidgetCommon.getRightBatteryRaw())}) : WidgetCommon.isCaseConnectedAlt() ? String.format(context.getString(2131821318), new Object[]{Integer.valueOf(WidgetCommon.getCaseBatteryRaw())}) : WidgetCommon.isRightConnectedAlt() ? String.format(context.getString(2131821319), new Object[]{Integer.valueOf(WidgetCommon.getRightBatteryRaw())}) : "");
            }
            remoteViews.setContentDescription(2131231377, isHeadTrackingReady ? context.getString(2131820815, new Object[]{Integer.valueOf(Application.coreService.deviceState.caseBattery)}) : context.getString(2131821722) + ", " + context.getString(2131821689));
        } else {
            remoteViews.setContentDescription(2131231375, context.getString(2131820957) + ", " + context.getString(2131821689));
            remoteViews.setContentDescription(2131231377, context.getString(2131821722) + ", " + context.getString(2131821689));
        }
        remoteViews.setOnClickPendingIntent(2131231374, createActionIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"));
        // Icons whose flag is false are dimmed to alpha 102, which is 40% of the full 255.
        remoteViews.setInt(2131231180, "setAlpha", isCaseConnectedAlt ? 255 : 102);
        remoteViews.setInt(2131231181, "setAlpha", isRightConnectedAlt ? 255 : 102);
        remoteViews.setInt(2131231178, "setAlpha", isHeadTrackingReady ? 255 : 102);
        // The two containers get opposite visibilities, matching the description branch above.
        remoteViews.setViewVisibility(2131231376, isLeftConnectedAlt ? 0 : 8);
        remoteViews.setViewVisibility(2131231375, isLeftConnectedAlt ? 8 : 0);
        // The return keeps the second icon set from overwriting the first.
        if (alphaLevel != 20) {
            remoteViews.setImageViewResource(2131231180, 2131165810);
            remoteViews.setImageViewResource(2131231181, 2131165812);
            remoteViews.setImageViewResource(2131231183, 2131165810);
            remoteViews.setImageViewResource(2131231184, 2131165812);
            remoteViews.setImageViewResource(2131231178, 2131165808);
            return;
        }
        remoteViews.setImageViewResource(2131231180, 2131165809);
        remoteViews.setImageViewResource(2131231181, 2131165811);
        remoteViews.setImageViewResource(2131231183, 2131165809);
        remoteViews.setImageViewResource(2131231184, 2131165811);
        remoteViews.setImageViewResource(2131231178, 2131165807);
    }

    @Override
    public final RemoteViews buildViews(Context context, int appWidgetId) {
        // Reads the size the launcher reports for this widget instance. Missing keys read as 0,
        // which selects the smallest layout and scales.
        BaseBundle options = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId);
        int minWidth = options.getInt("appWidgetMinWidth");
        int maxWidth = options.getInt("appWidgetMaxWidth");
        int minHeight = options.getInt("appWidgetMinHeight");
        int maxHeight = options.getInt("appWidgetMaxHeight");
        int orientation = context.getResources().getConfiguration().orientation;
        DeviceUtils.logDebugOrInfo("Attic_WidgetBatteryBaseProvider", "getRemoteView minWidth : " + minWidth + ", maxWidth : " + maxWidth + ", minHeight : " + minHeight + ", maxHeight : " + maxHeight + ", orientation : " + orientation);
        WidgetSettings loadSettings = new WidgetPrefs(context, getClass()).loadSettings(appWidgetId);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131427604);
        int layoutId;
        // Above API level 34, layout 2131427607 is used regardless of size. Otherwise a maximum
        // height of 80 or more picks 2131427605, and anything smaller picks 2131427606.
        if (Build.VERSION.SDK_INT > 34) {
            layoutId = 2131427607;
        } else if (maxHeight >= 80) {
            layoutId = 2131427605;
        } else {
            layoutId = 2131427606;
        }
        RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), layoutId);
        float scale;
        // The first layout's scale comes from the minimum height in steps of 20. For example, 70
        // falls in the 60–79 band and gives 1.3, while anything under 40 gives 1.0.
        if (minHeight >= 100) {
            scale = 1.7f;
        } else if (minHeight >= 80) {
            scale = 1.5f;
        } else if (minHeight >= 60) {
            scale = 1.3f;
        } else if (minHeight >= 40) {
            scale = 1.1f;
        } else {
            scale = 1.0f;
        }
        updateViews(remoteViews, context, loadSettings, scale);
        // The second layout uses the maximum height instead. For example, 95 gives 1.0 and 125
        // gives 1.2, and anything under 80 shrinks text to 0.8.
        if (maxHeight >= 130) {
            scale = 1.3f;
        } else if (maxHeight >= 120) {
            scale = 1.2f;
        } else if (maxHeight >= 110) {
            scale = 1.1f;
        } else if (maxHeight >= 90) {
            scale = 1.0f;
        } else if (maxHeight >= 80) {
            scale = 0.9f;
        } else {
            scale = 0.8f;
        }
        updateViews(remoteViews2, context, loadSettings, scale);
        // This RemoteViews constructor takes a landscape layout and then a portrait layout. The
        // minimum-height layout therefore serves landscape and the maximum-height layout serves
        // portrait.
        return new RemoteViews(remoteViews, remoteViews2);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every broadcast goes through handleIntent, which also calls the base onReceive.
        handleIntent(context, intent);
    }
}
