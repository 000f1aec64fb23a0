/*
 * Forwards a plain view click to its HomeMenuItem's item-click listener, so each row view acts
 * like an AdapterView item click.
 */
package app.galteto.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public final class ProxyClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final int position;
    public final HomeMenuItem parent;
    public final View view;

    public ProxyClickListener(HomeMenuItem homeMenuItem, ViewGroup viewGroup, View view, int position) {
        this.parent = homeMenuItem;
        this.container = viewGroup;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HomeMenuItem homeMenuItem = this.parent;
        AdapterView.OnItemClickListener onItemClickListener = homeMenuItem.onItemClickListener;
        // The listener is read at click time, so one set after construction still works; a null
        // listener makes the click a no-op.
        if (onItemClickListener != null) {
            AdapterView adapterView = (AdapterView) this.container;
            View view2 = this.view;
            int position = this.position;
            // The container must be an AdapterView for the cast; the position is passed as both
            // position and id.
            onItemClickListener.onItemClick(adapterView, view2, position, position);
        }
    }
}
