/*
 * Shows a live preview of the battery widget on the widget settings screen. onCreate inflates a
 * layout chosen by screen orientation into the base class's frameLayout and looks up its views. It
 * then reads connection flags and battery levels once, from WidgetCommon and the core service's
 * device state, writes the labels, and ends by calling refreshPreview. refreshPreview recolours
 * the preview from the current settings, reusing the views and values that onCreate stored in the
 * fields, so it needs onCreate to have run first. notifyWidgetChanged builds real RemoteViews
 * through WidgetBatteryProvider and pushes them to the placed widget with the given id.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import compat.ContextColors;

import app.accessory.auth.DeviceUtil;

import app.attic.widget.WidgetSettingBaseActivity;

import app.log.WidgetCommon;
import widgetutil.WidgetLog;
import app.log.WidgetManager;

import android.appwidget.AppWidgetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;

import java.util.Locale;

public class WidgetSettingBatteryActivity extends WidgetSettingBaseActivity {

    public ImageView backgroundView;
    public TextView nameView;
    public TextView leftBatteryView;
    public TextView rightBatteryView;
    public TextView batteryView;
    public TextView caseBatteryView;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public ImageView singleLeftIcon;
    public ImageView singleRightIcon;
    public ImageView caseIcon;
    public View pairLayout;
    public View singleLayout;
    /**
     * The availability flags start false, and refreshPreview only uses the warning colour when a
     * flag is true, so a view whose flag is false keeps the normal colour whatever its level.
     */
    public boolean batteryAvailable = false;
    public boolean leftAvailable = false;
    public boolean rightAvailable = false;
    public boolean caseAvailable = false;
    public int batteryLevel;
    public int leftLevel;
    public int rightLevel;
    public int caseLevel;

    @Override
    public final Class getProviderClass() {
        int state = WidgetManager.DEFAULT_MODE;
        return WidgetBatteryProvider.class;
    }

    @Override
    public final void refreshPreview() {
        int textColor = WidgetCommon.getTextColor(this, this.settings);
        int alphaLevel = WidgetCommon.getAlphaLevel(this, this.settings);
        int backgroundAlpha = this.settings.alpha;
        this.backgroundView.setColorFilter(textColor);
        // The settings alpha is treated as a percentage and scaled to the 0..255 image alpha range
        // with integer division; for example 40 gives 40*255/100 = 102.
        this.backgroundView.setImageAlpha(backgroundAlpha * 255 / 100);
        int color;
        // An alpha level of 20 selects the second colour and icon set; every other level, not only
        // one specific value, falls through to the first set.
        if (alphaLevel != 20) {
            color = ContextColors.getColor(getApplicationContext(), 2131035316);
            this.leftIcon.setImageResource(2131165810);
            this.rightIcon.setImageResource(2131165812);
            this.singleLeftIcon.setImageResource(2131165810);
            this.singleRightIcon.setImageResource(2131165812);
            this.caseIcon.setImageResource(2131165808);
        } else {
            color = ContextColors.getColor(getApplicationContext(), 2131035315);
            this.leftIcon.setImageResource(2131165809);
            this.rightIcon.setImageResource(2131165811);
            this.singleLeftIcon.setImageResource(2131165809);
            this.singleRightIcon.setImageResource(2131165811);
            this.caseIcon.setImageResource(2131165807);
        }
        int color2 = ContextColors.getColor(getApplicationContext(), 2131034156);
        this.nameView.setTextColor(color);
        // A battery label turns to color2 only when its part is available and its stored level is
        // below 10; for example 9 gives color2, while 10 or an unavailable part keeps the normal
        // colour.
        this.batteryView.setTextColor((this.batteryAvailable && this.batteryLevel < 10) ? color2 : color);
        this.leftBatteryView.setTextColor((this.leftAvailable && this.leftLevel < 10) ? color2 : color);
        this.rightBatteryView.setTextColor((this.rightAvailable && this.rightLevel < 10) ? color2 : color);
        TextView textView = this.caseBatteryView;
        // color is overwritten here only after the name, battery, left and right labels have
        // already been coloured, so this reassignment affects the case label alone and must stay
        // after those calls.
        if (this.caseAvailable) {
            if (this.caseLevel < 10) {
                color = color2;
            }
        }
        textView.setTextColor(color);
    }

    @Override
    public final void notifyWidgetChanged(int appWidgetId) {
        int state = WidgetManager.DEFAULT_MODE;
        RemoteViews views = new WidgetBatteryProvider().buildViews(this, appWidgetId);
        AppWidgetManager.getInstance(this).updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WidgetLog.printLog("Attic_WidgetSettingBatteryActivity", "onCreate()");
        int orientation = getResources().getConfiguration().orientation;
        int layoutId = 2131427604;
        // Every other value uses the second
        // layout.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            layoutId = 2131427605;
        }
        // The layout must be inflated into frameLayout before any of the findViewById lookups
        // below.
        LayoutInflater.from(this).inflate(layoutId, this.frameLayout);
        // The shadow choice depends on whether the current settings make the widget fully
        // transparent; it walks the inflated tree, so it must run after the inflate call.
        WidgetCommon.applyTextShadow(this.frameLayout, WidgetCommon.isFullyTransparent(getApplicationContext(), this.settings));
        this.backgroundView = (ImageView) this.frameLayout.findViewById(2131232150);
        this.nameView = (TextView) this.frameLayout.findViewById(2131232169);
        this.leftBatteryView = (TextView) this.frameLayout.findViewById(2131232020);
        this.rightBatteryView = (TextView) this.frameLayout.findViewById(2131232022);
        this.caseBatteryView = (TextView) this.frameLayout.findViewById(2131232016);
        this.batteryView = (TextView) this.frameLayout.findViewById(2131232018);
        this.leftIcon = (ImageView) this.frameLayout.findViewById(2131231180);
        this.rightIcon = (ImageView) this.frameLayout.findViewById(2131231181);
        this.singleLeftIcon = (ImageView) this.frameLayout.findViewById(2131231183);
        this.singleRightIcon = (ImageView) this.frameLayout.findViewById(2131231184);
        this.caseIcon = (ImageView) this.frameLayout.findViewById(2131231178);
        // These values are read once here; refreshPreview compares the stored fields against 10
        // and does not read them again.
        this.batteryAvailable = WidgetCommon.isLeftConnectedAlt();
        this.leftAvailable = WidgetCommon.isCaseConnectedAlt();
        this.rightAvailable = WidgetCommon.isRightConnectedAlt();
        this.caseAvailable = WidgetCommon.isHeadTrackingReady();
        this.batteryLevel = Application.coreService.deviceState.adjustValue;
        this.leftLevel = WidgetCommon.getCaseBatteryRaw();
        this.rightLevel = WidgetCommon.getRightBatteryRaw();
        this.caseLevel = Application.coreService.deviceState.caseBattery;
        this.pairLayout = this.frameLayout.findViewById(2131231376);
        this.singleLayout = this.frameLayout.findViewById(2131231375);
        this.nameView.setText(WidgetCommon.getDeviceAlias(getApplicationContext()));
        // Icons whose part is unavailable are dimmed to 40% opacity rather than hidden.
        this.leftIcon.setAlpha(this.leftAvailable ? 1.0f : 0.4f);
        this.rightIcon.setAlpha(this.rightAvailable ? 1.0f : 0.4f);
        this.caseIcon.setAlpha(this.caseAvailable ? 1.0f : 0.4f);
        Locale locale = DeviceUtil.getLocale();
        TextView textView = this.leftBatteryView;
        String str;
        // The label reads the level again from the same source as leftLevel instead of using the
        // field, formats it with the device locale as, for example, "L 75%", and shows just "L"
        // when unavailable.
        if (this.leftAvailable) {
            getApplicationContext();
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(WidgetCommon.getCaseBatteryRaw());
            str = String.format(locale, "L %d%%", objArr);
        } else {
            str = "L";
        }
        textView.setText(str);
        TextView textView2 = this.rightBatteryView;
        String str2 = "R";
        if (this.rightAvailable) {
            getApplicationContext();
            Object[] objArr2 = new Object[1];
            objArr2[0] = Integer.valueOf(WidgetCommon.getRightBatteryRaw());
            str2 = String.format(locale, "R %d%%", objArr2);
        }
        textView2.setText(str2);
        TextView textView3 = this.caseBatteryView;
        String str3;
        // When the case is unavailable, a string resource replaces the percentage.
        if (this.caseAvailable) {
            getApplicationContext();
            Object[] objArr3 = new Object[1];
            objArr3[0] = Integer.valueOf(Application.coreService.deviceState.caseBattery);
            str3 = String.format(locale, "%d%%", objArr3);
        } else {
            str3 = getApplicationContext().getString(2131821722);
        }
        textView3.setText(str3);
        TextView textView4 = this.batteryView;
        // The single battery label always gets a percentage, whatever batteryAvailable says; that
        // flag only affects its colour.
        getApplicationContext();
        Object[] objArr4 = new Object[1];
        objArr4[0] = Integer.valueOf(Application.coreService.deviceState.adjustValue);
        textView4.setText(String.format(locale, "%d%%", objArr4));
        // 0 and 8 are View.VISIBLE and View.GONE, and both calls test the same condition, so
        // exactly one of the pair and single layouts is shown.
        this.pairLayout.setVisibility(WidgetCommon.isLeftConnectedAlt() ? 0 : 8);
        this.singleLayout.setVisibility(WidgetCommon.isLeftConnectedAlt() ? 8 : 0);
        // Colours are applied last, after every label and field has been filled in.
        refreshPreview();
    }
}
