package app.touchcontrols;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;

import java.util.ArrayList;

import r0.A_2;
import r0.Y_2;

/**
 * The touch-and-hold options of one earbud (side 0 left, 1 right) as a list of radio rows:
 * checkedPosition is the row shown selected, selectedPosition the row last clicked. refresh()
 * rebuilds the rows from the host's current option of that side.
 */
public final class TouchOptionAdapter extends A_2 {
    public final OptionHost host;
    public final int side;
    public final ArrayList<OptionItem> items = new ArrayList<>();
    public int selectedPosition;
    public int checkedPosition;
    /** Tells the list which rows changed. */
    public final Changes i = new Changes();
    private final OptionSource source;

    public TouchOptionAdapter(OptionHost host, int side, OptionSource source) {
        this.host = host;
        this.side = side;
        this.source = source;
        refresh();
    }

    /** Rebuilds the rows and marks the current option's row. */
    public void refresh() {
        items.clear();
        items.addAll(source.options(side));
        int current = source.currentPosition(side);
        for (int position = 0; position < items.size(); position++) {
            items.get(position).selected = position == current;
        }
        checkedPosition = Math.max(0, current);
        selectedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public int c(int position) {
        return side;
    }

    @Override
    public void f(Y_2 holder, int position) {
        OptionViewHolder row = (OptionViewHolder) holder;
        OptionItem item = items.get(position);
        row.titleView.setText(item.label);
        row.radioButton.setChecked(item.selected);
        row.itemView.setEnabled(item.enabled);
        row.radioButton.setEnabled(item.enabled);
        row.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        row.descriptionView.setVisibility(View.GONE);
    }

    @Override
    public Y_2 g(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.touch_option_item, parent, false);
        return new OptionViewHolder(this, view);
    }

    /** The rows' source: the options of a side and the position of the current one. */
    public interface OptionSource {
        ArrayList<OptionItem> options(int side);

        int currentPosition(int side);
    }

    /** c() marks a range of rows changed. */
    public final class Changes {
        public void c(int start, int count) {
            notifyItemRangeChanged(start, count);
        }
    }
}
