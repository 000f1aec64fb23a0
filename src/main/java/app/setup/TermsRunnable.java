/*
 * Runnable for the terms activity whose action id selects the work: id 0 runs the
 * notification-access check, and any other id refreshes the button state. The activity reference
 * is kept until the runnable runs or is discarded.
 */
package app.setup;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

public final class TermsRunnable implements Runnable {
    public final int actionId;
    public final TermsAndConditionsActivity activity;

    public TermsRunnable(TermsAndConditionsActivity termsAndConditionsActivity, int actionId) {
        this.actionId = actionId;
        this.activity = termsAndConditionsActivity;
    }

    @Override
    public final void run() {
        TermsAndConditionsActivity termsAndConditionsActivity = this.activity;
        switch (this.actionId) {
            case 0:
                int defaultState = TermsAndConditionsActivity.DEFAULT_STATE;
                termsAndConditionsActivity.checkNotificationAccess();
                return;
            default:
                termsAndConditionsActivity.updateButtonState();
                return;
        }
    }
}
