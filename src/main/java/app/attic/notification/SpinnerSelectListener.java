/*
 * Spinner selection handler for the two notification screens, chosen by kind. Each kind stores the
 * position on the activity, rebuilds the list for it, marks it in the spinner adapter, saves it to
 * device storage and sends an event. Kind 0 serves NewManageNotificationActivity. Any other kind
 * serves NewNotificationActivity and checks that its view and spinner adapter are non-null.
 */
package app.attic.notification;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.activity.BaseActivity;
import app.analytics.AtticHelper;
import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.module.notification.NewManageNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

import kotlin.jvm.internal.Intrinsics;
import logging.LogHelper;

public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    /**
     * Cast by kind to the manage or notification activity; a mismatched kind throws
     * ClassCastException.
     */
    public final BaseActivity host;

    public SpinnerSelectListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    private final void onSpinnerEmpty(AdapterView parent) {

    }

    private final void onSpinnerReset(AdapterView parent) {

    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        BaseActivity aHost = this.host;
        switch (this.kind) {
            case 0: {
                LogHelper.logWithNumber(position, "onItemSelected : ", "Attic_ManageNotificationsActivity");
                NewManageNotificationActivity activity = (NewManageNotificationActivity) aHost;
                // The position is stored before updateList, so RecyclerRefreshObserver sees the
                // new value when checking for position 2.
                activity.spinnerPosition = position;
                activity.updateList(position, false);
                activity.spinnerAdapter.selectedPosition = position;
                // Saved under the same key by both kinds, so both screens share the last selected
                // position.
                AtticHelper.putDeviceInt("current_selected_spinner_position", position);
                AppHelper.sendEventWithDetails("6602", "661", null, AppHelper.encodeIndex(position));
                return;
            }
            default: {
                // Only this kind rejects a null view; kind 0 never reads it.
                Intrinsics.checkNotNullParameter(view, "view");
                Log.i("Attic_NotificationActivity", "onItemSelected : " + position);
                NewNotificationActivity activity = (NewNotificationActivity) aHost;
                activity.spinnerPosition = position;
                activity.updateList(position, false);
                NotificationFilterAdapter adapter = activity.spinnerAdapter;
                // A null spinner adapter throws here, after the list was already updated.
                Intrinsics.checkNotNull(adapter);
                adapter.selectedPosition = position;
                AtticHelper.putDeviceInt("current_selected_spinner_position", position);
                AppHelper.sendEventWithDetails("6602", "661", null, AppHelper.encodeIndex(position));
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // Clearing the selection does nothing for either kind; the last stored position stays.
        int kind = this.kind;
    }
}
