/*
 * Sets up a terms page with three consent check boxes and two linked description texts. onCreate2
 * creates the holders with listener indices 0 to 2 and, when a helper exists, retitles its
 * secondary holder and adds the three rows to it. It then disables Continue and calls bindContent,
 * which fills the link texts, refreshes each box label, syncs the check states and sets the
 * Continue state again. Continue becomes enabled only when the first two boxes are checked, so the
 * automatic-updates box is optional.
 */
package app.setup.terms;

import com.samsung.accessory.hearablemgr.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import app.accessory.auth.DeviceUtil;
import app.dispatch2.ResponseHolder;
import app.setup.EmptyMarker;
import ui.terms.TermsCheckBoxHolder;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

public final class TermsPageFragment extends TermsActivityImpl {

    public TermsCheckBoxHolder firstCheckbox;
    public TermsCheckBoxHolder secondCheckbox;

    public TermsPageFragment(Activity activity, EmptyMarker host) {
        super(activity, host);
    }

    @Override // TermsActivityImpl
    public final int getLayoutResId() {
        return R.layout.external_legal_terms_info_view;
    }

    @Override // TermsActivityImpl
    public final void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // Indices 0, 1 and 2 tie each CheckboxChangeListener and SetupClickListener to its own
        // box. bindContent uses indices 3 and 4 for the text links.
        firstCheckbox = new TermsCheckBoxHolder(activity.findViewById(R.id.term_sub_1), R.string.tc_i_have_read_and_agree, false, null, new CheckboxChangeListener(this, 0), new SetupClickListener(this, 0));
        secondCheckbox = new TermsCheckBoxHolder(activity.findViewById(R.id.term_sub_2), R.string.gc_capture_view_agree_to_all, false, null, new CheckboxChangeListener(this, 1), new SetupClickListener(this, 1));
        automaticUpdatesCheckbox = new TermsCheckBoxHolder(activity.findViewById(R.id.settings_auto_update), R.string.agree_to_allow_svc_to_update_automatically, false, null, new CheckboxChangeListener(this, 2), new SetupClickListener(this, 2));

        // Without a helper, the secondary holder keeps its title and none of the three rows is
        // added to the helper.
        if (helper != null) {
            TermsCheckBoxHolder secondaryHolder = (TermsCheckBoxHolder) helper.secondary;
            secondaryHolder.titleResId = R.string.adcn_i_agree_additional_lenovo_terms;
            secondaryHolder.updateText();
        }
        if (helper != null) {
            helper.addItemView(firstCheckbox);
            helper.addItemView(secondCheckbox);
            helper.addItemView(automaticUpdatesCheckbox);
        }

        ((TermsAndConditionsActivity)host).continueButton.setEnabled(false);
        // This has to run after the three holders exist, because bindContent calls updateText on
        // each of them.
        bindContent();
    }

    @Override // TermsActivityImpl
    public final void bindContent() {
        Context context;
        context = activity;
        SpannableStringBuilder descriptionString = new SpannableStringBuilder();

        // Description 1
        ResponseHolder termsHolder = new ResponseHolder(context.getString(R.string.tc_in_order_to_use_service_you_must_agree_samsung_terms_and_conditions), 1);
        // Listener index 3 handles the bold link in the first description, and the text shown is
        // taken from termsHolder.first.
        termsHolder.setBoldLink(0, new SetupClickListener(this, 3));
        descriptionString.append((SpannableString) termsHolder.first);
        termsLinkView.setText(descriptionString);

        // Description 2
        SetupClickListener clickListener2 = new SetupClickListener(this, 4);
        // clickListener2 (index 4) serves both the link span here and, under accessibility, the
        // footer view itself.
        ResponseHolder termsHolder2 = new ResponseHolder(context.getString(2131821747), 1);
        termsHolder2.setBoldLink(0, clickListener2);
        SpannableStringBuilder description2String = new SpannableStringBuilder();
        description2String.append((SpannableString) termsHolder2.first);
        footerView.setText(description2String);

        View.OnClickListener clickListener3;
        // With accessibility enabled the whole footer view responds with listener 4. Otherwise its
        // click listener is set to null.
        if (DeviceUtil.isAccessibilityEnabled()) {
            clickListener3 = clickListener2;
        } else {
            clickListener3 = null;
        }
        footerView.setOnClickListener(clickListener3);

        firstCheckbox.updateText();
        secondCheckbox.updateText();
        automaticUpdatesCheckbox.updateText();
        // The check states are synced before updateNextButton reads them, so the button reflects
        // the synced boxes.
        syncCheckState();
        updateNextButton();
    }

    public final void updateNextButton() {
        ((TermsAndConditionsActivity)host).continueButton.setText(R.string.CscFeature_Common_ConfigSmallNext);
        // With the first box checked and the second unchecked the result is false. With both
        // checked it is true, whatever the automatic-updates box holds.
        boolean enabled = firstCheckbox.checkBox.isChecked() && secondCheckbox.checkBox.isChecked();
        ((TermsAndConditionsActivity)host).continueButton.setEnabled(enabled);
    }
}
