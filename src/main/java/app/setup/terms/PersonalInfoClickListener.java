/*
 * Handles three clickable elements of the personal-information consent screen, chosen by action
 * index. Index 0 shows a benefit information dialog. Index 1 skips and every other index
 * continues; both go through TermsActivityImpl.continueToNextStep.
 */
package app.setup.terms;

import com.samsung.accessory.hearablemgr.R;
import android.view.View;

import app.dispatch2.ActionDispatcher;
import app.log.DeviceUtils;
import androidx.appcompat.app.AlertDialog;
import ui.view.SingleClickListener;

import com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;

public final class PersonalInfoClickListener extends SingleClickListener {

    public final int action;
    public final UsePersonalInformationForActivity activity;

    public PersonalInfoClickListener(UsePersonalInformationForActivity activity, int i) {
        super();
        this.action = i;
        this.activity = activity;
    }

    @Override // ui.view.SingleClickListener
    public final void onSingleClick(View v) {
        UsePersonalInformationForActivity activity = this.activity;
        switch(action) {
            case 0:
                ActionDispatcher holder = activity.infoHolder;
                // A new dialog is built only when none exists or the old one is no longer showing,
                // so repeated taps never stack dialogs.
                if (holder == null || !((AlertDialog)holder.target).isShowing()) {
                    // The cast relies on the ActionDispatcher built here having the AlertDialog as
                    // its target.
                    activity.infoHolder = new ActionDispatcher(activity, activity.getString(R.string.p_benefit_information), activity.getString(R.string.p_benefit_desc));
                    ((AlertDialog)activity.infoHolder.target).show();
                }
                break;
            case 1:
                DeviceUtils.logDebugOrInfo("Attic_UsePersonalInformationForActivity", "onClickSkip()");
                DeviceUtils.logDebugOrInfo("Attic_UsePersonalInformationForActivity", "_continue() : false");
                // Skip passes false to continueToNextStep and continue passes true. The log lines
                // record the same choice.
                TermsActivityImpl.continueToNextStep(activity, false);
                break;
            default:
                // Any index other than 0 or 1 is treated as continue.
                DeviceUtils.logDebugOrInfo("Attic_UsePersonalInformationForActivity", "onClickContinue()");
                DeviceUtils.logDebugOrInfo("Attic_UsePersonalInformationForActivity", "_continue() : true");
                TermsActivityImpl.continueToNextStep(activity, true);
                break;
        }
    }
}
