/*
 * Handles the consent dialog's positive button: it cancels the dialog, saves hasDiagnosticInfo
 * through AppHelper.setReportDiagnosticInfo, and when consent was given checks the diagnostic
 * switch, so the switch turns on only after agreement.
 */
package app.dispatch;

import android.content.DialogInterface;

import app.util2.AppHelper;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;

/**
 * Positive-button handler of the diagnostic info dialogs in
 * {@code LegalInformationActivity}. Both modes behave the same.
 */
public final class LegalDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final LegalInformationActivity activity;

    public LegalDialogClickListener(LegalInformationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                dialog.cancel();
                LegalInformationActivity a = this.activity;
                // A saved false leaves the switch off, where the consent flow had already reset
                // it.
                AppHelper.setReportDiagnosticInfo(a.hasDiagnosticInfo);
                if (a.hasDiagnosticInfo) {
                    a.diagnosticSwitch.setChecked(true);
                }
                break;
            }
            default: {
                dialog.cancel();
                LegalInformationActivity a = this.activity;
                AppHelper.setReportDiagnosticInfo(a.hasDiagnosticInfo);
                if (a.hasDiagnosticInfo) {
                    a.diagnosticSwitch.setChecked(true);
                }
                break;
            }
        }
    }
}
