/*
 * Handles a dialog's confirm button for four screens chosen by type. Each branch casts target to
 * the type it expects, so a mismatched target throws ClassCastException on click. Type 0 saves the
 * rename, type 1 opens notification access settings, type 2 closes the setup finish screen, and
 * any other type confirms a re-agree prompt.
 */
package app.dispatch;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

import app.analytics.AtticHelper;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.request.BaseRequest;

import reagree.ReAgreeCallback;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogButtonListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                AboutEarbudsActivity aboutEarbudsActivity = (AboutEarbudsActivity) this.target;
                // deviceName is taken from the field before applyDeviceName runs. The validated
                // form built on the next line is only logged, not stored.
                aboutEarbudsActivity.deviceName = aboutEarbudsActivity.nameEditText.getText().toString();
                String lastBtAddress = UhmFwUtil.getLastBtAddress();
                DeviceUtils.logDebugOrInfo("Attic_AboutEarbudsActivity", "editDialog() : rename : " + BaseRequest.forAddress(lastBtAddress).validate(aboutEarbudsActivity.deviceName));
                aboutEarbudsActivity.applyDeviceName();
                dialogInterface.cancel();
                return;
            case 1:
                DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivity", "showAllowNotificationAccessDialog() : OK");
                dialogInterface.dismiss();
                Context context = (TermsAndConditionsActivity) this.target;
                DeviceUtils.logDebugOrInfo("Attic_TermsAndConditionsActivity", "startNotificationListenerSettings()");
                try {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    // NEW_TASK lets the settings screen start from a plain Context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The flag is saved before startActivity, so it stays set even if the launch
                    // throws. Such a failure is only logged.
                    AtticHelper.putDeviceBoolean("request_permission_notification_access_dialog", Boolean.TRUE);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Log.e("Attic_TermsAndConditionsActivity", "startNotificationListenerSettings() : Exception : " + e);
                }
                return;
            case 2:
                ((YouAreAllSetActivity) this.target).finish();
                dialogInterface.dismiss();
                return;
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("mOnClickOK.onClick()");
                Log.d("Attic_ReAgreeingDialog", sb.toString());
                ((ReAgreeCallback) this.target).onConfirm();
                dialogInterface.dismiss();
                return;
        }
    }
}
