/*
 * Binds each TipCardItem to an inflated tip_card_item page. The caller sets items and lineCount
 * before the list is shown, and TipIndicator writes selectedIndex as pages settle.
 */
package app.tips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;

import java.util.ArrayList;

import app.ui.adapters.TipCardItem;

/**
 * The pages of the tips card, one per TipCardItem. Every title takes lineCount lines, so all
 * pages are as high as the longest title needs; selectedIndex is the page shown.
 */
public final class TipCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is a raw list; each element is cast to TipCardItem on bind.
     */
    public ArrayList items;
    public int lineCount;
    public int selectedIndex;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tip_card_item, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TipCardItem item = (TipCardItem) items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tip_category)).setText(item.category);
        TextView title = view.findViewById(R.id.tip_title);
        title.setText(item.title);
        // Fixing the line count keeps every page the same height, whatever the length of its
        // title.
        title.setLines(lineCount);
        ImageView icon = view.findViewById(R.id.tip_icon);
        // An iconResId of -1 means no icon. Visibility is set both ways because a recycled view
        // may still show an earlier page's icon.
        icon.setVisibility(item.iconResId == -1 ? View.GONE : View.VISIBLE);
        if (item.iconResId != -1) {
            icon.setImageResource(item.iconResId);
        }
        ((TextView) view.findViewById(R.id.tip_description)).setText(item.description);
        // The cancel text and the action text both get the item's one listener.
        view.findViewById(R.id.text_cancel).setOnClickListener(item.listener);
        view.findViewById(R.id.text_action).setOnClickListener(item.listener);
    }
}
