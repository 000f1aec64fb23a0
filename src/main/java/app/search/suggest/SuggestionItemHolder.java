/*
 * View holder for one suggestion row of SearchSuggestionAdapter. It keeps the adapter, looks up
 * the item layout, the suggestion text and a line view by id, and records the adapter's last index
 * for later use.
 */
package app.search.suggest;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.SearchSuggestionAdapter;

import r0.Y_2;

public final class SuggestionItemHolder extends Y_2 {
    public final SearchSuggestionAdapter model;

    public final RelativeLayout itemLayout;
    public final TextView suggestionText;

    public final View lineView;

    // Position of the last item in the adapter
    public final int lastIndex;

    public SuggestionItemHolder(SearchSuggestionAdapter searchSuggestionAdapter, View view) {
        super(view);
        this.model = searchSuggestionAdapter;
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.suggestion_item_layout);
        this.suggestionText = (TextView) view.findViewById(R.id.suggestion_text);
        this.lineView = view.findViewById(R.id.line_layout);
        // Computed once, when the holder is built, so later changes to the list are not reflected.
        // An empty list gives -1.
        this.lastIndex = searchSuggestionAdapter.items.size() - 1;
    }
}
