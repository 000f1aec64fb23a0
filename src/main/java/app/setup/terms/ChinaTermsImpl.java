/*
 * Builds the China-region terms screen on top of TermsActivityImpl, with two required checkboxes,
 * a stop button and a block of linked text. onCreate2 runs the shared setup and creates both
 * checkbox holders. It registers them with the helper so that the aggregate checkbox follows them,
 * wires the stop button and then calls bindContent. Each checkbox change goes through
 * StepCheckListener, which calls syncCheckState and then updateContinueButton.
 */
package app.setup.terms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import ui.terms.TermsCheckBoxHolder;
import androidx.appcompat.app.AlertDialog;
import app.attic.search.AtticManager;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.ResponseHolder;
import app.log.DeviceUtils;
import app.setup.EmptyMarker;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;

/**
 * China variant. Continue is enabled only when both checkboxes are checked. It then opens
 * UsePersonalInformationForActivity, not continueToNextStep, so pendingActions and the consent
 * analytics are not handled here.
 */
public final class ChinaTermsImpl extends TermsActivityImpl {
    /**
     * The dialog from ChinaClickListener action 0, kept so that a repeated tap does not stack a
     * second copy.
     */
    public ActionDispatcher chinaInfoDialog;
    public TermsCheckBoxHolder firstCheckbox;
    /**
     * The stop-confirmation dialog from ChinaClickListener action 1, kept for the same reason.
     */
    public AlertDialog stopDialog;
    public TermsCheckBoxHolder secondCheckbox;

    public ChinaTermsImpl(Activity activity, EmptyMarker emptyMarker) {
        super(activity, emptyMarker);
    }

    @Override // app.setup.terms.TermsStep
    public final void bindContent() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        Activity activity = this.activity;
        // Link index 0 gets action 2 (terms) and index 1 gets action 3 (privacy policy); the
        // second holder has a single link, action 4 (consent withdrawal).
        ResponseHolder responseHolder = new ResponseHolder(activity.getString(2131821646), 2);
        responseHolder.setBoldLink(0, new ChinaClickListener(this, 2));
        responseHolder.setBoldLink(1, new ChinaClickListener(this, 3));
        ResponseHolder responseHolder2 = new ResponseHolder(activity.getString(2131821747), 1);
        responseHolder2.setBoldLink(0, new ChinaClickListener(this, 4));
        // The pieces are joined as a newline, the first text, a blank line, the second text and a
        // final newline; each holder's first field is cast to SpannableString.
        spannableStringBuilder.append("\n").append((SpannableString) responseHolder.first).append("\n\n").append((SpannableString) responseHolder2.first).append("\n");
        this.termsLinkView.setText(spannableStringBuilder);
        this.firstCheckbox.updateText();
        this.secondCheckbox.updateText();
        // Runs after the texts are set, so the aggregate checkbox and Continue start from the
        // current check states.
        syncCheckState();
        updateContinueButton();
    }

    @Override // app.setup.terms.TermsActivityImpl, app.setup.terms.TermsStep
    public final void onClickContinue2() {
        DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivityImplChina", "onClickContinue()");
        DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivityImplAbstract", "mCheckBoxAutomaticUpdates is null");
        Activity activity = this.activity;
        activity.startActivityForResult(new Intent(activity, UsePersonalInformationForActivity.class), 0);
        // Uses the same transition pair as continueToNextStep.
        activity.overridePendingTransition(2130771968, 2130771969);
    }

    @Override // app.setup.terms.TermsStep
    public final int getLayoutResId() {
        return 2131427456;
    }

    @Override // app.setup.terms.TermsActivityImpl, app.setup.terms.TermsStep
    public final void onCreate2(Bundle bundle) {
        // super.onCreate2 must run first because it finds termsLinkView and creates helper, which
        // are used below and in bindContent.
        super.onCreate2(bundle);
        Activity activity = this.activity;
        this.firstCheckbox = new TermsCheckBoxHolder(activity.findViewById(2131230922), 2131821084, false, null, new StepCheckListener(this, 0), null);
        this.secondCheckbox = new TermsCheckBoxHolder(activity.findViewById(2131230928), 2131820856, false, null, new StepCheckListener(this, 1), new ChinaClickListener(this, 0));
        // helper is null when AtticManager construction failed in the base class. In that case the
        // checkboxes are not grouped and syncCheckState does nothing.
        AtticManager atticManager = this.helper;
        if (atticManager != null) {
            // helper.secondary is the aggregate holder that syncCheckState updates; its title is
            // replaced before the two items are added.
            TermsCheckBoxHolder allCheckbox = (TermsCheckBoxHolder) atticManager.secondary;
            allCheckbox.titleResId = 2131820915;
            allCheckbox.updateText();
            this.helper.addItemView(this.firstCheckbox);
            this.helper.addItemView(this.secondCheckbox);
        }
        TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) this.host;
        termsAndConditionsActivity.stopButton.setOnClickListener(new ChinaClickListener(this, 1));
        termsAndConditionsActivity.stopButton.setVisibility(0);
        // Continue starts disabled, and updateContinueButton enables it once both boxes are
        // checked.
        termsAndConditionsActivity.continueButton.setEnabled(false);
        bindContent();
    }

    /**
     * Sets the Continue label and enables the button only when both checkboxes are checked; for
     * example, first checked and second unchecked gives false. It runs from bindContent and from
     * each StepCheckListener callback, always after syncCheckState.
     */
    public final void updateContinueButton() {
        EmptyMarker emptyMarker = this.host;
        ((TermsAndConditionsActivity) emptyMarker).continueButton.setText(2131820728);
        ((TermsAndConditionsActivity) emptyMarker).continueButton.setEnabled(this.firstCheckbox.checkBox.isChecked() && this.secondCheckbox.checkBox.isChecked());
    }
}
