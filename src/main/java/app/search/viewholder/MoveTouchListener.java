package app.search.viewholder;

import android.view.MotionEvent;
import android.view.View;

/**
 * Action 2 is ACTION_MOVE; every other event passes through unconsumed.
 */
public final class MoveTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // consume move events so the switch cannot be dragged
        return motionEvent.getActionMasked() == 2;
    }
}
