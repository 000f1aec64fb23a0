package app.attic.widget;

import app.backend.AppCore;
import app.callback.EventCallback;
import app.config.ProfileConfig;
import app.event.DatabaseUpdateReceiver;
import app.event.PostponeInfo;
import app.scheduling.EventScheduler;
import app.scheduling.ScheduleTask;
import app.time.Clock;
import app.transport.TransportFactory;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Runs one of two jobs, picked by kind, and the four Object fields mean different things for each.
 * Kind 0 refreshes widgets: target is the provider, payload the widget ids, context the Context,
 * manager the AppWidgetManager. Any other kind schedules an event from a PostponeInfo.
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
			    PostponeInfo postponeInfo = (PostponeInfo) this.payload;
			    EventCallback eventCallback = (EventCallback) this.context;
			    DatabaseUpdateReceiver databaseUpdateReceiver = (DatabaseUpdateReceiver) this.manager;
			    EventScheduler eventSchedule = (EventScheduler) this.target;
			    eventSchedule.getClass();
			    try {
				    AppCore transportBackend = eventSchedule.backends.get(postponeInfo.backendName);
				    // An unregistered backend name only logs a warning. Nothing is scheduled and
				    // nothing is thrown from run().
				    if (transportBackend == null) {
					    Logger logger = EventScheduler.logger;
					    String message = "Transport backend '" + postponeInfo.backendName + "' is not registered";
					    logger.warning(message);
					    new IllegalArgumentException(message);
            		} else {
				    	TransportFactory transportFactory = (TransportFactory) transportBackend;

				    	DatabaseUpdateReceiver prepareData = transportFactory.prepare(databaseUpdateReceiver);
				    	Clock clock = eventSchedule.clock;
				    	ScheduleTask scheduleTask = new ScheduleTask(eventSchedule, postponeInfo, prepareData, 0);
				    	ProfileConfig profileConfig = (ProfileConfig) clock;
				    	profileConfig.execute(scheduleTask);
				    }
                } catch (Exception e) {
                    // Failures from prepare or scheduling are logged here and never leave run().
                    EventScheduler.logger.warning("Error scheduling event " + e.getMessage());
                }
                break;
        }
    }
}
