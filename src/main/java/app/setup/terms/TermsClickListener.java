/*
 * Turns taps from RegionalTermsImpl variant 0 into host pages: 0 opens auto-update details, 1 the
 * privacy policy, 2 the terms, and any other value consent withdrawal. Variant 0 uses 0 on the
 * auto-update checkbox, 1 in the terms text, and 2 and 3 in the footer. The host must be a
 * TermsAndConditionsActivity, or the cast throws.
 */
package app.setup.terms;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import ui.view.SingleClickListener;

public final class TermsClickListener extends SingleClickListener {
    public final int action;
    public final RegionalTermsImpl owner;

    public TermsClickListener(RegionalTermsImpl regionalTermsImpl, int i) {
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
                ((TermsAndConditionsActivity) this.owner.host).showPrivacyPolicy();
                break;
            case 2:
                ((TermsAndConditionsActivity) this.owner.host).showTermsAndConditions();
                break;
            default:
                ((TermsAndConditionsActivity) this.owner.host).showConsentWithdrawal();
                break;
        }
    }
}
