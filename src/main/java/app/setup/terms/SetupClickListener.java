/*
 * Handles single taps on links in a TermsPageFragment by opening a page on the fragment's host
 * activity, with the page chosen by the action code fixed at construction.
 */
package app.setup.terms;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import ui.view.SingleClickListener;

/**
 * 0 and 3 open the terms, 1 the privacy policy, 2 auto-update details, and any other value
 * consent withdrawal. The host must be a TermsAndConditionsActivity, or the cast throws.
 */
public final class SetupClickListener extends SingleClickListener {
    public final int action;
    /**
     * The owner's host is read on each click, not at construction, so it only has to be set by the
     * time a link is tapped.
     */
    public final TermsPageFragment owner;

    public SetupClickListener(TermsPageFragment termsPageFragment, int i) {
        this.action = i;
        this.owner = termsPageFragment;
    }

    @Override // ui.view.SingleClickListener
    public final void onSingleClick(View view) {
        switch (this.action) {
            case 0:
                ((TermsAndConditionsActivity) this.owner.host).showTermsAndConditions();
                break;
            case 1:
                ((TermsAndConditionsActivity) this.owner.host).showPrivacyPolicy();
                break;
            case 2:
                ((TermsAndConditionsActivity) this.owner.host).showAutoUpdateDetails();
                break;
            case 3:
                ((TermsAndConditionsActivity) this.owner.host).showTermsAndConditions();
                break;
            default:
                ((TermsAndConditionsActivity) this.owner.host).showConsentWithdrawal();
                break;
        }
    }
}
