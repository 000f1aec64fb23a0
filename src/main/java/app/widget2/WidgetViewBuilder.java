/*
 * Builds the RemoteViews for a home-screen widget showing the device alias, three quick-control
 * slots and battery status. The constructor captures the widget class and picks a colour set from
 * the night-mode setting. Callers then fill the public label, description, icon and selection
 * fields before calling buildViews. buildViews reads live connection, battery and feature state,
 * then sets texts, colours, visibility and accessibility descriptions. It wires click broadcasts
 * back to the widget class through createActionIntent. While disconnected, every slot sends the
 * open-after-unlock action and the slot icons are dimmed.
 */
package app.widget2;

import app.bluetooth.SpatialAudioFeature;
import compat.ContextColors;

import app.log.WidgetCommon;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

public final class WidgetViewBuilder {
    public String descriptionOne;
    public String descriptionThree;
    public String descriptionTwo;
    public boolean slot1Selected;
    public boolean slot2Selected;
    public boolean slot3Selected;
    /**
     * True when the system is not in night mode; selects the main, sub and background colours, the
     * arrow alpha and the battery icon style in buildViews.
     */
    public boolean useDarkColors;
    /**
     * Colour filter for the arrow image, one fixed ARGB value per mode, set once in the
     * constructor.
     */
    public int colorFilter;
    /**
     * Broadcast action for every click that opens the app instead of changing a control; all slots
     * use it while disconnected.
     */
    public String openAfterUnlockAction = "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK";
    /**
     * Slot icons default to the arrow drawable until a caller assigns a control icon.
     */
    public int icon1Resource = R.drawable.widget_arrow_default;
    public int icon2Resource = R.drawable.widget_arrow_default;
    public int icon3Resource = R.drawable.widget_arrow_default;
    /**
     * The application instance is read when the builder is created and used for every resource
     * lookup and intent.
     */
    public final Context context = Application.instance;
    /**
     * Receiver class targeted by every click PendingIntent built here.
     */
    public final Class widgetClass;
    public String labelOne;
    public String labelTwo;
    public String labelThree;

    public WidgetViewBuilder(Class widgetClass) {
        this.widgetClass = widgetClass;
        boolean lightMode = !WidgetCommon.isNightMode(this.context);
        this.useDarkColors = lightMode;
        this.colorFilter = lightMode ? -328966 : -16711423;
    }

    public final PendingIntent createActionIntent(Context context, String action) {
        Intent intent = new Intent(context, this.widgetClass);
        intent.setAction(action);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE. Request code 0 is shared, so the intents
        // differ only by action, which Intent.filterEquals compares, and each action keeps its own
        // PendingIntent.
        return PendingIntent.getBroadcast(context, 0, intent, 67108864);
    }

