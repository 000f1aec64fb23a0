/*
 * Holds the views of a plain result row and fills them in bind from an ItemData and the current
 * query. The title is always shown after passing through CharArrays.highlight with the query. The
 * subtitle, detail and icon are each removed with GONE when their text is empty. Because holders
 * are recycled, each branch sets visibility in both directions, and every bind installs fresh
 * listeners tied to the current item.
 */
package app.search.viewholder;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;

import app.log.DeviceUtils;
import app.main.RetailSupportHelper;
import app.search.CharArrays;
import app.search2.ItemData;
import app.fota.FotaUtils;

public final class MainItemViewHolder extends BaseViewHolder {
    public final TextView detailText;
    public final View divider;
    public final ImageView icon;
    public final LinearLayout container;
    public final TextView subtitleText;
    public final TextView titleText;

    public MainItemViewHolder(View view) {
        super(view);
        DeviceUtils.logSearchInfo("Attic_MainItemViewHolder", "MainItemViewHolder Creation");
        this.container = (LinearLayout) view.findViewById(R.id.item_container);
        this.icon = (ImageView) view.findViewById(R.id.item_icon);
        this.titleText = (TextView) view.findViewById(R.id.item_title);
        this.subtitleText = (TextView) view.findViewById(R.id.item_subtitle);
        this.detailText = (TextView) view.findViewById(R.id.item_detail);
        this.divider = view.findViewById(R.id.item_divider);
    }

    @Override // app.search.viewholder.BaseViewHolder
    public final void bind(ItemData itemData, String query, RetailSupportHelper retailSupportHelper) {
        // The adapter position is read at bind time and also goes into the subtitle log line.
        int position = getAbsoluteAdapterPosition();
        View view = this.divider;
        // hide the divider above the first item
        if (position == 0) {
            // Hidden but still taking its space, unlike GONE.
            view.setVisibility(View.INVISIBLE);
        } else {
            // This is set back explicitly because a recycled holder may have sat at position 0
            // before.
            view.setVisibility(View.VISIBLE);
        }
        String title = itemData.title;
        Context context = this.context;
        Spanned titleSpanned = CharArrays.highlight(context, query, title);
        TextView titleView = this.titleText;
        titleView.setText(titleSpanned);
        String subtitle = itemData.subtitle;
        boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
        TextView subtitleView = this.subtitleText;
        if (subtitleEmpty) {
            // A null or empty subtitle takes no space.
            subtitleView.setVisibility(View.GONE);
        } else {
            // Only the title and subtitle are highlighted, and the detail below is set as plain
            // text.
            Spanned subtitleSpanned = CharArrays.highlight(context, query, subtitle);
            DeviceUtils.logSearchInfo("Attic_MainItemViewHolder", "onBindViewHolder: highlight is done for position: " + position);
            // 0 is View.VISIBLE, set every time because an earlier item may have hidden the
            // subtitle.
            subtitleView.setVisibility(0);
            subtitleView.setText(subtitleSpanned);
        }
        String detail = itemData.detail;
        boolean detailEmpty = TextUtils.isEmpty(detail);
        TextView detailView = this.detailText;
        if (detailEmpty) {
            // 8 is View.GONE, so an empty detail removes the line entirely.
            detailView.setVisibility(8);
        } else {
            detailView.setVisibility(0);
            detailView.setText(detail);
        }
        // A drawable is fetched by name only when a name is given, and otherwise the image view is
        // removed with GONE.
        boolean iconEmpty = TextUtils.isEmpty(itemData.iconName);
        ImageView imageView = this.icon;
        if (iconEmpty) {
            imageView.setVisibility(8);
        } else {
            imageView.setImageDrawable(FotaUtils.getDrawableByName(context, itemData.iconName));
            imageView.setVisibility(0);
        }
        // New listeners are created on each bind to capture this item, so a recycled holder does
        // not act on its previous item.
        MainItemClickListener mainItemClickListener = new MainItemClickListener(this, retailSupportHelper, itemData);
        LinearLayout linearLayout = this.container;
        linearLayout.setOnClickListener(mainItemClickListener);
        // The touch listener returns false, so the click listener above still fires.
        linearLayout.setOnTouchListener(new ItemTouchListener(0, retailSupportHelper));
    }
}
