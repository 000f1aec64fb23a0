package a1;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import D0.Database;

/**
 * Writes rows into a table of the database; kind 1 is the Preference table (key, long_value).
 * e() inserts one row, replacing a row of the same key.
 */
public final class DatabaseObserver extends EntityInsertionAdapter<Object> {
    public final int kind;

    public DatabaseObserver(Database database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        c row = (c) entity;
        if (row.a == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, row.a);
        }
        if (row.b == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, row.b);
        }
    }

    public void e(Object entity) {
        insert(entity);
    }
}
