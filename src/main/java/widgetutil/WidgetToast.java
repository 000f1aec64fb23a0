package widgetutil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The message each widget provider shows as a toast on its widget, and the one pending task that
 * takes it down.
 */
public class WidgetToast {
    public static final HashMap<Class, String> messages = new HashMap<>();
    public static final Timer timer = new Timer("WidgetToast", true);
    public static TimerTask dismissTask;
}
