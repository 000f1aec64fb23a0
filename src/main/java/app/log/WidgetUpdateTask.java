/*
 * Timer task that refreshes one widget provider: run sets that provider's entry in
 * WidgetState.pendingUpdates to null, then sends the standard widget update action, on the timer's
 * thread.
 */
package app.log;

import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.util.TimerTask;

public final class WidgetUpdateTask extends TimerTask {
    public final String label;
    public final Class providerClass;

    public WidgetUpdateTask(Class cls, String str) {
        this.label = str;
        this.providerClass = cls;
    }

    @Override
    public final void run() {
        Log.d("Attic_WidgetActionUpdateTimer", "run() " + this.label);
        WidgetState.pendingUpdates.put(this.providerClass, null);
        WidgetCommon.sendWidgetUpdate(Application.instance, this.providerClass, "android.appwidget.action.APPWIDGET_UPDATE");
    }
}
