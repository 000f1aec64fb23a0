// Kept out of the build: these are copies of the list library's own data observers (a
// viewpager2 adapter helper, kind 2, and RecyclerView's, kind 3 and others), which reach into
// RecyclerView's private fields (its adapter helper, state and layout flags). Nothing creates a
// RecyclerRefreshObserver of those kinds: the app's screens use kinds 0 and 1 only.
package app.attic.notification;

import R.J_2;
import R.b0_2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import r0.C_2;

final class RecyclerRefreshObserverUnjoined extends C_2 {

    public final int kind;
    public final Object target;

    RecyclerRefreshObserverUnjoined(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (kind) {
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
