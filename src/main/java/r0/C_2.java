package r0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The code's short name for the list library's RecyclerView.AdapterDataObserver: a() the whole
 * data set changed, b() the state restoration policy changed, c(start, count) a range changed and
 * d(start) items were inserted at start.
 */
public abstract class C_2 extends RecyclerView.AdapterDataObserver {

    public void a() {
    }

    public void b() {
    }

    public void c(int positionStart, int itemCount) {
    }

    public void d(int positionStart) {
    }

    @Override
    public final void onChanged() {
        a();
    }

    @Override
    public final void onStateRestorationPolicyChanged() {
        b();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        c(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        d(positionStart);
    }
}
