/*
 * Serves one SQLite table of name/value text rows through the ContentProvider calls. onCreate only
 * builds the database helper. Each query, insert, update and delete then opens the database
 * through that helper and passes the caller's columns, selection and arguments straight to SQLite,
 * whatever uri it was given.
 */
package settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's name/value settings (such as the auto-update option), kept in one SQLite table.
 */
public class SettingsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.samsung.accessory.hearablemgr.settings";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/settings");
    private static final String TABLE = "settings";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The file settings.db is at version 1. The helper's onCreate runs only when the file does
        // not exist yet. The name column is the primary key, so each name can appear in one row
        // only.
        helper = new SQLiteOpenHelper(getContext(), "settings.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + SettingsColumns.NAMES[0] + " TEXT PRIMARY KEY, " + SettingsColumns.NAMES[1] + " TEXT)");
            }

            // Nothing is done on upgrade, so raising the version number would keep the old table
            // as it is.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLite returns -1 when the row is not added, for example when the name already exists.
        // That case gives null instead of a uri.
        long row = helper.getWritableDatabase().insert(TABLE, null, values);
        // Row id 3, for example, gives CONTENT_URI with "/3" added at the end.
        return row < 0 ? null : Uri.withAppendedPath(CONTENT_URI, String.valueOf(row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of rows changed. A null selection changes every row.
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any uri.
        return null;
    }
}
