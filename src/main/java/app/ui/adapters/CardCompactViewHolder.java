/*
 * Compact card holder whose title, subtitle, detail and action views start null until the creator
 * assigns them.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

public final class CardCompactViewHolder extends BaseViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public View actionArea;

    public CardCompactViewHolder(View view) {
        super(view);
    }
}
