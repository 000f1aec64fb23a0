/*
 * Holds a row's divider, label, value text and value summary; the constructor only passes the row
 * on.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

public final class SimpleTextViewHolder extends BaseViewHolder {
    public View dividerView;
    public TextView textView;
    public TextView valueText;
    public TextView valueTextSummary;

    public SimpleTextViewHolder(View itemView) {
        super(itemView);
    }
}
