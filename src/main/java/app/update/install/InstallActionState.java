package app.update.install;

import app.util3.AppUtils;

import fota.ConnectionSettings;

/**
 * Bottom-button state of the install confirm screen.
 */
public final class InstallActionState extends AppUtils {
    public static final InstallActionState INSTANCE;

    /**
     * Checked by the install buttons; refreshState sets it true again.
     */
    public boolean enabled;

    static {
        InstallActionState state = new InstallActionState();
        state.enabled = true;
        INSTANCE = state;
    }

    /**
     * An install the user postponed to a time that is still set.
     */
    public static boolean isPending() {
        return ConnectionSettings.getPostponeTime() > 0;
    }

    /**
     * Outside a scheduled install, the countdown starts when no postponed time is pending or the
     * postponed time has passed.
     */
    public static boolean shouldStartCountdown() {
        return !isPending() || ConnectionSettings.getPostponeTime() <= System.currentTimeMillis();
    }
}
