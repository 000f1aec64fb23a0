/*
 * Carries per-row state for a tip list: the hosting activity, a TipIndicator, a TipCardAdapter, an
 * item list with its count and current index; nothing here assigns these public fields.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

import app.tips.TipCardAdapter;
import app.tips.TipIndicator;

public final class ListItemViewHolder extends BaseViewHolder {
    public static final int STATIC_INIT;
    public Activity activity;
    public TipIndicator itemModel;
    public int itemCount;
    public int currentIndex;
    public TipCardAdapter itemHelper;
    public View itemView;
    public ArrayList itemList;

    static {
        STATIC_INIT = 0;
    }

    public ListItemViewHolder(View itemView) {
        super(itemView);
    }
}
