/*
 * Holds one item view, set once at construction.
 */
package app.search2;

import android.view.View;

public final class ViewHolderItem {
    public final View itemView;

    public ViewHolderItem(View view) {
        this.itemView = view;
    }
}
