package app.search2;

import android.widget.RelativeLayout;

import app.recycler.ViewHolder;

/**
 * Keeps the row layout typed as RelativeLayout for direct access.
 */
public final class SearchResultViewHolder extends ViewHolder {
    public final RelativeLayout layout;

    public SearchResultViewHolder(RelativeLayout layout) {
        super(layout);
        this.layout = layout;
    }
}
