package com.samsung.accessory.hearablemgr.module.home.card;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.samsung.accessory.hearablemgr.core.appwidget.WidgetMasterProvider;

import app.analytics.AtticHelper;

/**
 * The tip recommending the earbuds' home-screen widget: shown until it is dismissed, while the
 * launcher can pin widgets and none of the app's widgets is placed yet.
 */
public final class CardRecommendWidget {

    public static boolean shouldShow(Activity activity) {
        if (!AtticHelper.getBooleanOr("preference_tipcards.recommed_widget_show_again", true)) {
            return false;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        return manager != null && manager.isRequestPinAppWidgetSupported()
                && manager.getAppWidgetIds(new ComponentName(activity, WidgetMasterProvider.class)).length == 0;
    }
}
