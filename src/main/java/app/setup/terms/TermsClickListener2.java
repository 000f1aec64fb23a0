package app.setup.terms;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import ui.view.SingleClickListener;

/**
 * Routes a click to a host activity action by index. Indices 1 and 3 both open the terms, 2 and 4
 * the privacy policy, 0 the auto-update details, and any index outside 0 to 4 consent withdrawal.
 */
public final class TermsClickListener2 extends SingleClickListener {

    public final int action;
    public final RegionalTermsImpl host;

    public TermsClickListener2(RegionalTermsImpl host, int action) {
        super();
        this.action = action;
        this.host = host;
    }

    @Override // ui.view.SingleClickListener
    public final void onSingleClick(View view) {
        switch (action) {
            case 0:
                ((TermsAndConditionsActivity)host.host).showAutoUpdateDetails();
                break;
            case 1:
                ((TermsAndConditionsActivity)host.host).showTermsAndConditions();
                break;
            case 2:
                ((TermsAndConditionsActivity)host.host).showPrivacyPolicy();
                break;
            case 3:
                ((TermsAndConditionsActivity)host.host).showTermsAndConditions();
                break;
            case 4:
                ((TermsAndConditionsActivity)host.host).showPrivacyPolicy();
                break;
            default:
                ((TermsAndConditionsActivity)host.host).showConsentWithdrawal();
        }
    }
}
