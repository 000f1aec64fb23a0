/*
 * Turns the searchable's suggestion provider into list rows: querySuggestions builds a content URI
 * and queries it, getFilter hands out a DualFilter tied back to this adapter, and each row shows
 * the suggest_text_1 column in a one-line item, which is also the text convertToString gives for a
 * chosen suggestion.
 */
package app.search;

import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import app.attic.notification.DualFilter;
import app.cursors.BaseCursorAdapter;

/**
 * The suggestions of a search view: each row is the first text column of a row that the
 * searchable's suggestion provider gives for the typed query. DualFilter (mode 1) runs the query.
 */
public class SearchSuggestionsAdapter extends BaseCursorAdapter {
    public final View searchView;
    public final SearchableInfo searchable;

    public SearchSuggestionsAdapter(Context context, View searchView, SearchableInfo searchable) {
        // Starts with no cursor; rows appear only once a cursor is supplied.
        super(context, null);
        this.searchView = searchView;
        this.searchable = searchable;
    }

    /** The provider's suggestions for query, or null without a provider. */
    public Cursor querySuggestions(SearchableInfo info, String query) {
        if (info == null || info.getSuggestAuthority() == null) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(info.getSuggestAuthority()).query("").fragment("");
        if (info.getSuggestPath() != null) {
            builder.appendEncodedPath(info.getSuggestPath());
        }
        // With suggest path "p" and query "hi" and no selection, the path ends
        // p/search_suggest_query/hi.
        builder.appendPath("search_suggest_query");
        String selection = info.getSuggestSelection();
        String[] args = null;
        // With a selection, the query travels as its single argument instead of as a path segment.
        if (selection != null) {
            args = new String[]{query};
        } else {
            builder.appendPath(query);
        }
        return mContext.getContentResolver().query(builder.build(), null, selection, args, null);
    }

    @Override
    public Filter getFilter() {
        DualFilter filter = new DualFilter();
        // The owner link lets the filter reach this adapter.
        filter.owner = this;
        return filter;
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        // A null cursor gives null text.
        return cursor == null ? null : textOf(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(textOf(cursor));
    }

    private static String textOf(Cursor cursor) {
        // A cursor without this column yields null text instead of failing in getString.
        int column = cursor.getColumnIndex("suggest_text_1");
        return column < 0 ? null : cursor.getString(column);
    }
}
