/*
 * Dispatches a click on one area of an option row by index. Indexes 0 and 1 select the row through
 * OptionViewHolder.selectOption and record an event. Any other index shows help for the row's text
 * layout.
 */
package app.touchcontrols;

import android.view.View;
import android.widget.LinearLayout;

import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;

public final class RowClickListener implements View.OnClickListener {
    public final OptionViewHolder holder;
    public final int index;

    public RowClickListener(OptionViewHolder optionViewHolder, int i) {
        this.index = i;
        this.holder = optionViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i == 0) {
            OptionViewHolder.selectOption(this.holder);
            // The row click picks the event ID from f (0 gives "2317", anything else "2318"),
            // while the radio button always sends "2318".
            AppHelper.sendEventWithDetails(this.holder.f == 0 ? "2317" : "2318", null, null, null);
        } else if (i == 1) {
            OptionViewHolder.selectOption(this.holder);
            AppHelper.sendEventWithDetails("2318", null, null, null);
        } else {
            OptionViewHolder optionViewHolder = this.holder;
            OptionHost host = optionViewHolder.adapter.host;
            LinearLayout textLayout = optionViewHolder.textLayout;
            int viewType = optionViewHolder.f;
            ((TouchAndHoldActivity) host).showHelpInfo(textLayout, viewType);
        }
    }
}
