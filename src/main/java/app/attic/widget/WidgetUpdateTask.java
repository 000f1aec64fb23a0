package app.attic.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Runs one of two jobs, picked by kind, and the four Object fields mean different things for each.
 * Kind 0 refreshes widgets: target is the provider, payload the widget ids, context the Context,
 * manager the AppWidgetManager. Other kinds are left out (WidgetUpdateTaskUnjoined).
 */
public final class WidgetUpdateTask implements Runnable {
	public final int kind;
	public final Object target;
	public final Object payload;
	public final Object context;
	public final Object manager;

	public WidgetUpdateTask(Object target, Object payload, Object context, Object manager, int kind) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
		this.context = context;
		this.manager = manager;
	}

	@Override
	public final void run() {
		switch (this.kind) {
            case 0:
    			// Builds the views of every given widget id, then pushes them to the widget manager.
    			WidgetBaseProvider widgetBaseProvider = (WidgetBaseProvider) this.target;
    			// Throws NullPointerException at once if target is null.
    			widgetBaseProvider.getClass();
    			ArrayList viewsList = new ArrayList();
    			int[] widgetIds = (int[]) this.payload;
    			// Every view is built before any is pushed. List index i matches widgetIds[i]. An
    			// empty id array does nothing.
    			for (int i : widgetIds) {
    				viewsList.add(widgetBaseProvider.buildViews((Context) this.context, i));
    			}
    			for (int index = 0; index < viewsList.size(); index++) {
    				((AppWidgetManager) this.manager).updateAppWidget(widgetIds[index], (RemoteViews) viewsList.get(index));
    			}
    			break;
            default:
                // Other kinds (a transport library's event scheduling) are library code that
                // nothing creates a WidgetUpdateTask for: they stay in WidgetUpdateTaskUnjoined.
                break;
        }
    }
}
