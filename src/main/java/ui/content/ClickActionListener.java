/*
 * Routes a click to one of two handlers on the target, chosen by a fixed action code given at
 * construction.
 */
package ui.content;

import android.view.View;

import app.delegate.DelegateHolder;

public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final DelegateHolder target;

    public ClickActionListener(DelegateHolder delegateHolder, int i) {
        this.action = i;
        this.target = delegateHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 calls onCancelOrSchedule; every other value, such as 1, calls onConfirm.
        switch (this.action) {
            case 0:
                this.target.onCancelOrSchedule();
                break;
            default:
                this.target.onConfirm();
                break;
        }
    }
}
