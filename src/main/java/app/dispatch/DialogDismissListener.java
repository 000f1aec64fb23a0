/*
 * Runs cleanup by type when a dialog is dismissed. Type 0 hides the soft keyboard for the rename
 * field. Type 1 drops the terms screen's notificationAccessDialog reference. Any other type
 * forwards the dismiss to a DialogFragment target.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.log.DeviceUtils;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DialogDismissListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                AboutEarbudsActivity aboutEarbudsActivity = (AboutEarbudsActivity) this.target;
                ((InputMethodManager) aboutEarbudsActivity.getSystemService("input_method")).hideSoftInputFromWindow(aboutEarbudsActivity.nameEditText.getWindowToken(), 1);
                return;
            case 1:
                DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivity", "showAllowNotificationAccessDialog() : onDismiss()");
                ((TermsAndConditionsActivity) this.target).notificationAccessDialog = null;
                return;
            default:
                // Forwards the dismiss to the fragment only when its dialog is non-null.
                // Otherwise nothing happens.
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialogFragment.onDismiss(dialog);
                    return;
                }
                return;
        }
    }
}
