/*
 * Drives the search result screen the way the system's search reaches it. The first test opens the
 * screen with the in-app search intent from the quick search provider and types a query. It lays
 * out the result list, checks the highlighted title, taps it and checks which screen starts, then
 * delivers a new search intent to the open screen. The second test takes a quick search
 * suggestion's extra data and opens the screen with it. It checks that the screen at once starts
 * the seamless connection screen, with a click id naming a ViewIds field.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.SelfDiagnosticsServiceTest;
import com.samsung.accessory.hearablemgr.module.mainmenu.SeamlessConnectionActivity;

import app.main.ViewIds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @org.junit.Before
    public void unblockClicks() {
        // A tap of an earlier test may have left the single-click blocker set (its release was dropped with the looper).
        ui.view.SingleClickListener.clickBlocked = false;
    }

    /** The system's in-app search opens the screen; a query lists the matching setting, highlighted; picking it opens its screen. */
    @Test
    public void aQueryListsTheSettingAndPickingItOpensItsScreen() throws Exception {
        SelfDiagnosticsServiceTest.connect();
        Intent intent = Application.instance.getContentResolver()
                .call(Uri.parse("content://com.samsung.accessory.hearablemgr.core.searchable.quicksearch.QuickSearchProvider"),
                        "getInAppSearchIntent", null, null)
                .getParcelable("inAppSearchIntent");
        ActivityController<SearchResultActivity> screen = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        SearchResultActivity activity = screen.get();

        // Passing false only sets the text without submitting, so the list has to come from the
        // screen reacting to the text change.
        activity.searchView.setQuery("equal", false);
        // Advances the main looper clock by 600 ms, so work the query change posted with a delay
        // runs before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView list = activity.findViewById(R.id.app_recycler_view);
        // A RecyclerView creates its item views only during layout, so without measuring and
        // laying it out at 1080 by 1920, getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        TextView title = list.getChildAt(0).findViewById(R.id.item_title);
        assertEquals(activity.getString(R.string.a10_search_equalizer), title.getText().toString());
        // The range 0 to 5 matches the length of the query "equal", where at least one span must
        // mark the match.
        assertTrue(((Spanned) title.getText()).getSpans(0, 5, Object.class).length > 0);
        list.getChildAt(0).findViewById(R.id.item_container).performClick();
        assertEquals("com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity",
                shadowOf(Application.instance).getNextStartedActivity().getComponent().getClassName());

        // A later search reaches the open screen; back on it, the screen keeps that query.
        screen.pause().newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "seamless")).resume();
        assertEquals("seamless", activity.searchView.getQuery().toString());
    }

    /** The system's quick search finds seamless connection; picking the suggestion opens its screen. */
    @Test
    public void aQuickSearchForSeamlessConnectionOpensItsScreen() throws Exception {
        SelfDiagnosticsServiceTest.connect();
        Intent pick = new Intent(Intent.ACTION_VIEW);
        try (Cursor cursor = Application.instance.getContentResolver().query(Uri.parse(
                "content://com.samsung.accessory.hearablemgr.core.searchable.quicksearch.QuickSearchProvider"), null, null, new String[] {"seamless"}, null)) {
            assertTrue(cursor.moveToFirst());
            pick.putExtra("intent_extra_data_key", cursor.getString(cursor.getColumnIndex("suggest_intent_extra_data")));
        }
        Robolectric.buildActivity(SearchResultActivity.class, pick).setup();
        Intent next = shadowOf(Application.instance).getNextStartedActivity();
        assertEquals(SeamlessConnectionActivity.class.getName(), next.getComponent().getClassName());
        // click_id holds the name of a ViewIds field; reading that static field by reflection must
        // give the seamless connection layout item's id.
        assertEquals(R.id.layout_item_seamless_connection, ViewIds.class.getField(next.getStringExtra("click_id")).getInt(null));
        // The seamless connection screen must also start from the forwarded intent without
        // throwing.
        Robolectric.buildActivity(SeamlessConnectionActivity.class, next).setup();
    }
}
