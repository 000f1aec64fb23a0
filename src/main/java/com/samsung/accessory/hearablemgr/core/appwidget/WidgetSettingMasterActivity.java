/*
 * Shows a preview of the quick-control widget on the widget settings screen. onCreate inflates a
 * layout chosen by orientation, looks up the views and fills in the alias and the title. It also
 * sets the option icons, their on/off status images and their opacity from the connection state,
 * then calls refreshPreview to apply text and divider colours that depend on the alpha setting.
 * notifyWidgetChanged pushes RemoteViews built by WidgetMasterProvider to the placed widget.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import compat.ContextColors;

import app.attic.widget.WidgetSettingBaseActivity;

import app.log.WidgetCommon;
import widgetutil.WidgetLog;
import app.log.WidgetManager;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;

public class WidgetSettingMasterActivity extends WidgetSettingBaseActivity {

    public Context context;
    public ImageView backgroundView;
    public TextView nameView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView option1Icon;
    public ImageView option2Icon;
    public ImageView option1Status;
    public ImageView option2Status;
    public ImageView dividerView;

    @Override
    public final Class getProviderClass() {
        int state = WidgetManager.DEFAULT_MODE;
        return WidgetMasterProvider.class;
    }

    @Override
    public final void refreshPreview() {
        int textColor = WidgetCommon.getTextColor(this, this.settings);
        int alphaLevel = WidgetCommon.getAlphaLevel(this, this.settings);
        int backgroundAlpha = this.settings.alpha;
        this.backgroundView.setColorFilter(textColor);
        // The settings alpha percentage is scaled to 0..255; for example 100 gives 255 and 0 gives
        // 0.
        this.backgroundView.setImageAlpha(backgroundAlpha * 255 / 100);
        // Only alpha levels 10 and 20 recolour the texts and divider; any other level leaves the
        // colours they already had.
        if (alphaLevel == 10) {
            this.nameView.setTextColor(ContextColors.getColor(getApplicationContext(), 2131035316));
            this.titleView.setTextColor(ContextColors.getColor(getApplicationContext(), 2131035316));
            this.subtitleView.setTextColor(ContextColors.getColor(getApplicationContext(), 2131035316));
            this.dividerView.setBackgroundColor(ContextColors.getColor(getApplicationContext(), 2131035314));
        } else if (alphaLevel == 20) {
            this.nameView.setTextColor(ContextColors.getColor(getApplicationContext(), 2131035315));
            this.titleView.setTextColor(ContextColors.getColor(getApplicationContext(), 2131035315));
            this.subtitleView.setTextColor(ContextColors.getColor(getApplicationContext(), 2131035315));
            this.dividerView.setBackgroundColor(ContextColors.getColor(getApplicationContext(), 2131035313));
        }
    }

    @Override
    public final void notifyWidgetChanged(int appWidgetId) {
        int state = WidgetManager.DEFAULT_MODE;
        RemoteViews views = new WidgetMasterProvider().buildViews(this, appWidgetId);
        AppWidgetManager.getInstance(this).updateAppWidget(appWidgetId, views);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WidgetLog.printLog("Attic_WidgetSettingQuickControlActivity", "onCreate()");
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE, which selects the first
        // layout; portrait and undefined use the second.
        LayoutInflater.from(this).inflate(getResources().getConfiguration().orientation == 2 ? 2131427628 : 2131427629, this.frameLayout);
        WidgetCommon.applyTextShadow(this.frameLayout, WidgetCommon.isFullyTransparent(getApplicationContext(), this.settings));
        // The application context is kept here for the title lookups just below.
        this.context = getApplicationContext();
        this.backgroundView = (ImageView) this.frameLayout.findViewById(2131232150);
        this.nameView = (TextView) this.frameLayout.findViewById(2131232169);
        this.titleView = (TextView) this.frameLayout.findViewById(2131232041);
        this.subtitleView = (TextView) this.frameLayout.findViewById(2131232043);
        this.option1Icon = (ImageView) this.frameLayout.findViewById(2131231192);
        this.option2Icon = (ImageView) this.frameLayout.findViewById(2131231194);
        this.option1Status = (ImageView) this.frameLayout.findViewById(2131231193);
        this.option2Status = (ImageView) this.frameLayout.findViewById(2131231195);
        this.dividerView = (ImageView) this.frameLayout.findViewById(2131232165);
        this.nameView.setText(WidgetCommon.getDeviceAlias(getApplicationContext()));
        // A connected device shows the widget title; otherwise a fixed string resource is shown.
        this.titleView.setText(Application.coreService.isTargetConnected() ? WidgetManager.getWidgetTitle(this.context) : this.context.getString(2131821243));
        this.option1Icon.setImageDrawable(getDrawable(WidgetManager.getIconRes()));
        if (Application.coreService.isTargetConnected()) {
            // Display mode 0 takes one status image and any other mode takes the other; touch lock
            // uses the same pair the other way round, so "unlocked" shows the same image as mode
            // 0.
            this.option1Status.setImageDrawable(getDrawable(WidgetManager.getDisplayMode() == 0 ? 2131165805 : 2131165806));
            this.option2Status.setImageDrawable(getDrawable(WidgetManager.isTouchLocked() ? 2131165806 : 2131165805));
            this.option1Icon.setAlpha(1.0f);
            this.option2Icon.setAlpha(1.0f);
            this.option1Status.setAlpha(1.0f);
            this.option2Status.setAlpha(1.0f);
        } else {
            this.option1Status.setImageDrawable(getResources().getDrawable(2131165805));
            this.option2Status.setImageDrawable(getResources().getDrawable(2131165805));
            this.option1Icon.setAlpha(0.4f);
            this.option2Icon.setAlpha(0.4f);
            this.option1Status.setAlpha(0.4f);
            this.option2Status.setAlpha(0.4f);
        }
        refreshPreview();
    }
}
