/*
 * Observer for search screen values; its type picks one of three reactions in u. Type 0 receives a
 * list, replaces the suggestion adapter's items with it and shows the suggestion list. Type 1
 * opens the all-suggestions screen through the activity's launcher when it receives true. Any
 * other type hides the keyboard and, on true, runs search action 102 with the view model's
 * selected query.
 */
package app.search2;

import android.content.Intent;

import androidx.lifecycle.A_2;
import androidx.lifecycle.z_2;

import app.log.DeviceUtils;
import app.search.suggest.SuggestionAdapter;
import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.core.searchable.view.tags.SearchAllSuggestionActivity;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultObserver implements A_2 {
    public final SearchResultActivity activity;
    public final int type;

    public SearchResultObserver(SearchResultActivity searchResultActivity, int i) {
        this.type = i;
        this.activity = searchResultActivity;
    }

    @Override // androidx.lifecycle.A_2
    public final void u(Object obj) {
        switch (this.type) {
            case 0:
                // The adapter's list is cleared and refilled in place, then notifyDataSetChanged
                // redraws it; setVisibility(0) is View.VISIBLE.
                List list = (List) obj;
                SearchResultActivity searchResultActivity2 = this.activity;
                DeviceUtils.logSearchError("Attic_SearchResultActivity", "savedSuggestionItems size :  " + list.size());
                searchResultActivity2.suggestionRecyclerView.setVisibility(0);
                SuggestionAdapter suggestionAdapter = searchResultActivity2.suggestionAdapter;
                ArrayList item = suggestionAdapter.items;
                item.clear();
                item.addAll(list);
                suggestionAdapter.notifyDataSetChanged();
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                SearchResultActivity searchResultActivity4 = this.activity;
                // A null or false value does nothing, so the screen opens only on an explicit
                // true.
                if (bool != null && bool.booleanValue()) {
                    Intent intent = new Intent(searchResultActivity4, (Class<?>) SearchAllSuggestionActivity.class);
                    searchResultActivity4.suggestionLauncher.launch(intent);
                    AppHelper.sendEventWithDetails("SRCH0106", "SRCH01", null, null);
                }
                break;
            default:
                Boolean bool2 = (Boolean) obj;
                SearchResultActivity searchResultActivity6 = this.activity;
                searchResultActivity6.hideKeyboard();
                if (bool2 != null && bool2.booleanValue()) {
                    Object obj2 = searchResultActivity6.viewModel.selectedQuery.e;
                    // A field value equal to z_2.k is replaced with null before the String cast,
                    // so that object is never passed to handleSearchAction.
                    if (obj2 == z_2.k) {
                        obj2 = null;
                    }
                    searchResultActivity6.handleSearchAction(102, (String) obj2);
                }
                break;
        }
    }
}
