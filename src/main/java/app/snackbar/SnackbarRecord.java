/*
 * One snackbar's queue entry: its duration, a pause flag, and a weak reference to its callback.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public boolean isPaused;
    public final WeakReference snackbarRef;
    public int duration;

    public SnackbarRecord(int duration, ManagerCallback callback) {
        this.snackbarRef = new WeakReference<>(callback);
        this.duration = duration;
    }
}
