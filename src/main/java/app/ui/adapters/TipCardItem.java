package app.ui.adapters;

import android.view.View;

/**
 * One tip of the home screen's tips card: its title, icon (-1 for none), category and text, and
 * the listener of its cancel and action buttons.
 */
public final class TipCardItem {
    public final String title;
    public final int iconResId;
    public final String category;
    public final String description;
    public final View.OnClickListener listener;

    public TipCardItem(String title, int iconResId, String category, String description, View.OnClickListener listener) {
        this.title = title;
        this.iconResId = iconResId;
        this.category = category;
        this.description = description;
        this.listener = listener;
    }
}
