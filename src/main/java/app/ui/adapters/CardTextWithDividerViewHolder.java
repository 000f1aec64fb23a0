/*
 * Text card holder that adds a divider view to the title, subtitle, detail and action fields; none
 * are set at construction.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

public final class CardTextWithDividerViewHolder extends BaseViewHolder {
    public View actionArea;
    public TextView titleText;
    public View dividerView;
    public TextView subtitleText;
    public TextView detailText;

    public CardTextWithDividerViewHolder(View view) {
        super(view);
    }
}
