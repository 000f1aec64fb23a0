/*
 * Base for home-screen widget providers: subclasses only build each widget's RemoteViews, while
 * this class schedules updates and cleans up per-widget settings. Update requests, from the system
 * or from refreshWidgets, are posted to a Handler as a WidgetUpdateTask, which calls buildViews
 * for each id and pushes the results to AppWidgetManager. Deleting widgets removes their stored
 * style keys, and enabling or disabling the provider sends analytics.
 */
package app.attic.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RemoteViews;

import app.log.DeviceUtils;
import app.log.WidgetManager;
import app.log.WidgetPrefs;
import app.tasks.OptionsChangedTask;

public abstract class WidgetBaseProvider extends AppWidgetProvider {

	/**
	 * Called once per widget id from WidgetUpdateTask, and must return the complete view tree for
	 * that id.
	 */
	public abstract RemoteViews buildViews(Context context, int i);

	/**
	 * Builds an explicit broadcast to the concrete subclass; because the request code is always 0,
	 * every call for the same action yields the same matching PendingIntent.
	 */
	public final PendingIntent createActionIntent(Context context, String action) {
		Intent intent = new Intent(context, getClass());
		intent.setAction(action);
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	public final void refreshWidgets(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// Looks up every id placed for this concrete provider class, so one call redraws all of
		// its widgets.
		new Handler().post(new WidgetUpdateTask(this, appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass())), context, appWidgetManager, 0));
	}

	@Override // android.appwidget.AppWidgetProvider
	public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int i, Bundle bundle) {
		super.onAppWidgetOptionsChanged(context, appWidgetManager, i, bundle);

		DeviceUtils.logDebugOrInfo("Attic_WidgetBaseProvider", "onAppWidgetOptionsChanged appWidgetId : ".concat(String.valueOf(i)));

		new Handler().post(new OptionsChangedTask(this, context, i, 1));
	}

	@Override // android.appwidget.AppWidgetProvider
	public final void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
		WidgetPrefs widgetPreferences = new WidgetPrefs(context, getClass());
		for (int i : appWidgetIds) {
			// Keys come from buildKey with the widget id, so only the deleted widget's style
			// entries are removed; each id is applied separately.
			SharedPreferences.Editor editor = widgetPreferences.context.getSharedPreferences("preference_widget", Context.MODE_MULTI_PROCESS).edit();
			DeviceUtils.logDebugOrInfo("Attic_WidgetInfoManager", "removeWidgetInfo  provider : " + widgetPreferences.prefix + ", id : " + i);
			editor.remove(widgetPreferences.buildKey(i, "preference_widget.widget_style_alpha"));
			editor.remove(widgetPreferences.buildKey(i, "preference_widget.widget_style_color"));
			editor.remove(widgetPreferences.buildKey(i, "preference_widget.widget_style_dark_mode"));
			editor.remove(widgetPreferences.buildKey(i, "preference_widget.widget_version"));
			editor.apply();
		}
	}

	@Override // android.appwidget.AppWidgetProvider
	public final void onDisabled(Context context) {
		super.onDisabled(context);
		WidgetManager.sendAnalytics(context);
	}

	@Override // android.appwidget.AppWidgetProvider
	public final void onEnabled(Context context) {
		super.onEnabled(context);
		WidgetManager.sendAnalytics(context);
	}

	@Override // android.appwidget.AppWidgetProvider
	public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		new Handler().post(new WidgetUpdateTask(this, appWidgetIds, context, appWidgetManager, 0));
	}
}
