/*
 * Fills the shared terms screen for three regional variants chosen by the constructor argument: 0
 * and 1 are matched explicitly, and any other value takes the default branch. onCreate2 runs the
 * base setup, adds an automatic-updates checkbox to the helper and then calls bindContent.
 * bindContent sets the linked terms text, the footer and the Continue label. Variants differ in
 * their strings, in which listener class handles the links, and in whether the optional-info block
 * is filled. Continue uses the inherited onClickContinue2, so the automatic-updates checkbox alone
 * decides the agreed flag.
 */
package app.setup.terms;

import app.ui.adapters.CompoundCheckListener;
import ui.terms.TermsCheckBoxHolder;
import app.accessory.auth.DeviceUtil;
import app.attic.search.AtticManager;
import app.dispatch2.ResponseHolder;
import app.setup.EmptyMarker;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

public final class RegionalTermsImpl extends TermsActivityImpl {
    /**
     * Chooses the branch in bindContent and onCreate2; getLayoutResId returns the same layout for
     * every value.
     */
    public final int variant;

    public RegionalTermsImpl(Activity activity, EmptyMarker emptyMarker, int i) {
        super(activity, emptyMarker);
        this.variant = i;
    }

    @Override // app.setup.terms.TermsStep
    public final void bindContent() {
        // bindContent must run after onCreate2, since termsLinkView, footerView and
        // automaticUpdatesCheckbox are only assigned there and would otherwise be null.
        int i = this.variant;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                ResponseHolder responseHolder = new ResponseHolder(activity.getString(2131820841), 1);
                // Variant 0 puts one link in the terms text (TermsClickListener 1, privacy policy)
                // and two in the footer (2, terms; 3, consent withdrawal). It fills no option
                // views and sets no click listener on the footer view itself.
                responseHolder.setBoldLink(0, new TermsClickListener(this, 1));
                spannableStringBuilder.append((SpannableString) responseHolder.first);
                this.termsLinkView.setText(spannableStringBuilder);
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                ResponseHolder responseHolder2 = new ResponseHolder(activity.getString(2131820797), 1);
                responseHolder2.setBoldLink(0, new TermsClickListener(this, 2));
                ResponseHolder responseHolder3 = new ResponseHolder(activity.getString(2131821747), 1);
                responseHolder3.setBoldLink(0, new TermsClickListener(this, 3));
                spannableStringBuilder2.append((SpannableString) responseHolder2.first).append("\n\n").append((SpannableString) responseHolder3.first);
                this.footerView.setText(spannableStringBuilder2);
                this.automaticUpdatesCheckbox.updateText();
                syncCheckState();
                ((TermsAndConditionsActivity) this.host).continueButton.setText(2131820659);
                return;
            case 1:
                SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
                ResponseHolder responseHolder4 = new ResponseHolder(activity.getString(2131820796), 2);
                // Variant 1's terms text has two links, terms and privacy policy, and their span
                // texts are reused below as the standalone option views.
                responseHolder4.setBoldLink(0, new RegionalClickListener(this, 1));
                responseHolder4.setBoldLink(1, new RegionalClickListener(this, 2));
                spannableStringBuilder3.append((SpannableString) responseHolder4.first);
                this.termsLinkView.setText(spannableStringBuilder3);
                // optionalContainer and the option views come from findViewById in the base class
                // and are null when the layout lacks them, so each is checked first. The container
                // is shown (0, VISIBLE) or removed (8, GONE) according to
                // DeviceUtil.isOptionalInfoVisible.
                if (this.optionalContainer != null) {
                    TextView firstOption = this.firstOptionView;
                    if (firstOption != null) {
                        firstOption.setText(responseHolder4.getSpanText(0));
                        this.firstOptionView.setOnClickListener(new RegionalClickListener(this, 3));
                    }
                    TextView secondOption = this.secondOptionView;
                    if (secondOption != null) {
                        secondOption.setText(responseHolder4.getSpanText(1));
                        this.secondOptionView.setOnClickListener(new RegionalClickListener(this, 4));
                    }
                    this.optionalContainer.setVisibility(DeviceUtil.isOptionalInfoVisible() ? 0 : 8);
                }
                RegionalClickListener regionalClickListener = new RegionalClickListener(this, 5);
                ResponseHolder responseHolder5 = new ResponseHolder(activity.getString(2131821747), 1);
                responseHolder5.setBoldLink(0, regionalClickListener);
                SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder();
                spannableStringBuilder4.append((SpannableString) responseHolder5.first);
                this.footerView.setText(spannableStringBuilder4);
                TextView textView = this.footerView;
                // The whole footer view also opens consent withdrawal, but only when optional info
                // is visible. Otherwise its click listener is cleared with null, while the link
                // span inside the text stays.
                if (!DeviceUtil.isOptionalInfoVisible()) {
                    regionalClickListener = null;
                }
                textView.setOnClickListener(regionalClickListener);
                syncCheckState();
                ((TermsAndConditionsActivity) this.host).continueButton.setText(2131820659);
                this.automaticUpdatesCheckbox.updateText();
                return;
            default:
                // The default branch follows variant 1 but uses a different terms string, with
                // TermsClickListener2 in place of RegionalClickListener and the same action
                // numbers 0 to 5.
                SpannableStringBuilder spannableStringBuilder5 = new SpannableStringBuilder();
                ResponseHolder responseHolder6 = new ResponseHolder(activity.getString(2131820798), 2);
                responseHolder6.setBoldLink(0, new TermsClickListener2(this, 1));
                responseHolder6.setBoldLink(1, new TermsClickListener2(this, 2));
                spannableStringBuilder5.append((SpannableString) responseHolder6.first);
                this.termsLinkView.setText(spannableStringBuilder5);
                if (this.optionalContainer != null) {
                    TextView firstOption = this.firstOptionView;
                    if (firstOption != null) {
                        firstOption.setText(responseHolder6.getSpanText(0));
                        this.firstOptionView.setOnClickListener(new TermsClickListener2(this, 3));
                    }
                    TextView secondOption = this.secondOptionView;
                    if (secondOption != null) {
                        secondOption.setText(responseHolder6.getSpanText(1));
                        this.secondOptionView.setOnClickListener(new TermsClickListener2(this, 4));
                    }
                    this.optionalContainer.setVisibility(DeviceUtil.isOptionalInfoVisible() ? 0 : 8);
                }
                TermsClickListener2 termsClickListener2 = new TermsClickListener2(this, 5);
                ResponseHolder responseHolder7 = new ResponseHolder(activity.getString(2131821747), 1);
                responseHolder7.setBoldLink(0, termsClickListener2);
                SpannableStringBuilder spannableStringBuilder6 = new SpannableStringBuilder();
                spannableStringBuilder6.append((SpannableString) responseHolder7.first);
                this.footerView.setText(spannableStringBuilder6);
                TextView textView2 = this.footerView;
                if (!DeviceUtil.isOptionalInfoVisible()) {
                    termsClickListener2 = null;
                }
                textView2.setOnClickListener(termsClickListener2);
                this.automaticUpdatesCheckbox.updateText();
                syncCheckState();
                ((TermsAndConditionsActivity) this.host).continueButton.setText(2131820659);
                return;
        }
    }

    @Override // app.setup.terms.TermsStep
    public final int getLayoutResId() {
        // All three branches return the same layout id.
        switch (this.variant) {
            case 0:
                return 2131427455;
            case 1:
                return 2131427455;
            default:
                return 2131427455;
        }
    }

    @Override // app.setup.terms.TermsActivityImpl, app.setup.terms.TermsStep
    public final void onCreate2(Bundle bundle) {
        // Each branch calls super.onCreate2 first, so helper and the text views exist before the
        // checkbox holder is built and bindContent runs.
        int i = this.variant;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                super.onCreate2(bundle);
                // The change listener is a CompoundCheckListener with a per-variant code (6, 7 or
                // 8). The last listener opens auto-update details in variants 0 and 1 through
                // action 0.
                this.automaticUpdatesCheckbox = new TermsCheckBoxHolder(activity.findViewById(2131230926), 2131821408, false, null, new CompoundCheckListener(6, this), new TermsClickListener(this, 0));
                AtticManager atticManager = this.helper;
                // Without a helper, because its construction failed in the base class, the
                // checkbox stays outside the aggregate.
                if (atticManager != null) {
                    atticManager.addItemView(this.automaticUpdatesCheckbox);
                }
                bindContent();
                break;
            case 1:
                super.onCreate2(bundle);
                this.automaticUpdatesCheckbox = new TermsCheckBoxHolder(activity.findViewById(2131230926), 2131821408, false, null, new CompoundCheckListener(7, this), new RegionalClickListener(this, 0));
                AtticManager atticManager2 = this.helper;
                if (atticManager2 != null) {
                    atticManager2.addItemView(this.automaticUpdatesCheckbox);
                }
                bindContent();
                break;
            default:
                super.onCreate2(bundle);
                this.automaticUpdatesCheckbox = new TermsCheckBoxHolder(activity.findViewById(2131230926), 2131821408, false, null, new CompoundCheckListener(8, this), new TermsClickListener2(this, 0));
                AtticManager atticManager3 = this.helper;
                if (atticManager3 != null) {
                    atticManager3.addItemView(this.automaticUpdatesCheckbox);
                }
                bindContent();
                break;
        }
    }
}
