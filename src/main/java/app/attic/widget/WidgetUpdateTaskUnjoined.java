/*
 * Looks up a transport backend by the name in the postpone info and, when one is registered, has
 * it prepare the receiver's data, then hands a ScheduleTask over that data to the scheduler's
 * clock to execute. The public fields must hold the scheduler, the postpone info and the receiver
 * before run is called. Every kind value takes the default branch.
 */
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
import java.util.logging.Logger;

/**
 * Stays out of the build. The default case of WidgetUpdateTask.run was merged in from a transport
 * library's event scheduler; it names library classes that exist nowhere, and nothing creates a
 * WidgetUpdateTask of that kind. Its lines are kept here unchanged.
 */
final class WidgetUpdateTaskUnjoined {
    public Object target;
    public Object payload;
    public Object context;
    public Object manager;
    public int kind;

	public final void run() {
		switch (this.kind) {
            default:
			    // These casts sit outside the try, so a field of the wrong type throws
			    // ClassCastException to the caller instead of being logged.
			    PostponeInfo postponeInfo = (PostponeInfo) this.payload;
			    EventCallback eventCallback = (EventCallback) this.context;
			    DatabaseUpdateReceiver databaseUpdateReceiver = (DatabaseUpdateReceiver) this.manager;
			    EventScheduler eventSchedule = (EventScheduler) this.target;
			    // A null target makes getClass throw NullPointerException here, also outside the
			    // try.
			    eventSchedule.getClass();
			    try {
				    AppCore transportBackend = eventSchedule.backends.get(postponeInfo.backendName);
				    // An unregistered backend name only logs a warning, and no task is scheduled.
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
                    EventScheduler.logger.warning("Error scheduling event " + e.getMessage());
                }
                break;
        }
    }
}
