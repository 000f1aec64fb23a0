package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closing a dialog that a screen can't go on without (kind 1: the adult verification error
 * dialog) closes the screen too, whichever way the dialog was closed.
 */
public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public final int kind;

    public ActivityDismissListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 1 && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
