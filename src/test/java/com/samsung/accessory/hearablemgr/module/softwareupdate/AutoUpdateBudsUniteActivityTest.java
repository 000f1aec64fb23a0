/*
 * Checks, under Robolectric, that the auto update option picked on its own screen is stored and
 * shown elsewhere. The app settings button must start AutoUpdateBudsUniteActivity, where the first
 * row starts checked. A tap on the second row moves the check. A newly built screen and the
 * general settings screen then both show that choice, so the choice must persist beyond the screen
 * that made it.
 */
package com.samsung.accessory.hearablemgr.module.softwareupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.AppSettingsActivity;
import com.samsung.accessory.hearablemgr.module.home.GalaxyWearableSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.view.SingleClickListener;

/** The auto update option: picked from the app settings, kept by the settings provider. */
@RunWith(RobolectricTestRunner.class)
public class AutoUpdateBudsUniteActivityTest {

    @Before
    public void setUp() {
        // A tap an earlier test left blocked would be dropped (the block is process-wide).
        SingleClickListener.clickBlocked = false;
    }

    /**
     * Finds the radio button inside the row at the given index of optionContainer, counted from 0
     * in child order.
     */
    private static boolean checked(AutoUpdateBudsUniteActivity activity, int row) {
        return ((RadioButton) activity.optionContainer.getChildAt(row).findViewById(R.id.option_btn)).isChecked();
    }

    @Test
    public void thePickedOptionIsKept() {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        settings.findViewById(R.id.btn_auto_update_option).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(AutoUpdateBudsUniteActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the exact intent the settings screen started, so any extras it carries reach
        // the screen as in a real launch.
        AutoUpdateBudsUniteActivity activity = Robolectric.buildActivity(AutoUpdateBudsUniteActivity.class, intent).setup().get();
        assertTrue(checked(activity, 0));

        // Taps the row itself, not its radio button, so the check must come from the row's click
        // handling; the next assert shows that only one row stays checked.
        activity.optionContainer.getChildAt(1).performClick();
        assertTrue(checked(activity, 1));
        assertFalse(checked(activity, 0));

        // Built without an intent, so the checked row can only come from what the earlier tap
        // stored.
        AutoUpdateBudsUniteActivity again = Robolectric.buildActivity(AutoUpdateBudsUniteActivity.class).setup().get();
        assertTrue(checked(again, 1));
        // With row 1 picked, the general settings summary must read the
        // settings_general_autoupdate_ext string.
        GalaxyWearableSettingActivity shown = Robolectric.buildActivity(GalaxyWearableSettingActivity.class).setup().get();
        assertEquals(shown.getString(R.string.settings_general_autoupdate_ext),
                ((TextView) shown.findViewById(R.id.autoupdate_option_int)).getText().toString());
    }
}
