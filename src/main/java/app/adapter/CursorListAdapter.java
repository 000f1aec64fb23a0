package app.adapter;

import android.database.Cursor;

/**
 * A list adapter's cursor state: the cursor it lists, whether it requeries that cursor when its
 * content changes, and whether the data it holds is still valid (kept by SettingsObserver mode 1).
 */
public class CursorListAdapter {
    public boolean autoRequery;
    public Cursor cursor;
    public boolean dataValid;
}
