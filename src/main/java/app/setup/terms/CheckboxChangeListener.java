/*
 * Reacts to a checkbox toggle on a TermsPageFragment. It first recomputes the combined check state
 * with syncCheckState and then refreshes the next button with updateNextButton; every action
 * value, including any outside 0 and 1, makes these same two calls in this order.
 */
package app.setup.terms;

import android.widget.CompoundButton;

public final class CheckboxChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the switch branch in onCheckedChanged, and each branch makes the same two calls.
     */
    public final int action;
    public final TermsPageFragment owner;

    public CheckboxChangeListener(TermsPageFragment termsPageFragment, int i) {
        this.action = i;
        this.owner = termsPageFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.action;
        TermsPageFragment termsPageFragment = this.owner;
        switch (i) {
            case 0:
                termsPageFragment.syncCheckState();
                termsPageFragment.updateNextButton();
                break;
            case 1:
                termsPageFragment.syncCheckState();
                termsPageFragment.updateNextButton();
                break;
            default:
                termsPageFragment.syncCheckState();
                termsPageFragment.updateNextButton();
                break;
        }
    }
}
