package mainthread;

import android.os.Looper;

/**
 * The scheduler of the main (UI) thread.
 */
public final class MainThreadSchedulers {
    public static final LooperScheduler mainThread = new LooperScheduler(Looper.getMainLooper());

    private MainThreadSchedulers() {
    }
}
