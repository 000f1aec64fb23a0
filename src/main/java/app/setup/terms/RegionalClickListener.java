/*
 * Maps an action code from RegionalTermsImpl to a host page: 0 opens auto-update details, 1 and 3
 * the terms, 2 and 4 the privacy policy, and any other value consent withdrawal. RegionalTermsImpl
 * variant 1 uses 0 for the auto-update checkbox, 1 and 2 for the links in the terms text, 3 and 4
 * for the standalone option views, and 5 for the footer. The host must be a
 * TermsAndConditionsActivity, or the cast throws.
 */
package app.setup.terms;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import ui.view.SingleClickListener;

public final class RegionalClickListener extends SingleClickListener {
    public final int action;
    public final RegionalTermsImpl owner;

    public RegionalClickListener(RegionalTermsImpl regionalTermsImpl, int i) {
        this.action = i;
        this.owner = regionalTermsImpl;
    }

    @Override // ui.view.SingleClickListener
    public final void onSingleClick(View view) {
        switch (this.action) {
            case 0:
                ((TermsAndConditionsActivity) this.owner.host).showAutoUpdateDetails();
                break;
            case 1:
                ((TermsAndConditionsActivity) this.owner.host).showTermsAndConditions();
                break;
            case 2:
                ((TermsAndConditionsActivity) this.owner.host).showPrivacyPolicy();
                break;
            case 3:
                ((TermsAndConditionsActivity) this.owner.host).showTermsAndConditions();
                break;
            case 4:
                ((TermsAndConditionsActivity) this.owner.host).showPrivacyPolicy();
                break;
            default:
                ((TermsAndConditionsActivity) this.owner.host).showConsentWithdrawal();
                break;
        }
    }
}
