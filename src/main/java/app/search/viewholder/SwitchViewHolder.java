/*
 * Holds the views of a result row that has a switch, and fills them in bind from an ItemData and
 * the query. Text, icon and divider are handled as in the plain row. The switch is wired so that a
 * tap goes through SwitchClickListener, drags are absorbed by MoveTouchListener, and its checked
 * state comes from the item's ToggleController when there is one. The controller also receives a
 * UiUpdateCallback bound to this holder, and the row container gets its own click and touch
 * listeners.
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
import com.samsung.accessory.hearablemgr.core.searchable.view.CustomSwitch;
import com.samsung.accessory.hearablemgr.module.home.SuggestionClickListener;

import app.log.DeviceUtils;
import app.main.RetailSupportHelper;
import app.search.CharArrays;
import app.search2.ItemData;
import app.fota.FotaUtils;
import controllers.ToggleController;
import ui.UiUpdateCallback;

public final class SwitchViewHolder extends BaseViewHolder {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final CustomSwitch switchView;
    public final View divider;

    public SwitchViewHolder(View view) {
        super(view);
        DeviceUtils.logSearchInfo("Attic_MainSwitchControlItemViewHolder", "MainSwitchControlItemViewHolder Creation");
        this.container = (LinearLayout) view.findViewById(R.id.item_container);
        this.icon = (ImageView) view.findViewById(R.id.item_icon);
        this.titleText = (TextView) view.findViewById(R.id.item_title);
        this.subtitleText = (TextView) view.findViewById(R.id.item_subtitle);
        this.detailText = (TextView) view.findViewById(R.id.item_detail);
        this.switchView = (CustomSwitch) view.findViewById(R.id.item_switch);
        this.divider = view.findViewById(R.id.item_divider);
    }

    @Override // app.search.viewholder.BaseViewHolder
    public final void bind(ItemData itemData, String query, RetailSupportHelper retailSupportHelper) {
        ToggleController toggleController = itemData.action;
        if (toggleController != null) {
            // Each bind replaces the controller's UI callback with one tied to this holder and
            // this controller.
            toggleController.setOnUIUpdate2(new UiUpdateCallback(this, 8, toggleController));
        }
        int position = getAbsoluteAdapterPosition();
        // hide the divider above the first item
        if (position == 0) {
            // The divider's space is kept.
            this.divider.setVisibility(View.INVISIBLE);
        } else {
            // This is set back because a recycled holder may have been at position 0 before.
            this.divider.setVisibility(View.VISIBLE);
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
            Spanned subtitleSpanned = CharArrays.highlight(context, query, subtitle);
            DeviceUtils.logSearchInfo("Attic_MainSwitchControlItemViewHolder", "onBindViewHolder: highlight is done for position: " + position);
            // 0 is View.VISIBLE, needed because an earlier item bound here may have hidden the
            // subtitle.
            subtitleView.setVisibility(0);
            subtitleView.setText(subtitleSpanned);
        }
        String detail = itemData.detail;
        boolean detailEmpty = TextUtils.isEmpty(detail);
        TextView detailView = this.detailText;
        if (detailEmpty) {
            // 8 is View.GONE.
            detailView.setVisibility(8);
        } else {
            detailView.setVisibility(0);
            detailView.setText(detail);
        }
        boolean iconEmpty = TextUtils.isEmpty(itemData.iconName);
        ImageView imageView = this.icon;
        if (iconEmpty) {
            imageView.setVisibility(8);
        } else {
            imageView.setImageDrawable(FotaUtils.getDrawableByName(context, itemData.iconName));
            imageView.setVisibility(0);
        }
        // The listener is attached before setChecked below, so a state change made there is logged
        // too.
        this.switchView.setOnCheckedChangeListener(new SwitchCheckedListener());
        CustomSwitch customSwitch = this.switchView;
        customSwitch.setClickable(false);
        customSwitch.setOnTouchListener(new MoveTouchListener());
        // The position captured here is the one passed to the controller's action when the switch
        // is tapped.
        customSwitch.setOnClickListener(new SwitchClickListener(this, retailSupportHelper, itemData, position));
        if (toggleController != null) {
            // itemData.action is the same controller that just received the callback, so the
            // checked state comes from it.
            customSwitch.setChecked(itemData.action.getData2());
        } else {
            // Without a controller, the switch keeps whatever checked state the recycled view last
            // had.
            DeviceUtils.logSearchInfo("Attic_MainSwitchControlItemViewHolder", "Title = " + itemData.title + " action is null");
        }
        // SuggestionClickListener with kind 3 handles taps on the row outside the switch.
        SuggestionClickListener suggestionClickListener = new SuggestionClickListener(this, 3, itemData);
        LinearLayout linearLayout = this.container;
        linearLayout.setOnClickListener(suggestionClickListener);
        // Kind 1 takes the other touch branch, which also refreshes the presenter and lets the
        // event through.
        linearLayout.setOnTouchListener(new ItemTouchListener(1, retailSupportHelper));
    }
}
