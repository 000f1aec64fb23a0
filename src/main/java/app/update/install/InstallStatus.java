/*
 * Each tick lowers the shared count under the instance lock and sends it to updateCountdown; at
 * zero it clears the flag, shuts down and drops the executor, and clicks the screen's second
 * button on the UI thread. The screen is held weakly, so once it is gone, ticks change only the
 * count.
 */
package app.update.install;

import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;

import app.log2.Logger2;

/**
 * The install countdown shared by every install confirm screen: one tick a second from 30, shown
 * in the screen's header; at 0 the install starts as if "install now" were pressed.
 */
public final class InstallStatus {
    public static final InstallStatus instance = new InstallStatus();

    public boolean countdown;
    public int remainingSeconds;
    public ScheduledExecutorService executor;
    public WeakReference<InstallConfirmView> viewRef;
    public WeakReference<InstallActionState> modelRef;

    public synchronized void tick() {
        // Ticks that arrive after the count ended or before it starts do nothing.
        if (!countdown) {
            return;
        }
        remainingSeconds--;
        updateCountdown(remainingSeconds);
        // Using <= also ends a count that began at zero or below.
        if (remainingSeconds <= 0) {
            countdown = false;
            executor.shutdown();
            executor = null;
            InstallConfirmView view = viewRef == null ? null : viewRef.get();
            if (view != null) {
                view.runOnUiThread(() -> ((XUIInstallConfirmActivity) view).bottomContent.secondButton.performClick());
            }
        }
    }

    public synchronized void updateCountdown(int seconds) {
        Logger2.debug("countdown " + seconds);
        InstallConfirmView view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            view.runOnUiThread(() -> {
                XUIInstallConfirmActivity activity = (XUIInstallConfirmActivity) view;
                if (activity.extraContent != null) {
                    // The clamp shows a count of -1 as "0".
                    activity.extraContent.setTitle(String.valueOf(Math.max(seconds, 0)));
                }
            });
        }
    }
}
