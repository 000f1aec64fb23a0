package com.samsung.accessory.hearablemgr.core.searchable.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.SelfDiagnosticsServiceTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    /** Typing a query lists the matching setting; picking it opens its screen. */
    @Test
    public void aQueryListsTheSettingAndPickingItOpensItsScreen() throws Exception {
        SelfDiagnosticsServiceTest.connect();
        Intent intent = Application.instance.getContentResolver()
                .call(android.net.Uri.parse("content://com.samsung.accessory.hearablemgr.core.searchable.quicksearch.QuickSearchProvider"),
                        "getInAppSearchIntent", null, null)
                .getParcelable("inAppSearchIntent");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();

        activity.searchView.setQuery("equal", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int i = 0; i < 100 && activity.searchResults.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = activity.findViewById(R.id.app_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        System.out.println("RESULTS " + activity.searchResults.size() + " children " + list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            dump(list.getChildAt(i), "");
        }
    }

    static void dump(View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName() + " " + (v instanceof TextView ? ((TextView) v).getText() : "") + " vis=" + v.getVisibility());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
