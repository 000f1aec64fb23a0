/*
 * Runs one click handler picked by a type code fixed at construction, casting the stored target to
 * whatever that branch needs. Types 9, 11 and 12 call into library-internal types, and every other
 * type treats the target as a dialog holder whose button messages get sent. Both fields are final,
 * so each instance handles one kind of click for its whole life.
 */
package app.callback;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import app.dialog.DialogHolder;
import K3.k_2;
import K3.s_2;
import com.google.android.material.datepicker.i_2;
import com.google.android.material.datepicker.j_2;
import com.google.android.material.internal.NavigationMenuItemView;

/**
 * The branches of SwitchingClickListener.onClick that nothing in the app constructs (types 9, 11, 12
 * and the default): copies of the material library's navigation-menu, calendar and date-picker
 * click handlers and of the dialog button handler, reaching into their internal fields. They stay
 * out of the build; SwitchingClickListener keeps the branches that the app uses.
 */
final class SwitchingClickListenerUnjoined {
    final int type;
    final Object target;

    SwitchingClickListenerUnjoined(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onClick(View v) {
        Message msg = null;
        // Starts true so that only the failed-check path in type 9 has to clear it.
        boolean changed = true;
        switch (type) {
            case 9:
                NavigationMenuItemView itemView = (NavigationMenuItemView) v;

                s_2 presenter = ((s_2) target);
                k_2 mMenu = presenter.m;

                // The flag is raised before the item is passed on and lowered afterwards on both
                // paths, re-reading presenter.m each time.
                if (mMenu != null) {
                    mMenu.n = true;
                }

                m.k_2 item = itemView.getItemData();
                boolean performed = presenter.k.q(item, presenter, 0);

                // presenter.i() runs only when the item exists, is checkable and the call reported
                // true.
                if (item != null && item.isCheckable() && performed) {
                    presenter.m.o(item);
                } else {
                    changed = false;
                }

                k_2 mMenu2 = presenter.m;
                if (mMenu2 != null) {
                    mMenu2.n = false;
                }

                if (changed) {
                    presenter.i();
                }
                break;
            case 11:

                i_2 viewHolderRequiringStoragePermission = (i_2) target;

                int id = viewHolderRequiringStoragePermission.g0;
                // Flips g0 between 1 and 2: for example, 2 leads to R(1); any other value does
                // nothing.
                if (id == 2) {
                    viewHolderRequiringStoragePermission.R(1);
                } else if (id == 1) {
                    viewHolderRequiringStoragePermission.R(2);
                }
                break;
            case 12:
                j_2 selector = (j_2) target;
                @SuppressWarnings("unused") Button button = selector.I0;
                selector.T();
                throw null;

            default:
                DialogHolder holder = (DialogHolder) target;
                if (v == holder.positiveButton && holder.positiveMessage != null) {
                    // Message.obtain copies the stored message, so the template stays reusable for
                    // later clicks.
                    msg = Message.obtain(holder.positiveMessage);
                } else if (v == holder.negativeButton && holder.negativeMessage != null) {
                    msg = Message.obtain(holder.negativeMessage);
                } else if (v == holder.neutralButton && holder.neutralMessage != null) {
                    msg = Message.obtain(holder.neutralMessage);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                // Sent after any button message, whichever button was clicked and even when none
                // matched.
                holder.handler.obtainMessage(1, holder.what).sendToTarget();
        }
    }
}
