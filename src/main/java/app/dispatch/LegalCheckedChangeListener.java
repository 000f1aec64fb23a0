/*
 * Drives the diagnostic info consent flow of the legal screen. Mode 0 reacts to the diagnostic
 * switch: with consent already stored, only turning off is passed to
 * AppHelper.setReportDiagnosticInfo; without it, turning on is held back, the switch reset to off
 * and a non-cancelable consent dialog built, using a two-box terms layout where
 * DeviceUtil.requiresTermsConsent holds and a single-box layout elsewhere. Its positive button
 * goes to LegalDialogClickListener, which saves the choice and turns the switch on, while
 * LegalDialogShowListener keeps that button disabled until consent is given. Mode 1 serves the
 * single check box and stores its state.
 */
package app.dispatch;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;

import androidx.appcompat.app.AlertDialog;
import alert.DialogParams;
import app.analytics.AtticHelper;
import app.util2.AppHelper;
import app.accessory.auth.DeviceUtil;
import app.callback.DialogClickListener;
import dialog.DialogBuilder;
import ui.terms.TermsCheckBoxHolder;

/**
 * Checked-change handler in {@code LegalInformationActivity}. Case 0 handles the
 * diagnostic info switch and asks for consent in a dialog before turning it on;
 * the default case handles the consent check box inside that dialog.
 */
