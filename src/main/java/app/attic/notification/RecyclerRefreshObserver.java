package app.attic.notification;


import com.samsung.accessory.hearablemgr.module.notification.NewManageNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

import app.log.DeviceUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import r0.C_2;

/**
 * Relays data change callbacks to the target, whose class is chosen by kind. Kind 0 expects a
 * NewManageNotificationActivity, 1 a NewNotificationActivity (the library-observer kinds are in
 * RecyclerRefreshObserverUnjoined).
 */
public final class RecyclerRefreshObserver extends C_2 {

    public final int kind;
    public final Object target;

    public RecyclerRefreshObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0: {
                NewManageNotificationActivity activity = (NewManageNotificationActivity) target;
                // The snapshot is a fresh copy, so later changes to the adapter's list do not show
                // through it.
                ArrayList items = activity.listAdapter.items;
                activity.itemsSnapshot = new ArrayList<>(items);
                if (activity.spinnerPosition == 2) {
                    NotificationAdapter adapter = activity.listAdapter;
                    if (adapter != null) {
                        // isRefreshing brackets the call, so code that reads the flag can tell
                        // this automatic update from a user tap. If no items are checked and the
                        // total is also 0, the switch ends up checked.
                        activity.isRefreshing = true;
                        activity.setSelectAllChecked(adapter.getCheckedCount() == activity.listAdapter.getTotalCount());
                        activity.isRefreshing = false;
                    }
                }
                return;
            }
            case 1: {
                NewNotificationActivity activity = (NewNotificationActivity) target;
                NotificationAdapter adapter = activity.adapter;
                Intrinsics.checkNotNull(adapter);
                ArrayList items = adapter.items;
                activity.appList = new ArrayList<>(items);
                if (activity.spinnerPosition == 2) {
                    NotificationAdapter current = activity.adapter;
                    if (current != null) {
                        // isReady makes SelectAllCheckListener kind 0 return at once, so syncing
                        // the master switch here never enables or disables apps. It compares
                        // against enabledCount, not the adapter total; with 0 of 0 checked the switch
                        // is turned on.
                        activity.isReady = true;
                        DeviceUtils.logDebugOrInfo("Attic_NotificationActivity", "refreshList " + current.getCheckedCount() + " / " + activity.enabledCount);
                        NotificationAdapter latest = activity.adapter;
                        Intrinsics.checkNotNull(latest);
                        activity.setMasterSwitchChecked(latest.getCheckedCount() == activity.enabledCount);
                        activity.isReady = false;
                    }
                }
                return;
            }
            default:
                // The other kinds are RecyclerRefreshObserverUnjoined's.
                return;
        }
    }

}
