/*
 * Drives touch controls from the home screen against the fake earbuds of ConnectedEarbuds: connect
 * them, start home, tap rows, then read what reached the earbuds by setting key. The test runs
 * idle() after each tap before reading the earbuds, so the asserts see the work the tap queued.
 */
package com.samsung.accessory.hearablemgr.module.touchcontrols;

import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.click;
import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.follow;
import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds;

import earbuds.Earbuds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.view.SingleClickListener;

/** Touch controls from the home screen's card: lock touch, and touch and hold per earbud. */
@RunWith(RobolectricTestRunner.class)
public class TouchAndHoldActivityTest {

    @Before
    public void setUp() {
        // A tap an earlier test left blocked would be dropped (the block is process-wide).
        SingleClickListener.clickBlocked = false;
    }

    @Test
    public void lockTouchAndVolumeOnOneEarbudReachTheEarbuds() throws Exception {
        Earbuds earbuds = ConnectedEarbuds.connect();
        HomeActivity home = ConnectedEarbuds.startHome();
        // The lock touch row's tap must leave 1 under setting key 0x90.
        click(home, R.id.touch_switch_row);
        idle();
        assertEquals(1, earbuds.setting((byte) 0x90));

        click(home, R.id.touch_and_hold_row);
        TouchAndHoldActivity screen = follow(home, TouchAndHoldActivity.class);
        // Lays the screen out first so the option lists have child rows to fetch by index.
        ConnectedEarbuds.layOut(screen);
        RecyclerView left = screen.findViewById(R.id.routine_touchpad_option_left_group);
        // Picks the third option (index 2) of the left earbud's list.
        left.getChildAt(2).findViewById(R.id.touch_option_item_layout).performClick();
        idle();

        // Volume takes both earbuds: left down, right up.
        assertArrayEquals(new byte[] {3, 3}, earbuds.settings.get((byte) 0x92));
        // The screen's own state for the right earbud moves to 3 as well, matching the pair {3, 3}
        // sent under key 0x92.
        assertEquals(3, screen.touchOptions.rightOption);
        assertTrue(screen.isExclusiveModeOn());
    }
}