public final class LegalCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 for the diagnostic switch; 1 for the consent check box in the single-box dialog.
     */
    public final int mode;
    public final LegalInformationActivity activity;

    public LegalCheckedChangeListener(LegalInformationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                // With consent already stored, turning on needs nothing here and turning off is
                // saved at once.
                if (AtticHelper.getBooleanOr("preference_setup_wizard.report_diagnostic_info", false)) {
                    if (!isChecked) {
                        AppHelper.setReportDiagnosticInfo(isChecked);
                    }
                } else if (isChecked) {
                    // A nested callback with false from the reset below finds no stored consent
                    // and isChecked false, so it does nothing.
                    final LegalInformationActivity legalInformationActivity = this.activity;
                    // stays off until the user agrees in the dialog
                    legalInformationActivity.diagnosticSwitch.setChecked(false);
                    // Two-box terms layout for regions that need terms consent; other regions fall
                    // through to the single-box dialog below.
                    if (DeviceUtil.requiresTermsConsent(DeviceUtil.getRegion())) {
                        // Both flags start from the stored consent, which is false on this path
                        // because the outer check already failed.
                        boolean z10 = AtticHelper.getBooleanOr("preference_setup_wizard.report_diagnostic_info", false);
                        legalInformationActivity.hasDiagnosticInfo = z10;
                        legalInformationActivity.hasTermsInfo = z10;
                        // The inflated root is cast to ScrollView, so the layout's top view must
                        // be one.
                        View viewInflate = View.inflate(legalInformationActivity, 2131427403, null);
                        ScrollView scrollView = (ScrollView) viewInflate;
                        CheckBox checkBox = (CheckBox) scrollView.findViewById(2131230915);
                        legalInformationActivity.firstCheckBox = checkBox;
                        checkBox.setChecked(legalInformationActivity.hasTermsInfo);
                        // Both rows get the check-all listener, so tapping either row sets both
                        // boxes together.
                        scrollView.findViewById(2131231245).setOnClickListener(new LegalCheckAllClickListener(legalInformationActivity, 0));
                        TextView linkView = (TextView) scrollView.findViewById(2131230993);
                        // The underline flag is added to the existing flags so
                        // they are kept.
                        linkView.setPaintFlags(linkView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        // The link uses mode 0 of LegalItemClickListener, which shows an
                        // information dialog.
                        linkView.setOnClickListener(new LegalItemClickListener(legalInformationActivity, 0));
                        legalInformationActivity.secondCheckBox = (CheckBox) scrollView.findViewById(2131230917);
                        legalInformationActivity.secondCheckBox.setChecked(legalInformationActivity.hasDiagnosticInfo);
                        scrollView.findViewById(2131231246).setOnClickListener(new LegalCheckAllClickListener(legalInformationActivity, 1));
                        DialogBuilder builder = new DialogBuilder(legalInformationActivity);
                        String title = legalInformationActivity.getApplicationContext().getString(2131821406);
                        DialogParams params = (DialogParams) builder.params;
                        params.title = title;
                        // Not cancelable, so the dialog closes through its buttons or the back key
                        // listener.
                        params.cancelable = false;
                        params.view = scrollView;
                        params.keyListener = new DismissOnBackKeyListener(1);
                        builder.setNegativeButton(legalInformationActivity.getApplicationContext().getString(2131820914), new DialogClickListener(4));
                        builder.setPositiveButton(legalInformationActivity.getApplicationContext().getString(2131820909), new LegalDialogClickListener(legalInformationActivity, 1));
                        // The show listener is attached after create and before show, because
                        // getButton returns the positive button only once the dialog is shown.
                        AlertDialog dialog = builder.create();
                        dialog.setOnShowListener(new LegalDialogShowListener(legalInformationActivity, dialog, 1));
                        dialog.show();
                        break;
                    }
                    // Here the text depends on DeviceUtil.isTermsRegion; TermsCheckBoxHolder then
                    // builds a highlighted version for the check box.
                    String consentText = DeviceUtil.isTermsRegion(DeviceUtil.getRegion()) ?
                            legalInformationActivity.getString(2131821080) :
                            legalInformationActivity.getString(2131821408);
                    SpannableStringBuilder highlightedText = TermsCheckBoxHolder.buildHighlightedText(Application.instance, consentText);
                    // Only hasDiagnosticInfo is reset here; hasTermsInfo keeps its earlier value.
                    legalInformationActivity.hasDiagnosticInfo = AtticHelper.getBooleanOr("preference_setup_wizard.report_diagnostic_info", false);
                    ScrollView scrollView2 = (ScrollView) View.inflate(legalInformationActivity, 2131427402, null);
                    CheckBox checkBox2 = (CheckBox) scrollView2.findViewById(2131230916);
                    checkBox2.setText(highlightedText);
                    checkBox2.setChecked(legalInformationActivity.hasDiagnosticInfo);
                    // Mode 1 of this listener stores the box's state and enables or disables the
                    // positive button.
                    checkBox2.setOnCheckedChangeListener(new LegalCheckedChangeListener(legalInformationActivity, 1));
                    TextView linkView2 = (TextView) scrollView2.findViewById(2131231927);
                    // 8 is Paint.UNDERLINE_TEXT_FLAG, OR-ed in as for the other dialog.
                    linkView2.setPaintFlags(linkView2.getPaintFlags() | 8);
                    // Mode 6 lands in LegalItemClickListener's default branch, which opens
                    // NoticeDiagnosticInfoActivity.
                    linkView2.setOnClickListener(new LegalItemClickListener(legalInformationActivity, 6));
                    DialogBuilder builder2 = new DialogBuilder(legalInformationActivity);
                    String title2 = legalInformationActivity.getApplicationContext().getString(2131821406);
                    DialogParams params2 = (DialogParams) builder2.params;
                    params2.title = title2;
                    params2.cancelable = false;
                    params2.view = scrollView2;
                    params2.keyListener = new DismissOnBackKeyListener(0);
                    builder2.setNegativeButton(legalInformationActivity.getApplicationContext().getString(2131820803), new DialogClickListener(3));
                    builder2.setPositiveButton(legalInformationActivity.getApplicationContext().getString(2131821265), new LegalDialogClickListener(legalInformationActivity, 0));
                    AlertDialog dialog2 = builder2.create();
                    // The mode 0 show listener takes this dialog's positive button as closeButton.
                    dialog2.setOnShowListener(new LegalDialogShowListener(legalInformationActivity, dialog2, 0));
                    dialog2.show();
                }
                break;
            }
            default: {
                // Only hasDiagnosticInfo changes; the button is enabled exactly while the box is
                // checked.
                LegalInformationActivity a = this.activity;
                a.hasDiagnosticInfo = isChecked;
                if (isChecked) {
                    a.closeButton.setEnabled(true);
                } else {
                    a.closeButton.setEnabled(false);
                }
                break;

            }
        }
    }
}
