/*
 * Reads and writes sound settings held by the sound app's content provider. readDolbyProfile and
 * loadSettings each query one column, parse the first row's string as an integer and log the
 * result. writeSpatialAudioValue inserts into the spatial column. Failures such as a null cursor,
 * an empty result or non-numeric text are caught and logged, so callers see a fallback instead of
 * an exception.
 */
package audio.spatial;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bumptech.glide.e_2;

public class DolbyProfileStore {
    /**
     * Must be set before loadSettings, which dereferences it.
     */
    public Context context;
    /** The spatial audio value last read by loadSettings, null when it can't be read. */
    public Integer spatialAudio;
    /** The Dolby profile level. */
    public int settings;
    /**
     * Each projection has one column, so getString(0) reads that column.
     */
    public static final String[] SPATIAL_COLUMN_PROJECTION = {"SPATIAL_AUDIO"};
    public static final String[] DOLBY_COLUMN_PROJECTION = {"DOLBY_ATMOS_LEVEL"};

    public static int readDolbyProfile(Context context) {
        // Returned when the provider can't be read.
        int level = 5;

        try (Cursor dolbyCursor =
                    context.getContentResolver()
                            .query(
                                    Uri.parse("content://com.sec.android.app.soundalive.compatibility.SAContentProvider"),
                                    DOLBY_COLUMN_PROJECTION,
                                    null,
                                    null,
                                    null)) {

            // On an empty cursor, moveToFirst returns false and getString then throws, so the
            // catch returns the default 5.
            dolbyCursor.moveToFirst();
            // A stored "3" gives 3; "abc" throws NumberFormatException and the default 5 is
            // returned.
            level = Integer.parseInt(dolbyCursor.getString(0));
            e_2.t("Read Dolby Profile From DB : " + level);

        } catch (Exception e) {
            e_2.i("Error while reading profile from DB:" + e.getMessage());
        }

        return level;
    }

    public static void writeSpatialAudioValue(Context context, Integer spatialValue) {
        e_2.t("setSpatialAudioValue : " + spatialValue);
        ContentValues values = new ContentValues();
        values.put("SPATIAL_AUDIO", spatialValue);

        // An insert failure is only logged; the caller gets no sign that nothing was written.
        try {
            context.getContentResolver()
                    .insert(
                            Uri.parse("content://com.sec.android.app.soundalive.compatibility.SAContentProvider"),
                            values);

        } catch (Exception e) {
            e_2.i("Fail to insert spatial audio value:" + e.getMessage());
        }
    }

    /** Reads the stored spatial audio value of the sound provider into spatialAudio. */
    public void loadSettings() {
        // Cleared first so that a failed read leaves null instead of the previous value.
        spatialAudio = null;
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.sec.android.app.soundalive.compatibility.SAContentProvider"),
                SPATIAL_COLUMN_PROJECTION, null, null, null)) {
            cursor.moveToFirst();
            spatialAudio = Integer.parseInt(cursor.getString(0));
            e_2.t("Read Spatial Audio From DB : " + spatialAudio);
        } catch (Exception e) {
            e_2.i("Error while reading spatial audio from DB:" + e.getMessage());
        }
    }
}
