/*
 * Click handler for the search screen whose type chooses the action: type 0 restarts the search
 * history loader, and any other type hides the keyboard and goes back. Each path then sends its
 * own event code under SRCH01 through AppHelper.sendEventWithDetails.
 */
package app.search2;

import android.os.Bundle;
import android.view.View;

import loading.SearchHistoryLoader;
import app.log.DeviceUtils;
import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;

public final class SearchToolbarClickListener implements View.OnClickListener {
    public final SearchResultActivity activity;
    public final int type;

    public SearchToolbarClickListener(SearchResultActivity searchResultActivity, int i) {
        this.type = i;
        this.activity = searchResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SearchResultActivity searchResultActivity2 = this.activity;
                DeviceUtils.logSearchInfo("Attic_SearchResultActivity", "inside clearAllSearchHistory: " + searchResultActivity2.searchHistory);
                SearchHistoryLoader historyLoader = searchResultActivity2.searchHistory;
                // Restarts loader id 3 with an empty bundle and the history loader as its
                // callbacks; if searchHistory is null, only the event is sent.
                if (historyLoader != null) {
                    Bundle bundle = new Bundle();
                    historyLoader.holder.restartLoader(3, bundle, historyLoader);
                }
                AppHelper.sendEventWithDetails("SRCH0303", "SRCH01", null, null);
                break;
            default:
                SearchResultActivity searchResultActivity4 = this.activity;
                searchResultActivity4.hideKeyboard();
                searchResultActivity4.onBackPressed();
                AppHelper.sendEventWithDetails("SRCH0100", "SRCH01", null, null);
                break;
        }
    }
}
