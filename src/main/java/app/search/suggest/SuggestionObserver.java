/*
 * Handles values passed to u for the all-suggestions screen, and action, set at construction,
 * fixes the branch. Action 0 takes a List and replaces the adapter's items in place. Action 1
 * takes a Boolean and, when it is non-null, passes a new action-2 instance to the view model's
 * selectedQuery. Action 2 takes the query String and closes the activity with a result that
 * carries it. All of these instances share the same activity.
 */
package app.search.suggest;

import android.content.Intent;

import androidx.lifecycle.A_2;

import app.log.DeviceUtils;
import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.core.searchable.view.tags.SearchAllSuggestionActivity;
import com.samsung.accessory.hearablemgr.module.home.SearchSuggestionAdapter;

import java.util.List;

public final class SuggestionObserver implements A_2 {

    // 0: suggestion list, 1: query selected, otherwise: selected query text
    public final int action;

    public final SearchAllSuggestionActivity activity;

    /**
     * caseValue selects the branch in u, and any value other than 0 or 1 behaves as action 2.
     */
    public SuggestionObserver(SearchAllSuggestionActivity activity, int caseValue) {
        this.action = caseValue;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.A_2
    public final void u(Object suggestions) {
        SearchAllSuggestionActivity activity = this.activity;

        switch (this.action) {
            case 0:
                // The cast assumes the action-0 source hands over a List; any other type throws
                // ClassCastException.
                List list = (List) suggestions;
                int defaultMode = SearchAllSuggestionActivity.DEFAULT_MODE;

                activity.getClass();
                DeviceUtils.logSearchInfo(activity.logTag, "observeViewModel: observe suggestions: " + list.size());

                // Get the suggestion adapter instance from the activity
                SearchSuggestionAdapter suggestionAdapter = activity.suggestionAdapter;

                // Get the list of items in the adapter
                Object items = suggestionAdapter.items;

                // Clear the list of items
                ((List) items).clear();

                // Add all the items from the provided list to the adapter's item list
                ((List) items).addAll(list);

                // Refresh the adapter to reflect the changes
                suggestionAdapter.d();
                return;

            case 1:
                // The Boolean is only tested for null, so both true and false lead to the
                // registration below.
                Boolean selectionStatus = (Boolean) suggestions;

                DeviceUtils.logSearchInfo(activity.logTag, "observeViewModel: observe query is selected");

                if (selectionStatus != null) {
                    activity.viewModel.selectedQuery.d(activity, new SuggestionObserver(activity, 2));
                }
                return;

            default:
                String str = (String) suggestions;
                // A null query does nothing and leaves the activity open.
                if (str != null) {
                    String logTag = activity.logTag;
                    DeviceUtils.logSearchInfoTagged(logTag, "updateSearchResultActivity: inside");

                    Intent intent = new Intent(activity.getApplicationContext(), SearchResultActivity.class);
                    intent.putExtra("query", str);
                    // setResult comes before finish, so result code 102 and the "query" extra
                    // reach the activity that started this one for a result.
                    activity.setResult(102, intent);
                    AppHelper.sendEventWithDetails("SRCH0402", "SRCH04", null, str);

                    activity.finish();
                    DeviceUtils.logSearchInfoTagged(logTag, "finish()");
                } else {
                    int mode = SearchAllSuggestionActivity.DEFAULT_MODE;
                    activity.getClass();
                }
                return;
        }
    }
}
