/*
 * Routes a dialog cancel by action id. Id 0 lets the terms activity move to its next step. Id 1
 * finishes the activity held by a re-agree callback. Any other id forwards the cancel to the
 * target DialogFragment's own onCancel.
 */
package app.setup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.log.DeviceUtils;

import reagree.ReAgreeCallback;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int actionId;
    public final Object target;

    public CancelListener(int actionId, Object obj) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.actionId) {
            case 0:
                DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivity", "showAllowNotificationAccessDialog() : onCancel()");
                ((TermsAndConditionsActivity) this.target).proceedToNextStep();
                return;
            case 1:
                Log.d("Attic_ReAgreeingDialog", "mOnCancel.onCancel()");
                ((ReAgreeCallback) this.target).activity.finish();
                return;
            default:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                Dialog dialog = dialogFragment.getDialog();
                // getDialog returns null when the fragment holds no dialog; the cancel is then
                // dropped rather than forwarded.
                if (dialog != null) {
                    dialogFragment.onCancel(dialog);
                    return;
                }
                return;
        }
    }
}
