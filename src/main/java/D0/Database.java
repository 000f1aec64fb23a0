package D0;

import android.database.Cursor;

import androidx.room.RoomDatabase;

/**
 * The storage library's RoomDatabase under the code's short names: b() checks the thread, c()
 * begins a transaction, h() marks it successful, f() ends it, g() runs a query.
 */
public abstract class Database extends RoomDatabase {

    public void b() {
        assertNotMainThread();
    }

    public void c() {
        beginTransaction();
    }

    public Cursor g(m_2 query) {
        return query(query.query, null);
    }

    public void h() {
        setTransactionSuccessful();
    }

    public void f() {
        endTransaction();
    }
}
