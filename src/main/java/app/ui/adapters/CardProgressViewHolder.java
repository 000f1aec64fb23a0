/*
 * Card holder with title, subtitle and detail texts, a divider, an action area and a progress bar;
 * every field starts null until the creator assigns it.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;

// 프로그레스바 포함 카드 ViewHolder
public final class CardProgressViewHolder extends BaseViewHolder {
    public View actionArea;
    public TextView titleText;
    public View dividerView;
    public SeslProgressBar progressBar;
    public TextView subtitleText;
    public TextView detailText;

    public CardProgressViewHolder(View view) {
        super(view);
    }
}
