/*
 * Logs when the notification access dialog is cancelled and does nothing else.
 */
package app.attic.notification;

import android.content.DialogInterface;
import android.util.Log;

public final class AccessDialogCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Log.i("Attic_NotificationListAdapter", "showAllowNotificationAccessDialog() : onCancel()");
    }
}
