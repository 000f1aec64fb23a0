package widgetutil;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;

import java.util.TimerTask;

/**
 * Takes the toast down from a provider's widgets: clears the provider's message, unless a newer
 * message has replaced the one this task was scheduled for, and redraws its widgets.
 */
public class WidgetToastTask extends TimerTask {
    public final Class cls;
    public final String message;

    public WidgetToastTask(Class cls, String message) {
        this.cls = cls;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (WidgetToast.messages) {
            String shown = WidgetToast.messages.get(cls);
            if (message != null && !message.equals(shown)) {
                return;
            }
            WidgetToast.messages.put(cls, null);
            if (WidgetToast.dismissTask == this) {
                WidgetToast.dismissTask = null;
            }
        }
        Application.instance.sendBroadcast(new Intent(Application.instance, cls).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
    }
}
