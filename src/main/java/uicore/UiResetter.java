package uicore;

import app.update.install.InstallStatus;

/** Puts the update screens' shared state back: stops the install countdown. */
public final class UiResetter {
    private UiResetter() {
    }

    public static void reset() {
        InstallStatus status = InstallStatus.instance;
        synchronized (status) {
            status.countdown = false;
            if (status.executor != null) {
                status.executor.shutdown();
                status.executor = null;
            }
        }
    }
}
