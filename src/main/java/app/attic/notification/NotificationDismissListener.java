/*
 * Reacts to the dismissal of the notification access dialog for two possible owners, chosen by
 * kind. In both cases the owner's accessDialog reference is cleared. Only the activity case also
 * turns the all-apps switch off.
 */
package app.attic.notification;

import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    /**
     * A NewNotificationActivity for kind 0 and a NotificationAdapter otherwise; a mismatched kind
     * throws ClassCastException.
     */
    public final Object target;

    public NotificationDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                NewNotificationActivity activity = (NewNotificationActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Log.i("Attic_NotificationActivity", "showAllowNotificationAccessDialog() : onDismiss()");
                // Clearing the reference drops the closed dialog from the owner's accessDialog
                // field.
                activity.accessDialog = null;
                SwitchCompat switchCompat = activity.allAppsSwitch;
                Intrinsics.checkNotNull(switchCompat);
                switchCompat.setChecked(false);
                return;
            }
            default: {
                NotificationAdapter adapter = (NotificationAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Log.i("Attic_NotificationListAdapter", "showAllowNotificationAccessDialog() : onDismiss()");
                adapter.accessDialog = null;
                return;
            }
        }
    }
}
