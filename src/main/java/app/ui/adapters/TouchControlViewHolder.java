/*
 * Declares the same six view fields as IconTextViewHolder; the constructor only passes the row
 * view to BaseViewHolder.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TouchControlViewHolder extends BaseViewHolder {
    public View dividerView;
    public TextView textView;
    public View iconContainer;
    public ImageView imageView;
    public TextView valueText;
    public TextView textView2;

    public TouchControlViewHolder(View itemView) {
        super(itemView);
    }
}
