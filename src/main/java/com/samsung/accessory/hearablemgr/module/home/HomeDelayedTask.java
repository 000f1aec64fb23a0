/*
 * Runnable that switches on its action number: 0 runs HomeActivity.runPendingTask() on the stored
 * activity, and any other value starts the new-device activity through UhmFwUtil with false.
 */
package com.samsung.accessory.hearablemgr.module.home;

import app.noise.UhmFwUtil;

public final class HomeDelayedTask implements Runnable {

    // Fields
    public final int action;
    public final HomeActivity activity;

    // Constructor
    public HomeDelayedTask(HomeActivity homeActivity, int i) {
        action = i;
        activity = homeActivity;
    }

    // Overrides Runnable
    @Override
    public final void run() {
        switch (action) {
            case 0:
                activity.runPendingTask();
                return;
            default:
                UhmFwUtil.startNewDeviceActivity(activity, false);
                return;
        }
    }
}
