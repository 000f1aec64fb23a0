/*
 * Noise card holder for header, root, icon, status text and footer views; the constructor sets
 * none, so each starts null.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardNoiseViewHolder extends BaseViewHolder {
    public View headerView;
    public View rootView;
    public ImageView iconImage;
    public TextView statusText;
    public View footerView;

    public CardNoiseViewHolder(View view) {
        super(view);
    }
}
