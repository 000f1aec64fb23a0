/*
 * Debounces clicks for all subclasses at once. The flag and handler are static, so a click on any
 * such listener blocks every other one for 500 ms. Subclasses put their action in onSingleClick.
 */
package ui.view;

import android.os.Handler;
import android.util.Log;
import android.view.View;

abstract public class SingleClickListener implements View.OnClickListener, links.LinkAction {
    public static Boolean clickBlocked = false;
    /**
     * new Handler() binds to the Looper of the thread that first loads this class, so that thread
     * must have a Looper.
     */
    public static final Handler handler = new Handler();
    public static final Runnable unblockRunnable = () -> clickBlocked = false;

    public abstract void onSingleClick(View view);

    // Ignores further clicks until the unblock task runs 500 ms later
    @Override
    public final void onClick(View view) {
        if (clickBlocked) {
            Log.w("Attic_OnSingleClickListener", "Blocked");
            return;
        }
        // The unblock task is posted before onSingleClick runs, so the flag is still cleared if
        // onSingleClick throws.
        clickBlocked = true;
        handler.postDelayed(unblockRunnable, 500L);
        onSingleClick(view);
    }
}
