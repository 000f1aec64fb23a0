/*
 * Each time it runs, reports the stored flag as 1 or 0 through AppHelper.sendEvent2 with the fixed
 * codes "5312" and "553".
 */
package app.setup.terms;

import app.util2.AppHelper;

public final class ConsentRunnable implements Runnable {
    public final boolean enabled;

    public ConsentRunnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int analyticStatus = this.enabled ? 1 : 0;
        AppHelper.sendEvent2(analyticStatus, "5312", "553");
    }
}
