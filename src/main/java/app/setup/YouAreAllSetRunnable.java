/*
 * Runnable for the setup-complete activity with three behaviours selected by id. Id 0 marks the
 * visual animation done. It posts id 2 once the core service has received its initial data, or
 * when the service is not connected. Id 1 acts as a timeout that posts id 2 unconditionally. Id 2,
 * or any other id, finishes the setup wizard.
 */
package app.setup;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

import app.log.DeviceUtils;

public final class YouAreAllSetRunnable implements Runnable {
    public final int actionId;
    public final YouAreAllSetActivity activity;

    public YouAreAllSetRunnable(YouAreAllSetActivity youAreAllSetActivity, int actionId) {
        this.actionId = actionId;
        this.activity = youAreAllSetActivity;
    }

    @Override
    public final void run() {
        YouAreAllSetActivity youAreAllSetActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                int defaultState = YouAreAllSetActivity.DEFAULT_STATE;
                youAreAllSetActivity.getClass();
                DeviceUtils.logDebugOrInfo("Attic_YouAreAllSetActivity", "doneVIAnimation()");
                youAreAllSetActivity.viAnimationDone = true;
                CoreServiceController coreServiceController = Application.coreService;
                // While connected and still waiting for initial data, nothing is posted, so the
                // wizard does not finish from this call.
                if (coreServiceController.initialDataReceived || !coreServiceController.isConnected()) {
                    youAreAllSetActivity.handler.post(new YouAreAllSetRunnable(youAreAllSetActivity, 2));
                    return;
                }
                return;
            }
            case 1: {
                int defaultState = YouAreAllSetActivity.DEFAULT_STATE;
                youAreAllSetActivity.getClass();
                DeviceUtils.logDebugOrInfo("Attic_YouAreAllSetActivity", "timeoutFinishSetupWizard()");
                // Posting instead of calling finishSetupWizard directly defers finishing to a
                // later turn of the activity's handler.
                youAreAllSetActivity.handler.post(new YouAreAllSetRunnable(youAreAllSetActivity, 2));
                return;
            }
            default: {
                int defaultState = YouAreAllSetActivity.DEFAULT_STATE;
                youAreAllSetActivity.finishSetupWizard();
                return;
            }
        }
    }
}
