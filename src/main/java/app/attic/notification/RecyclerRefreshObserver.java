package app.attic.notification;

import R.J_2;
import R.b0_2;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.module.notification.NewManageNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

import app.log.DeviceUtils;

import java.util.ArrayList;
import java.util.WeakHashMap;

import r0.C_2;

/**
 * Relays data change callbacks to the target, whose class is chosen by kind. Kind 0 expects a
 * NewManageNotificationActivity, 1 a NewNotificationActivity, 2 the viewpager2 adapter helper and
 * 3 a RecyclerView.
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
                R7.c.c(adapter);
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
                        R7.c.c(latest);
                        activity.setMasterSwitchChecked(latest.getCheckedCount() == activity.enabledCount);
                        activity.isReady = false;
                    }
                }
                return;
            }
            // Kind 2 reacts the same way to every callback here by calling b(true) on the target.
            case 2:
                ((androidx.viewpager2.adapter.b_2) target).b(true);
                return;
            default: {
                // The whole data set changed: mark the structure as changed and relayout.
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.m(null);
                recyclerView.n0.f = true;
                recyclerView.o0(true);
                if (!recyclerView.m.i()) {
                    recyclerView.requestLayout();
                }
                return;
            }
        }
    }

    @Override
    public void b() {
        // Only kind 2 handles this callback, and it does so by repeating a().
        if (this.kind != 2) return;
        a();
    }

    @Override
    public void c(int index, int count) {
        switch (kind) {
            default:
                super.c(index, count);
                return;
            case 2:
                a();
                return;
            case 3:
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.m(null);
                N4.a_2 helper = recyclerView.m;
                // A count below 1 records nothing and schedules no layout.
                if (count < 1) {
                    return;
                }
                ArrayList list = (ArrayList) helper.k;
                list.add(helper.j(null, 4, index, count));
                helper.i |= 4;
                // Only the first pending update schedules a layout pass.
                if (list.size() != 1) return;
                scheduleLayout();
                return;
        }
    }

    @Override
    public void d(int index) {
        switch (kind) {
            case 2:
                a();
                return;
            case 3:
                RecyclerView recyclerView = (RecyclerView) target;
                recyclerView.m(null);
                N4.a_2 helper = recyclerView.m;
                // Records exactly one position, unlike c, which records a range.
                int count = 1;
                ArrayList list = (ArrayList) helper.k;
                list.add(helper.j(null, 1, index, count));
                helper.i |= 1;
                if (list.size() != 1) return;
                scheduleLayout();
                return;
            default:
                return;
        }
    }

    public void scheduleLayout() {
        boolean postOnAnimation = RecyclerView.A2;
        RecyclerView recyclerView = (RecyclerView) target;
        // Posting on the animation frame is used only when the static switch and both view flags
        // are set. Otherwise the view is flagged and a plain layout request is made.
        if (postOnAnimation && recyclerView.B && recyclerView.A) {
            WeakHashMap map = b0_2.a;
            J_2.m(recyclerView, recyclerView.q);
            return;
        }
        recyclerView.I = true;
        recyclerView.requestLayout();
    }
}
