/*
 * Runs a setup-wizard consent screen with a diagnostic-info checkbox row, a personal-info row, an
 * explanation link and a next button. onCreate builds the rows and restores the diagnostic
 * checkbox from the stored "report_diagnostic_info" preference, which defaults to false. Each
 * onResume fills the title and detail text with the accessory device name. It then copies the
 * diagnostic checkbox state onto the personal-info row and onto the next button's enabled state.
 * When a screen started from here returns RESULT_OK, this one passes that result back and closes.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions;

import app.activity.PortraitActivity;

import app.ui.adapters.CompoundCheckListener;

import app.click.ClickAction;

import app.setup.terms.PersonalInfoClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import ui.terms.TermsCheckBoxHolder;

import app.dispatch2.ActionDispatcher;

import app.log.DeviceUtils;

import app.analytics.AtticHelper;

import com.samsung.accessory.hearablemgr.R;

public class UsePersonalInformationForActivity extends PortraitActivity {
    public static final int DEFAULT_RESULT = 0;
    public Button nextButton;
    public TermsCheckBoxHolder personalInfoItem;
    public TermsCheckBoxHolder diagnosticInfoItem;
    public ActionDispatcher infoHolder;
    public TextView titleView;
    public TextView detailView;

    @Override
    public final void finish() {
        super.finish();
        // Set after super.finish() so the closing uses this pair of animations: no enter
        // animation, and this screen slides down.
        overridePendingTransition(R.anim.anim_no_anim, R.anim.anim_slide_down);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        DeviceUtils.logDebugOrInfo("Attic_UsePersonalInformationForActivity", "onActivityResult() : requestCode=" + i + ", resultCode=" + i2);
        // -1 is Activity.RESULT_OK. Any other result code, including a cancel (0), leaves this
        // screen open.
        if (i2 == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DeviceUtils.logDebugOrInfo("Attic_UsePersonalInformationForActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(R.layout.activity_use_personal_info_for);
        this.titleView = findViewById(R.id.title_view);
        this.detailView = findViewById(R.id.detail_view);
        this.diagnosticInfoItem = new TermsCheckBoxHolder(findViewById(R.id.terms_and_conditions_diagnostic_info), R.string.pref_diagnostic_info_title, false, null,  new CompoundCheckListener(9, this), new PersonalInfoClickListener(this, 0));
        this.personalInfoItem = new TermsCheckBoxHolder(findViewById(R.id.terms_and_conditions_personal_info), R.string.terms_and_conditions_personal_information_for_title, false, new ClickAction(9, this), null, null);
        ((TextView) findViewById(R.id.image_personal_information_for_explain_link_text)).setOnClickListener(new PersonalInfoClickListener(this, 1));
        this.nextButton = (Button) findViewById(R.id.image_personal_information_for_next_btn);
        this.nextButton.setOnClickListener(new PersonalInfoClickListener(this, 2));
        // With no stored value this is false, so the box starts unchecked and onResume then
        // disables the next button.
        boolean booleanOr = AtticHelper.getBooleanOr("preference_setup_wizard.report_diagnostic_info", false);
        this.diagnosticInfoItem.setCheckedState(booleanOr);
    }

    @Override
    public final void onResume() {
        DeviceUtils.logDebugOrInfo("Attic_UsePersonalInformationForActivity", "onResume()");
        super.onResume();
        DeviceUtils.logDebugOrInfo("Attic_UsePersonalInformationForActivity", "updateUI()");
        Object obj = getString(R.string.accessorydevicename);
        this.titleView.setText(getString(R.string.wear_v2_terms_use_personal_information_title, obj));
        this.detailView.setText(getString(R.string.terms_and_conditions_personal_information_for_explian_tw, obj) + "\n");
        this.diagnosticInfoItem.updateText();
        // The state is read only when the screen resumes. For example, with the stored preference
        // true, the personal row shows checked and next is enabled.
        this.personalInfoItem.setCheckedState(this.diagnosticInfoItem.checkBox.isChecked());
        this.nextButton.setEnabled(this.diagnosticInfoItem.checkBox.isChecked());
    }
}
