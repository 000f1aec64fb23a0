/*
 * Builds the cover-screen widget's RemoteViews from the earbuds' current state. It covers the
 * connected or disconnected layout, battery labels and icons, a pending device message, and three
 * quick-control options with their icons, markers, accessibility descriptions and click
 * broadcasts. Every call reads state afresh from Application.coreService, WidgetManager and
 * WidgetCommon and returns a new RemoteViews, so nothing is cached between builds. Each click
 * broadcast is addressed to the runtime class and uses forAodFlag as its request code.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.coverwidget;

import app.bluetooth.SpatialAudioFeature;
import remoteviews.ConnectionState;

import app.log.DeviceUtils;
import app.log.WidgetCommon;
import app.log.WidgetManager;
import app.log.WidgetState;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import compat.ContextColors;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import app.solver.StringUtils;

public class CoverWidgetMasterProviderB5 extends CoverWidgetMasterProvider {
    @Override
    public final RemoteViews buildViews(Context context, int forAodFlag) {
        // The runtime class does two jobs: it is the key into WidgetState.pendingUpdates and the
        // target of every click intent, so a subclass gets its own messages and broadcasts.
        Class cls = getClass();
        int noiseControlIcon = WidgetManager.getIconRes();
        int deviceIcon = WidgetCommon.getStatusIconRes();
        // Any non-zero display mode counts as selected; this flag and the next two later choose
        // each option's marker icon.
        boolean touchpadState = WidgetManager.getDisplayMode() != 0;
        boolean spatialState = WidgetManager.isTouchLocked();
        boolean ncState = WidgetCommon.isAncEnabled();
        // When disconnected, the first option's label falls back to the 2131821243 string instead
        // of the widget title.
        String deviceName = Application.coreService.isConnected() ? WidgetManager.getWidgetTitle(context) : context.getString(2131821243);
        String string = context.getString(2131821523);
        String string2 = context.getString(2131820723);
        boolean isAbleControlDevice = Application.coreService.isConnected();
        // If the label equals the fallback string, the description is "label, <2131821691
        // string>"; otherwise it is the fallback string, then the title when connected or the
        // 2131821691 string when not. For example, connected with title "T" gives "<fallback>, T".
        String descriptionOption1 = deviceName.equals(context.getString(2131821243)) ? StringUtils.builderOf(deviceName, ", ").append(context.getString(2131821691)).toString() : context.getString(2131821243) + ", " + (isAbleControlDevice ? deviceName : context.getString(2131821691));
        // Options 2 and 3 append the 2131821692 string only when the device is connected and their
        // feature is on; otherwise they append the 2131821691 string.
        String descriptionOption2 = StringUtils.builderOf(string, ", ").append(context.getString((!isAbleControlDevice || !WidgetManager.isTouchLocked()) ? 2131821691 : 2131821692)).toString();
        String descriptionOption3 = StringUtils.builderOf(string2, ", ").append(context.getString((!isAbleControlDevice || !WidgetCommon.isAncEnabled()) ? 2131821691 : 2131821692)).toString();
        String deviceMessage = null;
        // A NullPointerException from the lookup leaves deviceMessage null, and a null message
        // hides the toast below.
        try {
            deviceMessage = (String) WidgetState.pendingUpdates.get(cls);
        } catch (NullPointerException e) {
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131427407);
        // Exactly one of the connected and
        // disconnected layouts is shown.
        if (Application.coreService.isConnected()) {
            remoteViews.setViewVisibility(R.id.layout_connected, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.layout_disconnected, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.layout_connected, View.GONE);
            remoteViews.setViewVisibility(R.id.layout_disconnected, View.VISIBLE);
        }
        remoteViews.setImageViewResource(R.id.NAPDIA_IDCF, DeviceUtils.getEarBudsColorResId());
        remoteViews.setTextViewText(R.id.NAPDIA_TIDS, WidgetCommon.getDeviceAlias(context));
        int colorEnable = ContextColors.getColor(context, 2131035319);
        int colorDisable = ContextColors.getColor(context, 2131034156);
        // Each battery label gets the disabled color when its low flag is set and the enabled
        // color otherwise.
        remoteViews.setTextViewText(R.id.widget_stuat_left, WidgetCommon.buildLeftLabel(WidgetCommon.isCaseBatteryLow() ? colorDisable : colorEnable));
        remoteViews.setTextViewText(R.id.widget_stuat_right, WidgetCommon.buildRightLabel(WidgetCommon.isRightBatteryLow() ? colorDisable : colorEnable));
        int color = WidgetCommon.isLeftBatteryLow() ? colorDisable : colorEnable;
        // The values 0 and 8 are View.VISIBLE and View.GONE. The case layout parent shows only
        // while isHeadTrackingReady holds, and the extended case layout is always removed.
        if (WidgetCommon.isHeadTrackingReady()) {
            remoteViews.setViewVisibility(R.id.widget_stuat_case_layout_parent, 0);
        } else {
            remoteViews.setViewVisibility(R.id.widget_stuat_case_layout_parent, 8);
        }
        remoteViews.setTextViewText(R.id.widget_stuat_case, WidgetCommon.buildPercentLabel(color));
        remoteViews.setViewVisibility(R.id.widget_stuat_case_extended_layout, 8);
        // A pending message fills the toast text and shows the toast. With no message the toast is
        // removed, and tapping a shown toast sends the dismiss action set below.
        if (deviceMessage != null) {
            remoteViews.setTextViewText(R.id.device_message_text, deviceMessage);
            remoteViews.setViewVisibility(R.id.toast_layout, 0);
        } else {
            remoteViews.setViewVisibility(R.id.toast_layout, 8);
        }
        Application application = Application.instance;
        // Option 3 appears only when SpatialAudioFeature.checkSupport passes for the application
        // instance.
        remoteViews.setViewVisibility(R.id.ties_halo_option_3, SpatialAudioFeature.checkSupport(application) ? 0 : 8);
        remoteViews.setTextViewText(R.id.NAPDIA_TIEO, deviceName);
        remoteViews.setTextViewText(R.id.NAPDIA_TIES, string);
        remoteViews.setTextViewText(R.id.NAPDIA_TIET, string2);
        // These color calls run only on API 31 or later, and each chooses between two color
        // resources by connection state.
        if (Build.VERSION.SDK_INT >= 31) {
            ConnectionState.applyPrimaryColor(remoteViews, Application.coreService.isConnected() ? 2131035317 : 2131035318);
            ConnectionState.applySecondaryColor(remoteViews, Application.coreService.isConnected() ? 2131035317 : 2131035318);
            ConnectionState.applyAccentColor(remoteViews, Application.coreService.isConnected() ? 2131035317 : 2131035318);
        }
        boolean isNoiseControlModeEnabled = WidgetCommon.isAncEnabled();
        // The Boolean may be null. In that case the text of view 2131232038 is left unchanged and
        // the view is hidden just below.
        Boolean isHeadTrackingEnabled = WidgetCommon.getHeadTrackingState();
        if (isHeadTrackingEnabled != null) {
            remoteViews.setTextViewText(2131232038, context.getString(isHeadTrackingEnabled.booleanValue() ? 2131821070 : 2131821069));
        }
        if (Build.VERSION.SDK_INT >= 31) {
            ConnectionState.applyStatusColor(remoteViews, Application.coreService.isConnected() ? 2131035311 : 2131035312);
        }
        // The view shows only when the device is connected, ANC is on and the head-tracking state
        // is non-null. For example, connected with ANC on and the state false shows it with the
        // 2131821069 text.
        remoteViews.setViewVisibility(2131232038, (!Application.coreService.isConnected() || !isNoiseControlModeEnabled || isHeadTrackingEnabled == null) ? 8 : 0);
        // The description is chosen in order. Left connected uses 2131820779 with the left
        // battery. Otherwise, case and right both connected use 2131821317 with both levels. Case
        // alone uses 2131821318, right alone uses 2131821319, and none gives an empty string.
        remoteViews.setContentDescription(R.id.layout_connected, WidgetCommon.isLeftConnected() ? context.getString(2131820779, new Object[]{Integer.valueOf(WidgetCommon.getLeftBattery())}) : (!WidgetCommon.isCaseConnected() || !WidgetCommon.isRightConnected()) ? WidgetCommon.isCaseConnected() ? String.format(context.getString(2131821318), new Object[]{Integer.valueOf(WidgetCommon.getCaseBattery())}) : WidgetCommon.isRightConnected() ? String.format(context.getString(2131821319), new Object[]{Integer.valueOf(WidgetCommon.getRightBattery())}) : "" : String.format(context.getString(2131821317), new Object[]{Integer.valueOf(WidgetCommon.getCaseBattery()), Integer.valueOf(WidgetCommon.getRightBattery())}));
        remoteViews.setContentDescription(R.id.ties_halo_option_1, descriptionOption1);
        remoteViews.setContentDescription(R.id.ties_halo_option_2, descriptionOption2);
        remoteViews.setContentDescription(R.id.ties_halo_option_3, descriptionOption3);
        // All four intents share the same target and request code, so their distinct actions are
        // what keep the PendingIntents separate, because Intent.filterEquals compares actions.
        Intent quickActionOption1Intent = new Intent(context, cls);
        quickActionOption1Intent.setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1");
        // From API 31 on, either FLAG_IMMUTABLE or
        // FLAG_MUTABLE must be given.
        remoteViews.setOnClickPendingIntent(R.id.ties_halo_option_1, PendingIntent.getBroadcast(context, forAodFlag, quickActionOption1Intent, PendingIntent.FLAG_IMMUTABLE));
        Intent quickActionOption2Intent = new Intent(context, cls);
        quickActionOption2Intent.setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2");
        remoteViews.setOnClickPendingIntent(R.id.ties_halo_option_2, PendingIntent.getBroadcast(context, forAodFlag, quickActionOption2Intent, PendingIntent.FLAG_IMMUTABLE));
        Intent quickActionOption3Intent = new Intent(context, cls);
        quickActionOption3Intent.setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3");
        remoteViews.setOnClickPendingIntent(R.id.ties_halo_option_3, PendingIntent.getBroadcast(context, forAodFlag, quickActionOption3Intent, PendingIntent.FLAG_IMMUTABLE));
        Intent dismissToastIntent = new Intent(context, cls);
        dismissToastIntent.setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_DISMISS_TOAST");
        remoteViews.setOnClickPendingIntent(R.id.toast_layout, PendingIntent.getBroadcast(context, forAodFlag, dismissToastIntent, PendingIntent.FLAG_IMMUTABLE));
        // The battery icons use the same low flags as the label colors: 2131165820 when low and
        // 2131165818 otherwise.
        remoteViews.setImageViewResource(R.id.widget_stuat_left_icon, WidgetCommon.isCaseBatteryLow() ? 2131165820 : 2131165818);
        remoteViews.setImageViewResource(R.id.widget_stuat_right_icon, WidgetCommon.isRightBatteryLow() ? 2131165820 : 2131165818);
        remoteViews.setImageViewResource(R.id.widget_stuat_case_icon, WidgetCommon.isLeftBatteryLow() ? 2131165820 : 2131165818);
        // Each battery icon is shown only when its matching isFlagJEnabled, isFlagKEnabled or
        // isFlagLEnabled returns true.
        remoteViews.setViewVisibility(R.id.widget_stuat_left_icon, WidgetCommon.isFlagJEnabled() ? 0 : 8);
        remoteViews.setViewVisibility(R.id.widget_stuat_right_icon, WidgetCommon.isFlagKEnabled() ? 0 : 8);
        remoteViews.setViewVisibility(R.id.widget_stuat_case_icon, WidgetCommon.isFlagLEnabled() ? 0 : 8);
        remoteViews.setImageViewResource(R.id.NAPDIA_IEF1, noiseControlIcon);
        remoteViews.setImageViewResource(R.id.NAPDIA_IEF2, 2131165822);
        remoteViews.setImageViewResource(R.id.NAPDIA_IEF3, deviceIcon);
        // Each option's marker is 2131165806 when its state flag is true and 2131165805 otherwise.
        remoteViews.setImageViewResource(R.id.NAPDIA_HO1I, touchpadState ? 2131165806 : 2131165805);
        remoteViews.setImageViewResource(R.id.NAPDIA_HO2I, spatialState ? 2131165806 : 2131165805);
        remoteViews.setImageViewResource(R.id.NAPDIA_HO3I, ncState ? 2131165806 : 2131165805);
        // Option icons are dimmed while the earbuds are not connected
        if (Application.coreService.isConnected()) {
            // Connected: all six option images are fully opaque at alpha 255.
            remoteViews.setInt(R.id.NAPDIA_IEF1, "setAlpha", 255);
            remoteViews.setInt(R.id.NAPDIA_HO1I, "setAlpha", 255);
            remoteViews.setInt(R.id.NAPDIA_IEF2, "setAlpha", 255);
            remoteViews.setInt(R.id.NAPDIA_HO2I, "setAlpha", 255);
            remoteViews.setInt(R.id.NAPDIA_IEF3, "setAlpha", 255);
            remoteViews.setInt(R.id.NAPDIA_HO3I, "setAlpha", 255);
        } else {
            // Disconnected: the alpha is 102 of 255, about 40% opacity, so the options look
            // unavailable.
            remoteViews.setInt(R.id.NAPDIA_IEF1, "setAlpha", 102);
            remoteViews.setInt(R.id.NAPDIA_HO1I, "setAlpha", 102);
            remoteViews.setInt(R.id.NAPDIA_IEF2, "setAlpha", 102);
            remoteViews.setInt(R.id.NAPDIA_HO2I, "setAlpha", 102);
            remoteViews.setInt(R.id.NAPDIA_IEF3, "setAlpha", 102);
            remoteViews.setInt(R.id.NAPDIA_HO3I, "setAlpha", 102);
        }
        return remoteViews;
    }
}
