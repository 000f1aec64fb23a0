/*
 * Button handler for dialogs on the notification screen, chosen by kind. Kind 0 dismisses the
 * activity's pending dialog; SelectAllCheckListener uses it as the dismiss button of the
 * ignore-reply dialog. Kind 1 is the OK button of the notification access dialog: it stores two
 * permission flags, marks access as requested and opens the system listener settings. Any other
 * kind is that dialog's cancel button and turns the all-apps switch off.
 */
package app.attic.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.widget.SwitchCompat;

import app.analytics.AtticHelper;

import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final NewNotificationActivity activity;

    public NotificationDialogListener(NewNotificationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Dismisses the dialog held in the activity field, not the dialogInterface passed
                // in; a null field throws.
                f.f_2 pendingDialog = this.activity.pendingDialog;
                Intrinsics.checkNotNull(pendingDialog);
                pendingDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Log.i("Attic_NotificationActivity", "showAllowNotificationAccessDialog() : OK");
                // Both flags are set to true here. SelectAllCheckListener sets the second one to
                // false before it requests permissions.
                AtticHelper.putDeviceBoolean("request_permission_select_all_app", true);
                AtticHelper.putDeviceBoolean("request_permission_from_setting", true);
                dialogInterface.dismiss();
                // Set before the settings page is launched, so the flag is set even if the launch
                // fails.
                this.activity.notificationAccessRequested = true;
                Log.i("Attic_NotificationActivity", "startNotificationListenerSettings()");
                try {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    // If no activity handles the
                    // action, the exception is logged and the click ends quietly.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                    return;
                } catch (Exception exc) {
                    Log.e("Attic_NotificationActivity", "startNotificationListenerSettings() : Exception : " + exc);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Log.i("Attic_NotificationActivity", "showAllowNotificationAccessDialog() : cancel");
                SwitchCompat switchCompat = this.activity.allAppsSwitch;
                Intrinsics.checkNotNull(switchCompat);
                // Cancelling leaves the all-apps switch off, since access was not granted.
                switchCompat.setChecked(false);
                dialogInterface.dismiss();
                return;
        }
    }
}
