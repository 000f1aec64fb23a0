/*
 * Handles clicks on one dialog, choosing the action from the integer type fixed at construction.
 * Most types simply cancel the dialog, and unknown values reach the default branch, which also
 * cancels. A few branches do extra work instead: 9 starts ringing and sends an event, 14 logs
 * first, 16 sends a software-update notification, and 19 stores a per-device flag and then
 * dismisses.
 */
package app.callback;

import android.content.DialogInterface;

import app.analytics.AtticHelper;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.findmy.RingManager;
import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.Application;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; several values share identical behaviour.
     */
    public final int type;

    public DialogClickListener(int type) {

        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                dialog.cancel();
                break;
            case 9:
                dialog.cancel();
                // The find-my-earbuds confirmation: ringing starts after the dialog is cancelled.
                RingManager.start(null);
                AppHelper.sendEventWithDetails("3011", "310", null, null);
                break;
            case 1:
                dialog.cancel();
                break;
            case 2:
                dialog.cancel();
                break;
            case 3:
                dialog.cancel();
                break;
            case 4:
                dialog.cancel();
                break;
            case 5:
                dialog.cancel();
                break;

            case 6:
                dialog.cancel();
                break;

            case 7:
                dialog.cancel();
                break;
            case 11:
            case 12:
                dialog.cancel();
                break;
            case 8:
                dialog.cancel();
                break;
            case 10:
                // Dismisses rather than cancels, so any OnCancelListener on the dialog is not
                // invoked, while an OnDismissListener still is.
                dialog.dismiss();
                break;
            case 13:
            case 15:
            case 17:
            case 18:
            case 20:
                dialog.cancel();
                break;

            case 14:
                DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivity", "showAllowNotificationAccessDialog() : cancel");
                dialog.cancel();
                break;

            case 16:
                // Unlike every other branch, this one neither cancels nor dismisses the dialog.
                UhmFwUtil.notifySoftwareUpdate(Application.instance);
                break;

            case 19:
                // Requires Application.coreService and its deviceInfo to be non-null. The flag is
                // stored under the connected device's address before the dialog is dismissed.
                AtticHelper.putValue("fmm_check_notice_lost_device", Boolean.FALSE, Application.coreService.deviceInfo.address, false);
                dialog.dismiss();
                break;

            default:
                dialog.cancel();
                break;
        }
    }
}
