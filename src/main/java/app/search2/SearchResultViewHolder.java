/*
 * View holder whose item view is a RelativeLayout, also kept in layout for direct access.
 */
package app.search2;

import android.widget.RelativeLayout;

import r0.Y_2;

public final class SearchResultViewHolder extends Y_2 {
    public final RelativeLayout layout;

    public SearchResultViewHolder(RelativeLayout layout) {
        super(layout);
        this.layout = layout;
    }
}
