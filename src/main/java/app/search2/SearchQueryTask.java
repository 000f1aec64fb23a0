/*
 * Runnable that performs a search query and hands the outcome to the presenter's handler, always
 * sending message 1 first. Mode 0 runs a fuzzy-corrected word search and any other mode a tag
 * search. Both fetch two result lists from the shared AtticManager, build an AtticView for each
 * non-empty list and store it on the presenter as primaryResults or secondaryResults. When both
 * lists are empty, they instead request categories 0 and 1 and send message 5.
 */
package app.search2;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import app.attic.search.AtticManager;
import app.attic.ui.AtticView;
import app.log.DeviceUtils;
import app.main.RetailSupportHelper;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class SearchQueryTask implements Runnable {
    public final int mode;
    public final SearchResultPresenter presenter;
    public String query;

    /**
     * Mode 1 keeps the query as given. Any other mode stores it trimmed, unless trimming leaves it
     * empty, in which case the all-whitespace string is kept. Example: a query with two leading
     * spaces, ab and one trailing space becomes ab, while a query of only spaces stays unchanged.
     */
    public SearchQueryTask(SearchResultPresenter searchResultPresenter, String str, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.presenter = searchResultPresenter;
                this.query = str;
                break;
            default:
                this.presenter = searchResultPresenter;
                this.query = !str.trim().isEmpty() ? str.trim() : str;
                break;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            default:
                SearchResultPresenter searchResultPresenter = this.presenter;
                searchResultPresenter.handler.sendEmptyMessage(1);
                String query = this.query;
                // The boolean selects which list is fetched: the false list feeds an AtticView
                // built with 0 and stored as primaryResults, and the true list feeds one built
                // with 1 and stored as secondaryResults.
                ArrayList suggestionList = AtticManager.getInstance().getSearchTagList(query, false);
                ArrayList tagList = AtticManager.getInstance().getSearchTagList(query, true);
                if (!suggestionList.isEmpty() || !tagList.isEmpty()) {
                    boolean zIsEmpty = suggestionList.isEmpty();
                    RetailSupportHelper retailSupportHelper = searchResultPresenter.resultCache;
                    Context context = searchResultPresenter.context;
                    if (!zIsEmpty) {
                        DeviceUtils.logSearchInfoTagged("Attic_SearchResultPresenter", suggestionList.toString());
                        AtticView atticView = new AtticView(context, retailSupportHelper, searchResultPresenter.handler, 0);
                        searchResultPresenter.primaryResults = atticView;
                        atticView.searchResults = suggestionList;
                        atticView.createData(query);
                    }
                    if (!tagList.isEmpty()) {
                        DeviceUtils.logSearchInfoTagged("Attic_SearchResultPresenter", tagList.toString());
                        AtticView atticView2 = new AtticView(context, retailSupportHelper, searchResultPresenter.handler, 1);
                        searchResultPresenter.secondaryResults = atticView2;
                        atticView2.searchResults = tagList;
                        atticView2.createData(query);
                    }
                } else {
                    DeviceUtils.logSearchWarningTagged("Attic_SearchResultPresenter", "menus query result for tag is empty");
                    searchResultPresenter.requestCategory(0);
                    searchResultPresenter.requestCategory(1);
                    searchResultPresenter.handler.sendEmptyMessage(5);
                }
                break;
            case 0:
                SearchResultPresenter searchResultPresenter2 = this.presenter;
                searchResultPresenter2.handler.sendEmptyMessage(1);
                // Queries of three or more characters are replaced by the fuzzySearch candidate
                // over the indexed word set; shorter ones keep the candidate built directly from
                // the lowercased query.
                String lowerCase = this.query.toLowerCase();
                com.bumptech.glide.manager.a_2 candidate = new com.bumptech.glide.manager.a_2(lowerCase, false, false);
                if (lowerCase.length() > 2) {
                    // Copying into a HashSet drops duplicate indexed words before fuzzySearch
                    // runs.
                    HashSet hashSet = new HashSet();
                    hashSet.addAll(AtticManager.getInstance().getIndexedWordList());
                    candidate = AppUtils.fuzzySearch(lowerCase, hashSet);
                }
                DeviceUtils.logSearchInfo("Attic_SearchResultPresenter", "Candidate word detected. Candidate word " + candidate.toString() + " when query " + this.query);
                // Message 2 carries the candidate's j value as visibility and its l value as
                // query. Pending message 2s are removed first, so only the newest one reaches the
                // handler.
                Bundle bundle = new Bundle();
                bundle.putBoolean("visibility", candidate.j);
                String str = (String) candidate.l;
                bundle.putString("query", str);
                Message message = new Message();
                message.what = 2;
                message.setData(bundle);
                searchResultPresenter2.handler.removeMessages(2);
                searchResultPresenter2.handler.sendMessage(message);
                // Results are looked up by the candidate, and the views are built with the
                // candidate string str rather than the typed query.
                List searchResultList = AtticManager.getInstance().getSearchResultList(candidate, false);
                List searchResultList2 = AtticManager.getInstance().getSearchResultList(candidate, true);
                if (searchResultList.isEmpty() && searchResultList2.isEmpty()) {
                    DeviceUtils.logSearchWarningTagged("Attic_SearchResultPresenter", "menus query result for tag is empty");
                    searchResultPresenter2.requestCategory(0);
                    searchResultPresenter2.requestCategory(1);
                    searchResultPresenter2.handler.sendEmptyMessage(5);
                } else {
                    boolean zIsEmpty2 = searchResultList.isEmpty();
                    RetailSupportHelper retailSupportHelper2 = searchResultPresenter2.resultCache;
                    Context context2 = searchResultPresenter2.context;
                    if (!zIsEmpty2) {
                        DeviceUtils.logSearchInfoTagged("Attic_SearchResultPresenter", searchResultList.toString());
                        AtticView atticView3 = new AtticView(context2, retailSupportHelper2, searchResultPresenter2.handler, 0);
                        searchResultPresenter2.primaryResults = atticView3;
                        atticView3.searchResults = searchResultList;
                        atticView3.createData(str);
                    }
                    if (!searchResultList2.isEmpty()) {
                        DeviceUtils.logSearchInfoTagged("Attic_SearchResultPresenter", searchResultList2.toString());
                        AtticView atticView4 = new AtticView(context2, retailSupportHelper2, searchResultPresenter2.handler, 1);
                        searchResultPresenter2.secondaryResults = atticView4;
                        atticView4.searchResults = searchResultList2;
                        atticView4.createData(str);
                    }
                }
                break;
        }
    }
}
