/*
 * Runs once a dialog is on screen, when its positive button exists. For the legal dialogs it
 * stores that button as the activity's closeButton, the field the check box listeners later enable
 * and disable, and sets its starting state from hasDiagnosticInfo; for the settings dialog it only
 * recolours the button text. activity is typed as PermissionCheckActivity and cast per mode, so
 * the mode must match the real activity type.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.widget.Button;

import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;
import androidx.appcompat.app.AlertDialog;
import app.activity.PermissionCheckActivity;
import compat.ContextColors;

/**
 * Show listener for alert dialogs. Modes 0 and 1 keep the positive button of a
 * {@code LegalInformationActivity} dialog and enable it only when diagnostic
 * info is agreed to; the default mode tints the positive button of a
 * {@code SettingsActivity} dialog.
 */
public final class LegalDialogShowListener implements DialogInterface.OnShowListener {

    public final int mode;
    public final PermissionCheckActivity activity;
    /**
     * Kept separately because onShow's own argument is a DialogInterface, which has no getButton.
     */
    public final AlertDialog dialog;

    public LegalDialogShowListener(PermissionCheckActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (this.mode) {
            case 0: {
                AlertDialog alertDialog = this.dialog;
                Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                LegalInformationActivity legalInformationActivity = (LegalInformationActivity) this.activity;
                // Overwrites any button stored by an earlier dialog.
                legalInformationActivity.closeButton = positiveButton;
                Button button = legalInformationActivity.closeButton;
                // getButton returns null when the dialog has no positive button; then nothing is
                // enabled or disabled.
                if (button != null) {
                    if (legalInformationActivity.hasDiagnosticInfo) {
                        button.setEnabled(true);
                    } else {
                        button.setEnabled(false);
                    }
                }
                break;
            }
            case 1: {
                AlertDialog alertDialog = this.dialog;
                // -1 is DialogInterface.BUTTON_POSITIVE, the same button as in mode 0.
                Button positiveButton = alertDialog.getButton(-1);
                LegalInformationActivity legalInformationActivity = (LegalInformationActivity) this.activity;
                legalInformationActivity.closeButton = positiveButton;
                Button button = legalInformationActivity.closeButton;
                if (button != null) {
                    if (legalInformationActivity.hasDiagnosticInfo) {
                        button.setEnabled(true);
                    } else {
                        button.setEnabled(false);
                    }
                }
                break;
            }
            default: {
                AlertDialog alertDialog = this.dialog;
                if (alertDialog.getButton(-1) != null) {
                    // Requires the activity to be a SettingsActivity; the colour comes from a
                    // resource through ContextColors.
                    alertDialog.getButton(-1).setTextColor(ContextColors.getColor(((SettingsActivity) this.activity).getApplicationContext(), 2131034186));
                    break;
                }
                break;
            }
        }
    }
}
