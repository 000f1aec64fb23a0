/*
 * Holds one list row's divider, icon container, icon image and three text views; the constructor
 * only passes the row view upward.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextViewHolder extends BaseViewHolder {
    public View dividerView;
    public TextView textView;
    public View iconContainer;
    public ImageView imageView;
    public TextView valueText;
    public TextView textView2;

    public IconTextViewHolder(View itemView) {
        super(itemView);
    }
}
