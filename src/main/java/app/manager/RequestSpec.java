/*
 * Holds one shown snackbar record and one waiting record, each keeping a weak reference to its
 * snackbar's callback, and times out the shown one through a main-thread handler. A snackbar
 * reports onShown to start its timer and onDismissed to let the waiting record show. dismiss and
 * timeouts ask the callback to go and rely on it to report back. dismiss, onShown, onDismissed and
 * onTimeout take the shared lock before reading or changing either record.
 */
package app.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.snackbar.ManagerCallback;
import app.snackbar.SnackbarRecord;

/**
 * The queue of snackbars: one shows at a time, one waits next. A shown snackbar goes after its
 * duration: -1 short (1.5 s), 0 long (2.75 s), a positive value in milliseconds, -2 never.
 */
public final class RequestSpec {
    private static final int MSG_TIMEOUT = 0;
    private static RequestSpec instance;

    public final Object lock = new Object();
    /**
     * A MSG_TIMEOUT message carries its record as obj and goes to onTimeout. Any other message is
     * left unhandled.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == MSG_TIMEOUT) {
            onTimeout((SnackbarRecord) message.obj);
            return true;
        }
        return false;
    });
    public SnackbarRecord currentRecord;
    public SnackbarRecord nextRecord;

    public static synchronized RequestSpec getInstance() {
        if (instance == null) {
            instance = new RequestSpec();
        }
        return instance;
    }

    public boolean isCurrent(ManagerCallback callback) {
        // Matches by identity on the weak reference, so a collected snackbar or a null callback
        // never counts as current.
        return currentRecord != null && callback != null && currentRecord.snackbarRef.get() == callback;
    }

    private boolean isNext(ManagerCallback callback) {
        return nextRecord != null && callback != null && nextRecord.snackbarRef.get() == callback;
    }

    public void scheduleTimeout(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        // A positive duration is used as milliseconds. -1 gives 1500, and any other non-positive
        // value gives 2750, so 0 maps to 2750.
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        // The record is the message's obj, so this removes any pending timeout for the same record
        // and the timer restarts instead of firing twice.
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), millis);
    }

    /** Tells the record's snackbar to go; false when the snackbar is gone already. */
    public boolean cancelRecord(SnackbarRecord record, int event) {
        ManagerCallback callback = (ManagerCallback) record.snackbarRef.get();
        if (callback == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNextRecord() {
        if (nextRecord == null) {
            return;
        }
        // The waiting record takes the shown slot. If its snackbar was already collected, the slot
        // is cleared and nothing shows.
        currentRecord = nextRecord;
        nextRecord = null;
        ManagerCallback callback = (ManagerCallback) currentRecord.snackbarRef.get();
        if (callback != null) {
            callback.show();
        } else {
            currentRecord = null;
        }
    }

    public void dismiss(ManagerCallback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                cancelRecord(currentRecord, event);
            } else if (isNext(callback)) {
                cancelRecord(nextRecord, event);
            }
        }
    }

    /** The snackbar is on screen: its time starts now. */
    public void onShown(ManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(currentRecord);
            }
        }
    }

    /** The snackbar has gone: the next one, if any, shows. */
    public void onDismissed(ManagerCallback callback) {
        synchronized (lock) {
            // Only the current snackbar's dismissal frees the slot. A waiting record that goes is
            // not removed here.
            if (isCurrent(callback)) {
                currentRecord = null;
                showNextRecord();
            }
        }
    }

    private void onTimeout(SnackbarRecord record) {
        synchronized (lock) {
            if (currentRecord == record || nextRecord == record) {
                // A timeout message for a record that is neither shown nor waiting is ignored.
                // Otherwise the callback is dismissed with event 2.
                cancelRecord(record, 2);
            }
        }
    }
}
