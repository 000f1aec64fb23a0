/*
 * Queries the quick search provider and the finder provider the way the system's search does,
 * passing the search term as the first selection argument with no projection or selection. Once
 * the earbuds are connected, both providers return the equalizer setting's row. The quick search
 * provider's "getInAppSearchIntent" call returns an intent for the search result screen. With no
 * earbuds connected, the quick search returns no cursor at all.
 */
package com.samsung.accessory.hearablemgr.core.searchable.quicksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.SelfDiagnosticsServiceTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class QuickSearchProviderTest {

    static final Uri QUICK = Uri.parse("content://com.samsung.accessory.hearablemgr.core.searchable.quicksearch.QuickSearchProvider");

    /**
     * The limit travels as a query parameter of the finder's URI itself; the test reads only the
     * first row.
     */
    static final Uri FINDER = Uri.parse("content://com.samsung.accessory.hearablemgr.core.searchable.quicksearch.SFinderSearchContentProvider?limit=5");

    ContentResolver resolver;

    @Before
    public void setUp() {
        resolver = Application.instance.getContentResolver();
        // Runs whatever is already queued on the main looper, so each test starts from a settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's quick search and finder ask for "equalizer" and get the indexed settings row and its screen. */
    @Test
    public void theSystemsQueryGetsTheIndexedSetting() throws Exception {
        SelfDiagnosticsServiceTest.connect();
        String title = Application.instance.getString(R.string.a10_search_equalizer);
        try (Cursor cursor = resolver.query(QUICK, null, null, new String[] {"equalizer"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(title, cursor.getString(cursor.getColumnIndex("suggest_text_1")));
            assertEquals("Settings", cursor.getString(cursor.getColumnIndex("suggest_group")));
            // The extra data names the equalizer's layout item, which the search result screen
            // later uses to open that setting; on failure, the message shows the whole value.
            assertTrue(cursor.getString(cursor.getColumnIndex("suggest_intent_extra_data")),
                    cursor.getString(cursor.getColumnIndex("suggest_intent_extra_data")).contains("layout_item_equalizer"));
        }
        try (Cursor cursor = resolver.query(FINDER, null, null, new String[] {"equalizer"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(title, cursor.getString(cursor.getColumnIndex("title")));
        }
        Bundle reply = resolver.call(QUICK, "getInAppSearchIntent", null, null);
        Intent intent = reply.getParcelable("inAppSearchIntent");
        // The in-app search intent travels as a Parcelable under "inAppSearchIntent" in the call's
        // reply.
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** Without connected earbuds the quick search answers nothing. */
    @Test
    public void withoutTheEarbudsTheQuickSearchAnswersNull() {
        // The result is null rather than an empty cursor when no earbuds are connected.
        assertEquals(null, resolver.query(QUICK, null, null, new String[] {"equalizer"}, null));
    }
}
