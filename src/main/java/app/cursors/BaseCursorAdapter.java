package app.cursors;

import android.content.Context;
import android.database.Cursor;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * The code's short name for the list library's CursorAdapter; currentCursor is the cursor shown.
 */
public abstract class BaseCursorAdapter extends CursorAdapter {

    public BaseCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    public Cursor getCurrentCursor() {
        return getCursor();
    }
}
