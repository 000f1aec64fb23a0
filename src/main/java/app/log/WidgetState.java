/*
 * Static state shared by delayed widget updates: one timer, a map of pending updates keyed by
 * provider, and the current task.
 */
package app.log;

import java.util.HashMap;
import java.util.Timer;

public abstract class WidgetState {
    public static final Timer timer = new Timer();
    public static final HashMap pendingUpdates = new HashMap();
    public static WidgetUpdateTask updateTask = null;
}
