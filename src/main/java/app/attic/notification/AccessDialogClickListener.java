/*
 * Handles both buttons of the notification access dialog owned by a NotificationAdapter. The kind
 * chosen at construction selects the button. Either button turns the adapter's access switch off
 * and cancels the dialog. Only kind 0 then goes on to open the system notification listener
 * settings.
 */
package app.attic.notification;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class AccessDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * 0 for the OK button, which also opens the settings; any other value for the cancel button.
     */
    public final int kind;
    public final NotificationAdapter owner;

    public AccessDialogClickListener(NotificationAdapter notificationAdapter, int n) {
        this.kind = n;
        this.owner = notificationAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NotificationAdapter targetAdapter = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(targetAdapter, "this$0");
                Log.i("Attic_NotificationListAdapter", "showAllowNotificationAccessDialog() : OK");
                // The switch is turned off even on OK, so it stays off unless access is actually
                // granted in settings.
                targetAdapter.getAccessSwitch().setChecked(false);
                dialogInterface.cancel();
                Log.i("Attic_NotificationListAdapter", "startNotificationListenerSettings()");
                try {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    intent.addFlags(268435456);
                    targetAdapter.context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Log.e("Attic_NotificationListAdapter", "startNotificationListenerSettings() : Exception : " + e);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(targetAdapter, "this$0");
                Log.i("Attic_NotificationListAdapter", "showAllowNotificationAccessDialog() : cancel");
                targetAdapter.getAccessSwitch().setChecked(false);
                dialogInterface.cancel();
                return;
        }
    }
}
