/*
 * Exposes five tables of a search SQLite database through an Android content provider, and each
 * request URI is routed by a static UriMatcher to one table in either whole-table or single-row
 * form. Single-row forms add an _id condition built by buildIdSelection, and the query and delete
 * paths go through the shared queryItems, queryItem, deleteItems and deleteItem helpers. onCreate
 * must run before anything else because every other method reads the context and dbHelper fields
 * it sets. Writes notify observers on the request URI when they change rows (delete also notifies
 * when it had no selection), and query cursors register on that same URI. Helper failures are
 * logged and turned into null, -1 or 0, while insert failures and unknown URIs throw, except in
 * bulkInsert, which logs and returns 0.
 */
package com.samsung.accessory.hearablemgr.core.searchable.db;

import app.log.DeviceUtils;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import app.attic.search.PrefsIndex;
import app.attic.search.SavedQueries;
import app.attic.search.Tag;
import app.attic.search.TagEntry;
import app.attic.search.Word;
import app.attic.search.SearchDatabaseHelper;

import fota.selector.ActionSelectors;

import app.solver.StringUtils;

public class SearchContentProvider extends ContentProvider {
    private static final String TAG = "Attic_SearchContentProvider";
    /**
     * Used as the authority in every registered pattern, so only content URIs under this authority
     * match anything.
     */
    private static final String AUTHORITY = "com.samsung.android.SM-R190.searchprovider";

    /**
     * Null until onCreate assigns it; every database call in this class goes through it.
     */
    public SearchDatabaseHelper dbHelper;
    public Context context;

    /**
     * Each table gets a collection code, and that code plus one for its "/#" single-row path.
     */
    private static final int PREFS_INDEX = 100;
    private static final int PREFS_INDEX_ID = 101;
    private static final int SAVED_QUERIES_TABLE = 200;
    private static final int SAVED_QUERIES_TABLE_ID = 201;
    private static final int TAG_TABLE = 300;
    private static final int TAG_TABLE_ID = 301;
    private static final int WORD_TABLE = 400;
    private static final int WORD_TABLE_ID = 401;
    private static final int TAG_ENTRY_TABLE = 500;
    private static final int TAG_ENTRY_TABLE_ID = 501;

    /**
     * Filled once in the static block below and shared by all provider instances.
     */
    public static final UriMatcher uriMatcher;

    static {
        // With NO_MATCH as the root code, any path that is not registered returns -1 from match()
        // and falls into the default branches.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, "prefs_index", PREFS_INDEX);
        // The "#" wildcard matches only a numeric segment, so prefs_index/12 maps to
        // PREFS_INDEX_ID but prefs_index/abc matches nothing.
        uriMatcher.addURI(AUTHORITY, "prefs_index/#", PREFS_INDEX_ID);
        uriMatcher.addURI(AUTHORITY, "saved_queries", SAVED_QUERIES_TABLE);
        uriMatcher.addURI(AUTHORITY, "saved_queries/#", SAVED_QUERIES_TABLE_ID);
        uriMatcher.addURI(AUTHORITY, "tag_table", TAG_TABLE);
        uriMatcher.addURI(AUTHORITY, "tag_table/#", TAG_TABLE_ID);
        uriMatcher.addURI(AUTHORITY, "word_table", WORD_TABLE);
        uriMatcher.addURI(AUTHORITY, "word_table/#", WORD_TABLE_ID);
        uriMatcher.addURI(AUTHORITY, "tag_entry_table", TAG_ENTRY_TABLE);
        uriMatcher.addURI(AUTHORITY, "tag_entry_table/#", TAG_ENTRY_TABLE_ID);
    }

    // Builds "field = ?  OR  field = ?..." with one placeholder per argument.
    public static String buildSelection(String field, String[] selectionArgs) {
        // A null result is passed straight to SQLite as the where clause, which then applies no
        // filter.
        if (field == null  || selectionArgs == null) {
            return null;
        }
        // The field is inserted into SQL as a quoted identifier, while the argument values stay in
        // "?" placeholders.
        String column = quoteIdentifier(field);
        StringBuffer selection = new StringBuffer();
        // The loop runs length-1 times and the final term is appended without OR; for field tag
        // and three args the result is "tag" = ?  OR  "tag" = ?  OR  "tag" = ?. An empty array
        // still leaves one placeholder, because the loop is skipped and the last append always
        // runs.
        for (int s=0; s < selectionArgs.length-1; s++) {
            selection.append(column + " = ?  OR  ");
        }
        selection.append(column + " = ?");

        // The header line is logged first, then each argument is logged separately through the
        // tagged call.
        DeviceUtils.logSearchInfo(TAG, "selection = " + selection + " selectionArgs = ");
        for (String arg: selectionArgs) {
            DeviceUtils.logSearchInfoTagged(TAG, arg + " ");
        }
        return selection.toString();
    }

