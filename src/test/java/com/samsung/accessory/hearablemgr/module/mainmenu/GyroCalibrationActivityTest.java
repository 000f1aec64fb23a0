package com.samsung.accessory.hearablemgr.module.mainmenu;

import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.click;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Gyro calibration, as spatial audio opens it when the head tracking sensor needs it. */
@RunWith(RobolectricTestRunner.class)
public class GyroCalibrationActivityTest {

    @org.junit.Before
    public void unblockClicks() {
        // A tap of an earlier test may have left the single-click blocker set (its release was dropped with the looper).
        ui.view.SingleClickListener.clickBlocked = false;
    }

    @Test
    public void startWhileTheEarbudsAreNotReadyTellsTheUserInsteadOfCalibrating() throws Exception {
        ConnectedEarbuds.connect();
        GyroCalibrationActivity screen = Robolectric.buildActivity(GyroCalibrationActivity.class,
                new Intent(Application.instance, GyroCalibrationActivity.class)).setup().get();
        assertTrue(screen.instructionText.getText().toString().contains("5 seconds"));

        click(screen, R.id.button_start);
        ConnectedEarbuds.idle();

        assertTrue(ConnectedEarbuds.shows(screen, screen.getText(2131821301)));
    }
}
