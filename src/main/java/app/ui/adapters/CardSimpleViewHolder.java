/*
 * Basic card holder for title, subtitle and detail texts and an action area, all null until
 * assigned after construction.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

// 기본 카드 ViewHolder
public final class CardSimpleViewHolder extends BaseViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public View actionArea;

    public CardSimpleViewHolder(View view) {
        super(view);
    }
}
