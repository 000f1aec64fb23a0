package app.tasks;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import app.attic.widget.WidgetBaseProvider;

/** Kind 1: after a widget's options (its size) changed, builds that widget's views again and pushes them. */
public final class OptionsChangedTask implements Runnable {
    public final WidgetBaseProvider provider;
    public final Context context;
    public final int appWidgetId;
    public final int kind;

    public OptionsChangedTask(WidgetBaseProvider provider, Context context, int appWidgetId, int kind) {
        this.provider = provider;
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, provider.buildViews(context, appWidgetId));
    }
}
