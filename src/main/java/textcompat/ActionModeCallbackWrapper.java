/*
 * Forwards each of the four ActionMode.Callback calls unchanged to the wrapped callback and
 * returns its result. It also holds the TextView the callback was made for.
 */
package textcompat;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/** A text selection callback handed on unchanged to the wrapped one, for the TextView it serves. */
public final class ActionModeCallbackWrapper implements ActionMode.Callback {
    public final ActionMode.Callback wrapped;
    public final TextView textView;

    public ActionModeCallbackWrapper(ActionMode.Callback wrapped, TextView textView) {
        this.wrapped = wrapped;
        this.textView = textView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // If the wrapped callback returns false, the action mode is not started.
        return wrapped.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // True tells the system the menu was changed.
        return wrapped.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // True means the wrapped callback handled the tapped item.
        return wrapped.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Called once the selection mode ends.
        wrapped.onDestroyActionMode(mode);
    }
}