    public final RemoteViews buildViews() {
        int leftBatteryIcon;
        Context context = this.context;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_appwidget);
        String logTag = WidgetCommon.TAG;
        boolean connected = Application.coreService.isConnected();
        // 0 is VISIBLE and 8 is GONE: battery info shows only while connected, and the no-device
        // layout only while disconnected.
        remoteViews.setViewVisibility(R.id.battery_info, connected ? 0 : 8);
        remoteViews.setViewVisibility(R.id.no_device_layout, connected ? 8 : 0);
        int mainColor = ContextColors.getColor(context, this.useDarkColors ? R.color.widget_main : R.color.widget_light_main);
        int subColor = ContextColors.getColor(context, this.useDarkColors ? R.color.widget_sub : R.color.widget_light_sub);
        int backgroundColor = ContextColors.getColor(context, this.useDarkColors ? R.color.widget_background : R.color.widget_light_background);
        remoteViews.setTextViewText(R.id.glance_widget_title_text, WidgetCommon.buildColoredText(mainColor, WidgetCommon.getDeviceAlias(context)));
        remoteViews.setTextViewText(R.id.no_device_text, context.getString(R.string.MIDS_VELINK_POP_VALUE_NO_WEARABLE_DEVICE_CONNECTED));
        remoteViews.setTextColor(R.id.no_device_text, mainColor);
        int highlightColor = ContextColors.getColor(context, R.color.quick_control_green_dark);
        // Each battery label uses the highlight colour when the low-state check tested for it is
        // true, otherwise the sub colour.
        remoteViews.setTextViewText(R.id.left_battery_text, WidgetCommon.buildLeftLabel(WidgetCommon.isCaseBatteryLow() ? highlightColor : subColor));
        remoteViews.setTextViewText(R.id.right_battery_text, WidgetCommon.buildRightLabel(WidgetCommon.isRightBatteryLow() ? highlightColor : subColor));
        remoteViews.setTextViewText(R.id.case_battery_text, WidgetCommon.buildPercentLabel(WidgetCommon.isLeftBatteryLow() ? highlightColor : subColor));
        // 4 is INVISIBLE, so the case text keeps its layout space while hidden.
        remoteViews.setViewVisibility(R.id.case_battery_text, WidgetCommon.isHeadTrackingReady() ? 0 : 4);
        remoteViews.setInt(R.id.background, "setBackgroundColor", backgroundColor);
        remoteViews.setTextViewText(R.id.appwidget_slot1_label, WidgetCommon.buildColoredText(mainColor, this.labelOne));
        remoteViews.setTextViewText(R.id.appwidget_slot2_label, WidgetCommon.buildColoredText(mainColor, this.labelTwo));
        remoteViews.setTextViewText(R.id.appwidget_slot3_label, WidgetCommon.buildColoredText(mainColor, this.labelThree));
        Boolean headTrackingState = WidgetCommon.getHeadTrackingState();
        // A null head-tracking state picks the off text; the visibility rule below then hides the
        // label anyway.
        remoteViews.setTextViewText(R.id.appwidget_slot4_label, context.getString(Boolean.TRUE.equals(headTrackingState) ? R.string.head_tracking : R.string.head_tracking_off));
        remoteViews.setTextColor(R.id.appwidget_slot4_label, subColor);
        // The fourth label shows only when connected, the ANC check passes and a head-tracking
        // state is known.
        remoteViews.setViewVisibility(R.id.appwidget_slot4_label, (!Application.coreService.isConnected() || !WidgetCommon.isAncEnabled() || headTrackingState == null) ? 8 : 0);
        // The first matching branch wins. Left connected gives one level; otherwise case and right
        // together give two; otherwise case alone or right alone gives one. With none connected
        // the description is empty.
        remoteViews.setContentDescription(R.id.battery_info, WidgetCommon.isLeftConnected() ? context.getString(R.string.tw_accessibility_p1d_paringede_tpms_1, Integer.valueOf(WidgetCommon.getLeftBattery())) : (WidgetCommon.isCaseConnected() && WidgetCommon.isRightConnected()) ? String.format(context.getString(R.string.tw_accessibility_pdw_paired_tpms_rl_c), Integer.valueOf(WidgetCommon.getCaseBattery()), Integer.valueOf(WidgetCommon.getRightBattery())) : WidgetCommon.isCaseConnected() ? String.format(context.getString(R.string.tw_accessibility_pdw_paired_tpms_r_c), Integer.valueOf(WidgetCommon.getCaseBattery())) : WidgetCommon.isRightConnected() ? String.format(context.getString(R.string.tw_accessibility_pdw_paired_tpms_r_l), Integer.valueOf(WidgetCommon.getRightBattery())) : "");
        remoteViews.setContentDescription(R.id.slot1_main_layout, this.descriptionOne);
        remoteViews.setContentDescription(R.id.slot2_main_layout, this.descriptionTwo);
        remoteViews.setContentDescription(R.id.slot3_main_layout, this.descriptionThree);
        remoteViews.setInt(R.id.widget_arrow_image, "setColorFilter", this.colorFilter);
        // Alpha is 0.9 × 255 = 229.5, truncated to 229, when useDarkColors is true, and 0.6 × 255
        // = 153 otherwise.
        remoteViews.setInt(R.id.widget_arrow_image, "setImageAlpha", (int) ((this.useDarkColors ? 0.9f : 0.6f) * 255.0f));
        // Connected: each slot broadcasts its own update-option action.
        if (Application.coreService.isConnected()) {
            remoteViews.setOnClickPendingIntent(R.id.slot1_main_layout, createActionIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"));
            remoteViews.setOnClickPendingIntent(R.id.slot2_main_layout, createActionIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2"));
            remoteViews.setOnClickPendingIntent(R.id.slot3_main_layout, createActionIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3"));
            // Null clears the click intent a previous disconnected build may have set on the
            // annotation background.
            remoteViews.setOnClickPendingIntent(R.id.annotation_background, null);
        } else {
            String openAction = this.openAfterUnlockAction;
            remoteViews.setOnClickPendingIntent(R.id.slot1_main_layout, createActionIntent(context, openAction));
            remoteViews.setOnClickPendingIntent(R.id.slot2_main_layout, createActionIntent(context, openAction));
            remoteViews.setOnClickPendingIntent(R.id.slot3_main_layout, createActionIntent(context, openAction));
            remoteViews.setOnClickPendingIntent(R.id.annotation_background, createActionIntent(context, openAction));
        }
        // The separator and battery areas open the app whether or not a device is connected.
        remoteViews.setOnClickPendingIntent(R.id.separator_background, createActionIntent(context, this.openAfterUnlockAction));
        remoteViews.setOnClickPendingIntent(R.id.battery_info, createActionIntent(context, this.openAfterUnlockAction));
        boolean isCaseBatteryLow = WidgetCommon.isCaseBatteryLow();
        // Starts at the ripple drawable so only the red and white cases need to reassign it.
        int caseBatteryIcon = R.drawable.widget_battery_ripple_dark;
        // Each battery icon is red when its low check is true, white when useDarkColors is true,
        // and the ripple drawable otherwise.
        if (isCaseBatteryLow) {
            leftBatteryIcon = R.drawable.widget_battery_red;
        } else {
            leftBatteryIcon = this.useDarkColors ? R.drawable.widget_battery_white : R.drawable.widget_battery_ripple_dark;
        }
        remoteViews.setImageViewResource(R.id.battery_left, leftBatteryIcon);
        remoteViews.setImageViewResource(R.id.battery_right, WidgetCommon.isRightBatteryLow() ? R.drawable.widget_battery_red : this.useDarkColors ? R.drawable.widget_battery_white : R.drawable.widget_battery_ripple_dark);
        if (WidgetCommon.isLeftBatteryLow()) {
            caseBatteryIcon = R.drawable.widget_battery_red;
        } else if (this.useDarkColors) {
            caseBatteryIcon = R.drawable.widget_battery_white;
        }
        remoteViews.setImageViewResource(R.id.battery_case, caseBatteryIcon);
        // Each battery icon's visibility follows its own feature check, independent of the low
        // state.
        remoteViews.setViewVisibility(R.id.battery_left, WidgetCommon.isFlagJEnabled() ? 0 : 8);
        remoteViews.setViewVisibility(R.id.battery_right, WidgetCommon.isFlagKEnabled() ? 0 : 8);
        remoteViews.setViewVisibility(R.id.battery_case, WidgetCommon.isFlagLEnabled() ? 0 : 8);
        remoteViews.setImageViewResource(R.id.appwidget_slot1, this.icon1Resource);
        remoteViews.setImageViewResource(R.id.appwidget_slot2, this.icon2Resource);
        remoteViews.setImageViewResource(R.id.appwidget_slot3, this.icon3Resource);
        // Selection arrows follow the slot flags only while connected. Disconnected, all arrows
        // show the default drawable, and icons and arrows drop to alpha 102, which is 40% of 255.
        if (Application.coreService.isConnected()) {
            remoteViews.setImageViewResource(R.id.appwidget_slot1_arrow, this.slot1Selected ? R.drawable.widget_arrow_selected : R.drawable.widget_arrow_default);
            remoteViews.setImageViewResource(R.id.appwidget_slot2_arrow, this.slot2Selected ? R.drawable.widget_arrow_selected : R.drawable.widget_arrow_default);
            remoteViews.setImageViewResource(R.id.appwidget_slot3_arrow, this.slot3Selected ? R.drawable.widget_arrow_selected : R.drawable.widget_arrow_default);
            remoteViews.setInt(R.id.appwidget_slot1, "setAlpha", 255);
            remoteViews.setInt(R.id.appwidget_slot1_arrow, "setAlpha", 255);
            remoteViews.setInt(R.id.appwidget_slot2, "setAlpha", 255);
            remoteViews.setInt(R.id.appwidget_slot2_arrow, "setAlpha", 255);
            remoteViews.setInt(R.id.appwidget_slot3, "setAlpha", 255);
            remoteViews.setInt(R.id.appwidget_slot3_arrow, "setAlpha", 255);
        } else {
            remoteViews.setImageViewResource(R.id.appwidget_slot1_arrow, R.drawable.widget_arrow_default);
            remoteViews.setImageViewResource(R.id.appwidget_slot2_arrow, R.drawable.widget_arrow_default);
            remoteViews.setImageViewResource(R.id.appwidget_slot3_arrow, R.drawable.widget_arrow_default);
            remoteViews.setInt(R.id.appwidget_slot1, "setAlpha", 102);
            remoteViews.setInt(R.id.appwidget_slot1_arrow, "setAlpha", 102);
            remoteViews.setInt(R.id.appwidget_slot2, "setAlpha", 102);
            remoteViews.setInt(R.id.appwidget_slot2_arrow, "setAlpha", 102);
            remoteViews.setInt(R.id.appwidget_slot3, "setAlpha", 102);
            remoteViews.setInt(R.id.appwidget_slot3_arrow, "setAlpha", 102);
        }
        Application application = Application.instance;
        // The third slot appears only when spatial audio support is reported for the application.
        remoteViews.setViewVisibility(R.id.slot3_main_layout, SpatialAudioFeature.checkSupport(application) ? 0 : 8);
        remoteViews.setViewVisibility(R.id.background, 0);
        // The main layout is GONE unless head tracking is ready, even though the background was
        // just made visible.
        remoteViews.setViewVisibility(R.id.main_layout, WidgetCommon.isHeadTrackingReady() ? 0 : 8);
        // buildViews only returns the views; applying them to a widget instance is left to the
        // caller.
        return remoteViews;
    }
}
