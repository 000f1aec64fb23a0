package com.samsung.accessory.hearablemgr.module.tipsmanual;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tips pager: one page per tip, turned by the indicator's arrows. */
@RunWith(RobolectricTestRunner.class)
public class TipsAndUserManualActivityTest {

    @org.junit.Before
    public void unblockClicks() {
        // A tap of an earlier test may have left the single-click blocker set (its release was dropped with the looper).
        ui.view.SingleClickListener.clickBlocked = false;
    }

    @Test
    public void theArrowsTurnThePagesWithinTheTips() {
        TipsAndUserManualActivity activity = Robolectric.buildActivity(TipsAndUserManualActivity.class).setup().get();
        assertEquals("1/4", activity.pageIndicator.pageText.getText().toString());

        activity.pageIndicator.previousButton.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        for (int i = 0; i < 4; i++) {
            activity.pageIndicator.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals("4/4", activity.pageIndicator.pageText.getText().toString());
    }
}
