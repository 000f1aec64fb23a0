/*
 * Click handler for three controls of the notification screen, chosen by kind. Kind 0 flips the
 * all-apps switch, kind 1 flips the lock screen switch, and any other kind hides the search
 * container and sends an event.
 */
package app.attic.notification;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationClickListener implements View.OnClickListener {

    public final int kind;
    public final NewNotificationActivity activity;

    public NotificationClickListener(NewNotificationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                CompoundButton button = this.activity.allAppsSwitch;
                Intrinsics.checkNotNull(button);
                // Goes through setMasterSwitchChecked rather than setting the button directly; the
                // new value is the opposite of the switch's current state.
                this.activity.setMasterSwitchChecked(!button.isChecked());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Log.i("Attic_NotificationActivity", "mIgnoreEnablePanel.onClick");
                CompoundButton button2 = this.activity.lockScreenSwitch;
                Intrinsics.checkNotNull(button2);
                // The state is read before writing so the switch is set to its opposite.
                boolean zIsChecked = button2.isChecked();
                SwitchCompat switchCompat = this.activity.lockScreenSwitch;
                Intrinsics.checkNotNull(switchCompat);
                switchCompat.setChecked(!zIsChecked);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Log.i("Attic_NotificationActivity", "OnSearchClickListener()");
                View view2 = this.activity.searchContainer;
                Intrinsics.checkNotNull(view2);
                // The search container is removed from layout, not just hidden.
                view2.setVisibility(View.GONE);
                // Sent only for the search click; the other kinds send no event.
                AppHelper.sendEventWithDetails("6679", "660", null, null);
                return;
        }
    }
}
