/*
 * Lets a dialog be closed with the back key: onKey dismisses the dialog and reports the event as
 * handled only for KEYCODE_BACK, returning false for every other key so normal key handling
 * continues.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Dismisses the dialog when the back key is pressed. All modes behave the same.
 */
public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {

    /**
     * The legal consent dialogs pass 0 or 1; no value changes the outcome.
     */
    public final int mode;

    public DismissOnBackKeyListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (this.mode) {
            case 0: {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    handled = true;
                }
                return handled;
            }
            case 1: {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    handled = true;
                }
                return handled;
            }
            default: {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    handled = true;
                }
                return handled;
            }
        }
    }
}
