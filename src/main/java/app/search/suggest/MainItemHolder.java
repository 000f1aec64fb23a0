/*
 * View holder for the suggestion list's button row. It logs its creation under the adapter's tag
 * and keeps the inflated view's button_layout, cast to RelativeLayout, so the adapter can set its
 * description and click handler.
 */
package app.search.suggest;

import android.view.View;
import android.widget.RelativeLayout;

import app.log.DeviceUtils;

import com.samsung.accessory.hearablemgr.R;

import r0.Y_2;

public final class MainItemHolder extends Y_2 {

    public final RelativeLayout buttonLayout;

    public MainItemHolder(View view) {
        super(view);
        DeviceUtils.logSearchInfoTagged("Attic_SearchSuggestionAdapter", "MainItemViewHolder Creation");
        this.buttonLayout = (RelativeLayout) view.findViewById(R.id.button_layout);
    }
}