    /**
     * Embedded double quotes are doubled before the name is wrapped, so my"col becomes "my""col".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * The id is written into the SQL as a quoted literal rather than a placeholder, so no extra
     * selection argument is needed. With a null or empty where and id 7 the result is _id = '7';
     * otherwise where and " AND " are joined by StringUtils.concat in front of that condition.
     */
    public static String buildIdSelection(long id, final String where) {
        return (TextUtils.isEmpty(where) ? "" : StringUtils.concat(where, " AND ")) + "_id = '" + id + "'";
    }

    /**
     * Returns the number of rows SQLite deleted; any exception, including one thrown while opening
     * the database, is logged and reported as -1.
     */
    public final int deleteItems(String tableName, String selection, String[] selectionArgs) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            return db.delete(tableName, selection, selectionArgs);
        } catch (Exception e) {
            DeviceUtils.logSearchError(TAG, "Exception deleteItems e: " + e.getMessage());
            return -1;
        }
    }

    public final int deleteItem(Uri uri, String tableName, String selection, String[] selectionArgs) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            long id = ContentUris.parseId(uri);
            // Reassigning the parameter changes only this method's copy, so delete() still sees
            // the caller's original selection when it decides whether to notify.
            selection = buildIdSelection(id, selection);
            return db.delete(tableName, selection, selectionArgs);
        } catch (Exception e) {
            DeviceUtils.logSearchError(TAG, "Exception deleteItem e: " + e.getMessage());
            return -1;
        }
    }

    /**
     * Returns null instead of throwing when opening or querying fails, and query() passes that
     * null back to the caller unchanged.
     */
    public final Cursor queryItems(String tableName, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            return db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
        } catch (Exception e) {
            DeviceUtils.logSearchError(TAG, "Exception queryItems e: " + e.getMessage());
            return null;
        }
    }

    public final Cursor queryItem(Uri uri, String tableName, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // The row id comes from the URI and is ANDed onto the caller's selection, so the
            // caller's selectionArgs still line up with the caller's own placeholders.
            long id = ContentUris.parseId(uri);
            selection = buildIdSelection(id, selection);
            return db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
        } catch (Exception e) {
            DeviceUtils.logSearchError(TAG, "Exception queryItem e: " + e.getMessage());
            return null;
        }
    }

    @Override
    public final int bulkInsert(Uri uri, ContentValues[] values) {
        int count = 0;
        try {
            // Only the four collection URIs are handled here; saved_queries and every single-row
            // URI reach the default branch, whose exception is caught below and turned into a
            // return value of 0.
            switch (uriMatcher.match(uri)) {
                case PREFS_INDEX: {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    // All inserts of a batch run in one transaction. A row that SQLite rejects
                    // returns -1 and is only left out of the count, so five values with one
                    // rejected commit four rows and return 4.
                    db.beginTransaction();
                    try {
                        for (ContentValues value : values) {
                            final long rowId = db.insert("prefs_index", null, value);
                            if (rowId != -1) {
                                count++;
                            }
                        }
                        // If an exception escapes the loop before this line, endTransaction in the
                        // finally block rolls back every row inserted in this batch.
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    // One notification is sent per batch, after the commit, and only when at least
                    // one row was added.
                    if (count > 0) {
                        context.getContentResolver().notifyChange(uri, null);
                    }
                    return count;
                }
                case TAG_TABLE: {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    db.beginTransaction();
                    try {
                        for (ContentValues value : values) {
                            final long rowId = db.insert("tag_table", null, value);
                            if (rowId != -1) {
                                count++;
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    if (count > 0) {
                        context.getContentResolver().notifyChange(uri, null);
                    }
                    return count;
                }
                case WORD_TABLE: {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    db.beginTransaction();
                    try {
                        for (ContentValues value : values) {
                            final long rowId = db.insert("word_table", null, value);
                            if (rowId != -1) {
                                count++;
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    if (count > 0) {
                        context.getContentResolver().notifyChange(uri, null);
                    }
                    return count;
                }
                case TAG_ENTRY_TABLE: {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    db.beginTransaction();
                    try {
                        for (ContentValues value : values) {
                            final long rowId = db.insert("tag_entry_table", null, value);
                            if (rowId != -1) {
                                count++;
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    if (count > 0) {
                        context.getContentResolver().notifyChange(uri, null);
                    }
                    return count;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        } catch (Exception e) {
            // Reached for unsupported URIs and for failed batches; returning 0 fits the rollback,
            // since rows counted before the failure were not kept.
            DeviceUtils.logSearchError(TAG, "Exception e: " + e.getMessage());
            return 0;
        }
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        // Only collection URIs are accepted; inserting through a single-row URI reaches the
        // default branch and throws.
        Uri uriReturned;
        long rowId;
        switch (uriMatcher.match(uri)) {
            case PREFS_INDEX:
                rowId = dbHelper.getWritableDatabase().insert("prefs_index", null, values);
                // A row id of -1 marks a failed insert, and the check also rejects 0, so only
                // positive ids produce a result URI.
                if (rowId > 0) {
                    // The returned URI is built from the table's CONTENT_URI constant plus the new
                    // id, not from the request URI, so its authority follows that constant.
                    uriReturned = ContentUris.withAppendedId(PrefsIndex.CONTENT_URI, rowId);
                    break;
                } else {
                    // Unlike bulkInsert, this method lets failures reach the caller as an
                    // unchecked android.database.SQLException with the request URI in its message.
                    throw new SQLException(ActionSelectors.appendUri(uri, "Failed to insert row into "));
                }
            case SAVED_QUERIES_TABLE:
                rowId = dbHelper.getWritableDatabase().insert("saved_queries", null, values);
                if (rowId > 0) {
                    uriReturned = ContentUris.withAppendedId(SavedQueries.CONTENT_URI, rowId);
                    break;
                } else {
                    throw new SQLException(ActionSelectors.appendUri(uri, "Failed to insert row into "));
                }
            case TAG_TABLE:
                rowId = dbHelper.getWritableDatabase().insert("tag_table", null, values);
                if (rowId > 0) {
                    uriReturned = ContentUris.withAppendedId(Tag.CONTENT_URI, rowId);
                    break;
                } else {
                    throw new SQLException(ActionSelectors.appendUri(uri, "Failed to insert row into "));
                }
            case WORD_TABLE:
                rowId = dbHelper.getWritableDatabase().insert("word_table", null, values);
                if (rowId > 0) {
                    uriReturned = ContentUris.withAppendedId(Word.CONTENT_URI, rowId);
                    break;
                } else {
                    throw new SQLException(ActionSelectors.appendUri(uri, "Failed to insert row into "));
                }
            case TAG_ENTRY_TABLE:
                rowId = dbHelper.getWritableDatabase().insert("tag_entry_table", null, values);
                if (rowId > 0) {
                    uriReturned = ContentUris.withAppendedId(TagEntry.CONTENT_URI, rowId);
                    break;
                } else {
                    throw new SQLException(ActionSelectors.appendUri(uri, "Failed to insert row into "));
                }
            default:
                throw new UnsupportedOperationException(ActionSelectors.appendUri(uri, "Unknown uri: "));
        }
        // Reached only after a successful insert, because every failure path throws before this
        // point.
        context.getContentResolver().notifyChange(uri, null);
        return uriReturned;
    }

    @Override
    public final String getType(Uri uri) {
        // Collection codes map to vnd.android.cursor.dir types and the single-row codes to
        // vnd.android.cursor.item types for the same table name.
        int match = uriMatcher.match(uri);
        if (match == PREFS_INDEX) {
            return "vnd.android.cursor.dir/com.samsung.android.SM-R190.searchprovider/prefs_index";
        }
        if (match == PREFS_INDEX_ID) {
            return "vnd.android.cursor.item/com.samsung.android.SM-R190.searchprovider/prefs_index";
        }
        if (match == SAVED_QUERIES_TABLE) {
            return "vnd.android.cursor.dir/com.samsung.android.SM-R190.searchprovider/saved_queries";
        }
        if (match == SAVED_QUERIES_TABLE_ID) {
            return "vnd.android.cursor.item/com.samsung.android.SM-R190.searchprovider/saved_queries";
        }
        if (match == TAG_TABLE) {
            return "vnd.android.cursor.dir/com.samsung.android.SM-R190.searchprovider/tag_table";
        }
        if (match == TAG_TABLE_ID) {
            return "vnd.android.cursor.item/com.samsung.android.SM-R190.searchprovider/tag_table";
        }
        if (match == WORD_TABLE) {
            return "vnd.android.cursor.dir/com.samsung.android.SM-R190.searchprovider/word_table";
        }
        if (match == WORD_TABLE_ID) {
            return "vnd.android.cursor.item/com.samsung.android.SM-R190.searchprovider/word_table";
        }
        if (match == TAG_ENTRY_TABLE) {
            return "vnd.android.cursor.dir/com.samsung.android.SM-R190.searchprovider/tag_entry_table";
        }
        if (match == TAG_ENTRY_TABLE_ID) {
            return "vnd.android.cursor.item/com.samsung.android.SM-R190.searchprovider/tag_entry_table";
        }
        // Any URI not registered in uriMatcher ends up here with an UnsupportedOperationException.
        throw new UnsupportedOperationException(ActionSelectors.appendUri(uri, "Unknown uri: "));
    }

    @Override
    public final boolean onCreate() {
        DeviceUtils.logSearchInfo(TAG, "onCreate");
        this.context = getContext();
        this.dbHelper = new SearchDatabaseHelper(context, 0);
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // All ten registered codes are served; the single-row forms restrict the result to the id
        // taken from the URI.
        int match = uriMatcher.match(uri);
        Cursor cursor;

        switch (match) {
            case PREFS_INDEX:
                cursor = queryItems("prefs_index", projection, selection, selectionArgs, sortOrder);
                break;
            case PREFS_INDEX_ID:
                cursor = queryItem(uri, "prefs_index", projection, selection, selectionArgs, sortOrder);
                break;
            case SAVED_QUERIES_TABLE:
                cursor = queryItems("saved_queries", projection, selection, selectionArgs, sortOrder);
                break;
            case SAVED_QUERIES_TABLE_ID:
                cursor = queryItem(uri, "saved_queries", projection, selection, selectionArgs, sortOrder);
                break;
            case TAG_TABLE:
                cursor = queryItems("tag_table", projection, selection, selectionArgs, sortOrder);
                break;
            case TAG_TABLE_ID:
                cursor = queryItem(uri, "tag_table", projection, selection, selectionArgs, sortOrder);
                break;
            case WORD_TABLE:
                cursor = queryItems("word_table", projection, selection, selectionArgs, sortOrder);
                break;
            case WORD_TABLE_ID:
                cursor = queryItem(uri, "word_table", projection, selection, selectionArgs, sortOrder);
                break;
            case TAG_ENTRY_TABLE:
                cursor = queryItems("tag_entry_table", projection, selection, selectionArgs, sortOrder);
                break;
            case TAG_ENTRY_TABLE_ID:
                cursor = queryItem(uri, "tag_entry_table", projection, selection, selectionArgs, sortOrder);
                break;
            default:
                throw new UnsupportedOperationException(ActionSelectors.appendUri(uri, "Unknown uri: "));
        }
        // A null cursor means the helper caught an exception, so there is nothing to register for
        // change notifications.
        if (cursor != null) {
            // Registering the request URI lets observers of this cursor receive the notifyChange
            // calls that inserts, updates and deletes make on matching URIs.
            cursor.setNotificationUri(context.getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        switch (uriMatcher.match(uri)) {
            case PREFS_INDEX_ID:
            case TAG_TABLE_ID:
            case WORD_TABLE_ID:
            case TAG_ENTRY_TABLE_ID: {
                // The incoming selection string is used as a column name and expanded with one OR
                // term per selection argument; selection tag with args {"a","b"} becomes "tag" = ?
                // OR  "tag" = ?, which buildIdSelection then joins to the _id condition with AND.
                // A null selection or null args yields null, leaving only _id = 'n'.
                selection = buildSelection(selection, selectionArgs);
                try {
                    int match = uriMatcher.match(uri);
                    if (match == PREFS_INDEX_ID) {
                        count = dbHelper.getWritableDatabase().update(
                                "prefs_index", values, buildIdSelection(ContentUris.parseId(uri), selection), selectionArgs);
                    } else if (match == TAG_TABLE_ID) {
                        count = dbHelper.getWritableDatabase().update(
                                "tag_table", values, buildIdSelection(ContentUris.parseId(uri), selection), selectionArgs);
                    } else if (match == WORD_TABLE_ID) {
                        count = dbHelper.getWritableDatabase().update(
                                "word_table", values, buildIdSelection(ContentUris.parseId(uri), selection), selectionArgs);
                    } else if (match == TAG_ENTRY_TABLE_ID) {
                        count = dbHelper.getWritableDatabase().update(
                                "tag_entry_table", values, buildIdSelection(ContentUris.parseId(uri), selection), selectionArgs);
                    } else {
                        count = -1;
                    }
                    // This break leaves the switch; without it, control would fall through into
                    // the collection block and run a second update.
                    break;
                } catch (Exception e) {
                    DeviceUtils.logSearchError(TAG, "Exception updateItem e: " + e.getMessage());
                    // A failed update returns -1, and because -1 is not positive no change
                    // notification is sent.
                    count = -1;
                    break;
                }
            }
            case PREFS_INDEX:
            case TAG_TABLE:
            case WORD_TABLE:
            case TAG_ENTRY_TABLE: {
                // Same expansion as in the single-row block, but with no _id condition, so a null
                // result updates every row of the table.
                selection = buildSelection(selection, selectionArgs);
                try {
                    int match = uriMatcher.match(uri);
                    if (match == PREFS_INDEX) {
                        count = dbHelper.getWritableDatabase().update(
                                "prefs_index", values, selection, selectionArgs);
                    } else if (match == TAG_TABLE) {
                        count = dbHelper.getWritableDatabase().update(
                                "tag_table", values, selection, selectionArgs);
                    } else if (match == WORD_TABLE) {
                        count = dbHelper.getWritableDatabase().update(
                                "word_table", values, selection, selectionArgs);
                    } else if (match == TAG_ENTRY_TABLE) {
                        count = dbHelper.getWritableDatabase().update(
                                "tag_entry_table", values, selection, selectionArgs);
                    } else {
                        count = -1;
                    }
                    break;
                } catch (Exception e) {
                    DeviceUtils.logSearchError(TAG, "Exception updateItems e: " + e.getMessage());
                    count = -1;
                    break;
                }
            }
            default: {
                // Unregistered URIs and both saved_queries forms end here with an
                // UnsupportedOperationException.
                throw new UnsupportedOperationException();
            }
        }
        // Observers are told only when at least one row actually changed.
        if (count > 0) {
            context.getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        int count;
        // Unlike update and bulkInsert, delete handles all ten registered codes, including
        // saved_queries.
        switch (uriMatcher.match(uri)) {
            case PREFS_INDEX:
                count = deleteItems("prefs_index", selection, selectionArgs);
                break;
            case PREFS_INDEX_ID:
                count = deleteItem(uri, "prefs_index", selection, selectionArgs);
                break;
            case SAVED_QUERIES_TABLE:
                count = deleteItems("saved_queries", selection, selectionArgs);
                break;
            case SAVED_QUERIES_TABLE_ID:
                count = deleteItem(uri, "saved_queries", selection, selectionArgs);
                break;
            case TAG_TABLE:
                count = deleteItems("tag_table", selection, selectionArgs);
                break;
            case TAG_TABLE_ID:
                count = deleteItem(uri, "tag_table", selection, selectionArgs);
                break;
            case WORD_TABLE:
                count = deleteItems("word_table", selection, selectionArgs);
                break;
            case WORD_TABLE_ID:
                count = deleteItem(uri, "word_table", selection, selectionArgs);
                break;
            case TAG_ENTRY_TABLE:
                count = deleteItems("tag_entry_table", selection, selectionArgs);
                break;
            case TAG_ENTRY_TABLE_ID:
                count = deleteItem(uri, "tag_entry_table", selection, selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // This is the caller's original selection; when it is null a notification is sent even if
        // the count is 0 or the helper returned -1.
        if (selection == null || count > 0) {
            context.getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
