/*
 * Connects a ChinaTermsImpl checkbox to its owner: each toggle recomputes the aggregate state with
 * syncCheckState and then re-evaluates Continue with updateContinueButton. ChinaTermsImpl creates
 * one with id 0 for the first checkbox and one with id 1 for the second, and both ids take the
 * same path.
 */
package app.setup.terms;

import android.widget.CompoundButton;

public final class StepCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    public final ChinaTermsImpl owner;

    public StepCheckListener(ChinaTermsImpl chinaTermsImpl, int i) {
        this.id = i;
        this.owner = chinaTermsImpl;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.id) {
            case 0:
                ChinaTermsImpl chinaTermsImpl = this.owner;
                chinaTermsImpl.syncCheckState();
                chinaTermsImpl.updateContinueButton();
                break;
            default:
                ChinaTermsImpl chinaTermsImpl2 = this.owner;
                chinaTermsImpl2.syncCheckState();
                chinaTermsImpl2.updateContinueButton();
                break;
        }
    }
}
