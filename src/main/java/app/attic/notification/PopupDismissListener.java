/*
 * Runs when a popup window is dismissed, with the target type chosen by kind. Kind 0 clears the
 * detail activity's dropdownPopup field.
 */
package app.attic.notification;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final int kind;
    public final Object target;

    public PopupDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (kind) {
            // Clearing the reference drops the closed popup from the activity's dropdownPopup
            // field.
            case 0:
                ((DetailPopupClickListener) this.target).activity.dropdownPopup = null;
                return;
            default:
                ((m.s_2) this.target).c();
                return;
        }
    }
}
