/*
 * Shows search suggestions as at most six rows. The first five positions get row type 1001 and
 * position 5 gets type 1004. g builds a holder from that type, and f fills it from items at the
 * same position: text rows show the keyword with a leading '#', and the button row gets its
 * description and click handler. f reads items and context with no null check, so both must be set
 * before any row is bound.
 */
package app.search.suggest;

import app.click.ClickAction;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.log.DeviceUtils;
import model.SuggestionItem;
import app.search3.SearchSuggestionsViewModel;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.SuggestionClickListener;

import fota.selector.ActionSelectors;

import java.util.ArrayList;

import r0.A_2;
import r0.Y_2;

public final class SuggestionAdapter extends A_2 {
    public SearchSuggestionsViewModel listener;
    public ArrayList items;
    public Context context;

    @Override
    public final int a() {
        // Caps the count at six. With 8 items it returns 6, and with 3 it returns 3, so position
        // 5, the button row, exists only when there are at least six items.
        return Math.min(this.items.size(), 6);
    }

    @Override
    public final int c(int i) {
        // The null check comes before indexing, and -1 is returned in place of a row type.
        if (this.items == null) {
            DeviceUtils.logSearchError("Attic_SearchSuggestionAdapter", "inside viewtype but list is null");
            return -1;
        }
        ((SuggestionItem)items.get(i)).getClass();
        // The first five rows are suggestions, the sixth is the "see all" button
        return i < 5 ? 1001 : 1004;
    }

    @Override
    public final void f(Y_2 holder, int i) {
        // The keyword is read for every position, including the button row, so items must hold at
        // least i+1 entries for any position that is bound.
        String str = ((SuggestionItem)this.items.get(i)).keyword;
        if (holder instanceof SuggestionTextHolder) {
            SuggestionTextHolder suggestionTextHolder = (SuggestionTextHolder) holder;
            suggestionTextHolder.suggestion_text.setText("#" + str);
            // The listener is given this adapter, code 2 and the raw keyword, without the '#'
            // prefix shown on screen.
            suggestionTextHolder.itemLayout.setOnClickListener(new SuggestionClickListener(this, 2, str));
        } else if (holder instanceof MainItemHolder){
            MainItemHolder mainItemHolder = (MainItemHolder) holder;
            View view = mainItemHolder.buttonLayout;
            // The button row shows no keyword. It gets the common_see_all string as its content
            // description and a ClickAction with code 13 and this adapter.
            view.setContentDescription(context.getResources().getString(R.string.common_see_all));
            view.setOnClickListener(new ClickAction(13,this));
        }
    }

    @Override
    public final Y_2 g(RecyclerView parent, int viewType) {
        View inflated;
        DeviceUtils.logSearchInfoTagged("Attic_SearchSuggestionAdapter", "onCreateViewHolder: inside");
        // Only 1001 yields a text row. 1004 and any other value, including -1 from a null list,
        // fall through to the button layout.
        if (viewType == 1001) {
            inflated = ActionSelectors.inflateItemView(parent, R.layout.search_suggestion_item, parent, false);
            return new SuggestionTextHolder(inflated);
        }
        inflated = ActionSelectors.inflateItemView(parent, R.layout.search_suggestion_button_item, parent, false);
        return new MainItemHolder(inflated);
    }
}
