package com.samsung.android.lib.galaxyfinder.search.api;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.content.Intent;

import app.util.typed.TypedList;
import search.SearchResultEntry;

/**
 * Stand-in for the system finder library's provider base, which no registry serves. The finder
 * queries the provider with the search text as the first selection argument and a "limit" query
 * parameter; the base asks getSearchResult for the app's rows and returns them as a cursor of id,
 * icon, title and group label.
 */
public abstract class SamsungSearchProvider extends ContentProvider {
    public static final String[] COLUMNS = {"id", "icon", "title", "group"};

    public abstract TypedList getSearchResult(String query, int limit, CancellationSignal cancellationSignal);

    public abstract Intent makeAppLaunchIntent();

    public abstract Intent makeInAppSearchIntent();

    public String getModuleKey() {
        return getContext().getPackageName();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String query = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : "";
        String limit = uri.getQueryParameter("limit");
        TypedList result = getSearchResult(query, limit == null ? -1 : Integer.parseInt(limit), new CancellationSignal());
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        if (result != null) {
            for (Object item : result.items) {
                SearchResultEntry entry = (SearchResultEntry) item;
                cursor.addRow(new Object[]{entry.id, entry.icon, entry.title, entry.subtitle});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
