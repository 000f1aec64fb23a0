/*
 * ContentObserver whose reaction depends on a mode chosen at construction, with the target cast to
 * the type that mode expects. Mode 0 treats a need_dark_font change as a cue to rerun the startup
 * task for a WidgetManager. Mode 1 requeries a CursorListAdapter's cursor and also accepts
 * self-notifications. Any other mode logs the change and reloads a DbHelper. A target of the wrong
 * type for its mode fails with ClassCastException only when a change arrives.
 */
package app.widget;

import debug.DebugLog;

import app.adapter.CursorListAdapter;

import app.devicedb.DbHelper;

import app.log.DeviceUtils;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final int mode;
    public final Object target;

    public SettingsObserver(Object target, Handler handler, int mode) {
        super(handler);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (mode) {
            case 1:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean z) {
        switch (mode) {
            case 0:
                super.onChange(z);
                DeviceUtils.logDebugOrInfo("Attic_WidgetManager", "need_dark_font value is changed");
                DeviceUtils.postStartupTask(((WidgetManager) target).context);
                return;
            case 1:
                CursorListAdapter adapter = (CursorListAdapter) target;
                if (adapter.autoRequery) {
                    Cursor cursor = adapter.cursor;
                    if (cursor != null && !cursor.isClosed()) {
                        // Stores whether the requery succeeded as the adapter's validity; it is
                        // skipped for a null or closed cursor, or when autoRequery is off.
                        adapter.dataValid = adapter.cursor.requery();
                    }
                }
                return;
            default:
                DebugLog.logValue("onChange() : ", "Attic_UhmDatabase", z);
                ((DbHelper) target).reload(false);
                return;
        }
    }

    /**
     * Fixes mode 1; the no-argument Handler binds to the calling thread's looper, so this must be
     * called on a thread that has one.
     */
    public SettingsObserver(CursorListAdapter adapter) {
        super(new Handler());

        this.mode = 1;
        this.target = adapter;
    }
}
