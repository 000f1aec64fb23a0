/*
 * Receives the query chosen from search suggestions and records it as a search tag through
 * AtticManager, deleting any row with the same tagname and inserting a fresh one. It then passes
 * the query, true and false to selectedQuery, searchTriggered and searchInProgress through j.
 */
package app.search3;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.z_2;

import app.attic.search.AtticManager;
import app.attic.search.TagEntry;
import app.log.DeviceUtils;
import listener.SuggestionListener;

public final class SearchSuggestionsViewModel extends androidx.lifecycle.ViewModel implements SuggestionListener {

    public final z_2 suggestions = new z_2();
    public final z_2 entryTags = new z_2();

    public final z_2 searchTriggered = new z_2();
    public final z_2 searchInProgress = new z_2();
    public final z_2 selectedQuery = new z_2();
    public final Context context;

    public SearchSuggestionsViewModel(Application application) {
        DeviceUtils.logSearchInfoTagged("SearchSuggestionsViewModel", "init");
        this.context = application.getApplicationContext();
    }

    /**
     * Set query string to trigger search.
     * @param query query string
     */
    @Override
    public final void setSelectedSuggestionQuery(String query) throws RemoteException {
        DeviceUtils.logSearchInfo("SearchSuggestionsViewModel", "setSelectedSuggestionQuery: query: " + query);
        // Runs before the j calls. A failure here is logged inside updateEntryTagList and never
        // stops those three fields from being updated.
        updateEntryTagList(query);

        selectedQuery.j(query);
        searchTriggered.j(true);
        searchInProgress.j(false);
    }

    private void updateEntryTagList(String query) {
        DeviceUtils.logSearchInfo("SearchSuggestionsViewModel", "updateEntryTagList: query: " + query);
        AtticManager instance = AtticManager.getInstance();
        ContentValues contentValues = new ContentValues();
        contentValues.put("tagname", query);
        try {
            // Deleting before inserting keeps a repeated query from adding a second row with the
            // same tagname.
            instance.deleteRows(TagEntry.CONTENT_URI, "tagname = ?", new String[]{query});
            ContentResolver contentResolver = (ContentResolver) instance.contentResolver;
            // With no ContentResolver the insert is skipped and the logged uri reads null.
            DeviceUtils.logSearchInfo("Attic_SearchProviderOperationHelper", "uri : " + String.valueOf(contentResolver == null ? null : contentResolver.insert(TagEntry.CONTENT_URI, contentValues)));
        } catch (Exception e) {
            DeviceUtils.logSearchError("Attic_SearchProviderOperationHelper", "can not update search tag. error: " + e.getLocalizedMessage());
        }

    }
}
