/*
 * Text card holder with the same four fields as the simple and compact holders, each null until
 * its creator assigns it.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

// 카드 텍스트 ViewHolder
public final class CardTextViewHolder extends BaseViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public View actionArea;

    public CardTextViewHolder(View view) {
        super(view);
    }
}
