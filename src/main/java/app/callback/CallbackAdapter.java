package app.callback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A deferred step, posted to a handler or view: kind selects what run() does on target.
 * Kind 25 refreshes a list adapter after its items changed.
 */
public final class CallbackAdapter implements Runnable {

    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The about screen's update check, half a second on: its result is shown.
                new MultiCallback(2, target).onCheckFinished();
                return;
            case 25:
                ((RecyclerView.Adapter) target).notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
