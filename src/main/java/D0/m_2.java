package D0;

import androidx.room.RoomSQLiteQuery;

/**
 * A pooled SQL query of the storage library (RoomSQLiteQuery) under the code's short names:
 * r() takes one from the pool, I() binds a text argument, J() gives it back.
 */
public final class m_2 {
    public final RoomSQLiteQuery query;

    private m_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static m_2 r(int argumentCount, String sql) {
        return new m_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void I(int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }

    public void J() {
        query.release();
    }
}
