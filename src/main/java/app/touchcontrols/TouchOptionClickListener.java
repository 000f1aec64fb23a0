/*
 * Forwards a click to one of the activity's three checkboxes with performClick, which runs the
 * checkbox's own click handling as if it were tapped.
 */
package app.touchcontrols;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;

public final class TouchOptionClickListener implements View.OnClickListener {
    public final TouchAndHoldActivity activity;
    public final int index;

    public TouchOptionClickListener(TouchAndHoldActivity touchAndHoldActivity, int i) {
        this.index = i;
        this.activity = touchAndHoldActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            this.activity.checkBox1.performClick();
        } else if (i != 1) {
            this.activity.checkBox3.performClick();
        } else {
            this.activity.checkBox2.performClick();
        }
    }
}
