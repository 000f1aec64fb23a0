package app.util;

import android.os.Bundle;

import app.attic.util.AtticUtil;
import browser.CustomTabSession;
import navigation.NavigationListener;

/**
 * Stays out of the build. Kinds 3 to 5 of TaskRunnable.run were merged in from library code (a
 * date picker's page change, a navigation callback, a custom tab's navigation event), with the
 * kind 5 constructor; they name library classes under short names that exist nowhere, and nothing
 * creates a TaskRunnable of those kinds. Their lines are kept here unchanged.
 */
final class TaskRunnableUnjoined implements Runnable {
    public int type;
    public Object payload;
    public int arg;

    /**
     * The Bundle is not used.
     */
    public TaskRunnableUnjoined(CustomTabSession customTabSession, int arg, Bundle bundle) {
        this.type = 5;
        this.payload = customTabSession;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 3:
                ((com.google.android.material.datepicker.i_2) this.payload).j0.D0(this.arg);
                return;
            case 4:
                ((NavigationListener) this.payload).onNavigation(this.arg);
                return;
            case 5:
                CustomTabSession customTabSession = (CustomTabSession) this.payload;
                // getClass() throws NullPointerException when browserService is null; otherwise
                // only the code is logged.
                customTabSession.browserService.getClass();
                int code = this.arg;
                AtticUtil.logSdkInfo("CustomTabBrowser", "onNavigationEvent: Code = " + code);
                return;
        }
    }
}
