package app.notification3;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;

import app.dispatch.TaskRunnable;

/**
 * Watches the call log and, when a missed call newer than the last one seen appears, hands its
 * caller (name, else number) to the missed call message (TaskRunnable kind 19).
 */
public final class MissedCallHandler extends ContentObserver {
    public final NotificationCoreService coreService;
    private final Handler handler;

    public MissedCallHandler(NotificationCoreService coreService) {
        this(coreService, new Handler(Looper.getMainLooper()));
    }

    private MissedCallHandler(NotificationCoreService coreService, Handler handler) {
        super(handler);
        this.coreService = coreService;
        this.handler = handler;
    }

    public void register() {
        try {
            coreService.context.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void unregister() {
        coreService.context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        check();
    }

    /** Reads the latest missed call and posts it once, when its date differs from the last one. */
    public void check() {
        check(true);
    }

    /** Without announce, the latest missed call is only taken as seen (at the start and at connect). */
    public void check(boolean announce) {
        Uri uri = CallLog.Calls.CONTENT_URI.buildUpon().appendQueryParameter("limit", "1").build();
        try (Cursor cursor = coreService.context.getContentResolver().query(uri, null, "type = 3", null, "date DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String date = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DATE));
            if (date == null || date.equals(coreService.lastMissedCallDate)) {
                return;
            }
            coreService.lastMissedCallDate = date;
            if (!announce) {
                return;
            }
            String caller = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            if (caller == null || caller.isEmpty()) {
                caller = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
            }
            handler.post(new TaskRunnable(this, 19, caller));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
