/*
 * View holder for one suggestion text row. It logs its creation, then finds a RelativeLayout and a
 * TextView by numeric resource ids. SuggestionAdapter sets the text with a leading '#' and a click
 * listener on the layout.
 */
package app.search.suggest;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.log.DeviceUtils;

import r0.Y_2;

public final class SuggestionTextHolder extends Y_2 {

    public final RelativeLayout itemLayout;
    public final TextView suggestion_text;

    public SuggestionTextHolder(View view) {
        super(view);
        DeviceUtils.logSearchInfoTagged("Attic_SearchSuggestionAdapter", "ViewHolder: inside");
        this.itemLayout = (RelativeLayout) view.findViewById(2131231100);
        this.suggestion_text = (TextView) view.findViewById(2131231102);
    }
}
