/*
 * Keeps the two consent check boxes of the terms dialog in step: tapping a row toggles its own
 * box, copies the result into both hasTermsInfo and hasDiagnosticInfo, sets both boxes to it, and
 * enables the positive button only when it is on. firstCheckBox, secondCheckBox and closeButton
 * must already be set, which LegalCheckedChangeListener and LegalDialogShowListener do when the
 * dialog is built and shown.
 */
package app.dispatch;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;
import ui.view.SingleClickListener;

/**
 * Row click handler of the terms dialog in {@code LegalInformationActivity}:
 * toggling either check box sets both check boxes and the positive button.
 */
public final class LegalCheckAllClickListener extends SingleClickListener {

    public final int mode;
    public final LegalInformationActivity activity;

    public LegalCheckAllClickListener(LegalInformationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View v) {
        switch (this.mode) {
            case 0: {
                // first check box row
                LegalInformationActivity a = this.activity;
                // Example: both boxes off, tapping the first row turns it on, both flags become
                // true, the second box is checked and the button enabled.
                a.firstCheckBox.toggle();
                boolean status = a.firstCheckBox.isChecked();
                a.hasDiagnosticInfo = status;
                a.hasTermsInfo = status;
                a.firstCheckBox.setChecked(a.hasTermsInfo);
                a.secondCheckBox.setChecked(a.hasDiagnosticInfo);
                a.closeButton.setEnabled(a.hasDiagnosticInfo);
                break;
            }
            default: {
                // second check box row
                LegalInformationActivity a = this.activity;
                a.secondCheckBox.toggle();
                boolean status = a.secondCheckBox.isChecked();
                a.hasDiagnosticInfo = status;
                a.hasTermsInfo = status;
                a.firstCheckBox.setChecked(a.hasDiagnosticInfo);
                a.secondCheckBox.setChecked(a.hasDiagnosticInfo);
                a.closeButton.setEnabled(a.hasDiagnosticInfo);
                break;
            }
        }
    }
}
