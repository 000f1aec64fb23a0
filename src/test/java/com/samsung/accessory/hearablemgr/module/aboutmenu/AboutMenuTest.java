package com.samsung.accessory.hearablemgr.module.aboutmenu;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about menu's screens, started as the about screen starts them. */
@RunWith(RobolectricTestRunner.class)
public class AboutMenuTest {

    @Test
    public void batteryInformationShowsTheRatingsOfEarbudsAndCase() {
        BatteryInformationActivity activity = Robolectric.buildActivity(BatteryInformationActivity.class).setup().get();
        assertEquals("Battery information", activity.getSupportActionBar().getTitle().toString());
        int earbuds = activity.getResources().getInteger(R.integer.battery_earbuds_rated_capacity);
        int caseCapacity = activity.getResources().getInteger(R.integer.battery_case_rated_capacity);
        assertEquals(activity.getString(R.string.battery_rated_capacity, earbuds),
                ((TextView) activity.findViewById(R.id.earbuds_battery_capacity)).getText().toString());
        assertEquals(activity.getString(R.string.battery_rated_capacity, caseCapacity),
                ((TextView) activity.findViewById(R.id.charging_case_capacity)).getText().toString());
        // The earbuds' input is fixed at 5 V, 0.2 A; the case's current comes from a resource.
        assertEquals(activity.getString(R.string.battery_rated_input, 5, 0.2f),
                ((TextView) activity.findViewById(R.id.earbuds_battery_rated)).getText().toString());
        assertEquals(activity.getString(R.string.battery_rated_input, 5, 0.5f),
                ((TextView) activity.findViewById(R.id.charging_case_rated)).getText().toString());
    }
}
