/*
 * Base for list row holders that keeps the row view's Context for subclasses. Each subclass fills
 * its row from an item, a query and a helper in bind.
 */
package app.search.viewholder;

import android.content.Context;
import android.view.View;

import r0.Y_2;

import app.main.RetailSupportHelper;
import app.search2.ItemData;

public abstract class BaseViewHolder extends Y_2 {
    public final Context context;

    public BaseViewHolder(View view) {
        super(view);
        this.context = view.getContext();
    }

    public abstract void bind(ItemData itemData, String query, RetailSupportHelper retailSupportHelper);
}
