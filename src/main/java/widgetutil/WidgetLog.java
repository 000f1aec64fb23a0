package widgetutil;

import android.util.Log;

/**
 * Log lines of the widgets.
 */
public class WidgetLog {
    public static void printLog(String tag, String message) {
        Log.d(tag, message);
    }
}
