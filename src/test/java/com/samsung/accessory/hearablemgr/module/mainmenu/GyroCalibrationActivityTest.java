/*
 * Tests open the calibration screen directly, and also through home, settings and spatial audio.
 * They connect through ConnectedEarbuds and check the screen's text, progress, and result code.
 * The second test also checks what the earbuds object recorded. Its model must offer calibration,
 * so it adds a feature to the shared retail feature set and removes it in finally.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.click;
import static com.samsung.accessory.hearablemgr.module.mainmenu.ConnectedEarbuds.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.service.headtracking.ManualGyroCalibrator;
import earbuds.Earbuds;

import java.util.Set;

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
        // Built from an intent aimed at the class itself, without the extras spatial audio would
        // pass.
        GyroCalibrationActivity screen = Robolectric.buildActivity(GyroCalibrationActivity.class,
                new Intent(Application.instance, GyroCalibrationActivity.class)).setup().get();
        // The instructions mention the 5-second duration before anything is tapped.
        assertTrue(screen.instructionText.getText().toString().contains("5 seconds"));

        click(screen, R.id.button_start);
        // Gives the earbuds time to answer the start request before the message is looked for.
        ConnectedEarbuds.idle();

        // The message resource is given as a number; shows searches the whole window.
        assertTrue(ConnectedEarbuds.shows(screen, screen.getText(2131821301)));
    }

    @Test
    public void spatialAudioOnUncalibratedEarbudsCalibratesThemAndShowsSuccess() throws Exception {
        // The raw cast lets the test add to the model's feature set in place, so later reads see
        // the added feature.
        Set features = (Set) RetailSupportHelper.getInstance().second;
        features.add(DeviceFeature._360_AUDIO_CALIBRATION); // earbuds whose model offers calibration
        try {
            Earbuds earbuds = ConnectedEarbuds.connect();
            // No gyro bias and both earbuds out of the ear set up the case that needs calibration.
            earbuds.gyroBias = false;
            earbuds.setWearing(false, false); // both in the case
            // The head tracking core asks the earbuds for their gyro bias (each second at first).
            for (int i = 0; i < 150 && (SpatialSensorManager.getGyroCalibrator() == null
                    || ((ManualGyroCalibrator) SpatialSensorManager.getGyroCalibrator().target).biasExistsA); i++) {
                // Up to 150 sleeps of 100 ms, 15 seconds in all, until a calibrator exists and
                // reports no bias.
                Thread.sleep(100);
            }
            ConnectedEarbuds.idle();
            HomeActivity home = ConnectedEarbuds.startHome();
            click(home, R.id.layout_list_header);
            SettingsActivity settings = follow(home, SettingsActivity.class);
            ConnectedEarbuds.layOut(settings);
            click(settings, R.id.settings_360audio);
            SpatialAudioActivity spatial = follow(settings, SpatialAudioActivity.class);
            // Turning the switch on while calibration is needed starts the calibration screen, as
            // follow asserts.
            spatial.switchBar.performClick();
            GyroCalibrationActivity screen = follow(spatial, GyroCalibrationActivity.class);

            click(screen, R.id.button_start);
            // Up to 50 rounds, each about 100 ms of real time and 300 ms of looper time, until the
            // success text shows.
            for (int i = 0; i < 50 && !ConnectedEarbuds.shows(screen, screen.getText(2131820958)); i++) {
                ConnectedEarbuds.idle();
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            }

            assertTrue(ConnectedEarbuds.shows(screen, screen.getText(2131820958)));
            // 1000 is the full progress the bar reaches on success.
            assertEquals(1000, screen.progressBar.getProgress());
            assertEquals(GyroCalibrationActivity.RESULT_OK, shadowOf(screen).getResultCode());
            assertTrue(earbuds.gyroBias);

            // Done hands the result back: spatial audio is turned on on the earbuds.
            click(screen, R.id.button_start);
            assertTrue(screen.isFinishing());
            // The result is handed to the spatial audio screen by hand because the two activities
            // are built separately and the result is not delivered on its own.
            shadowOf(spatial).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
            ConnectedEarbuds.idle();
            // Setting 124 on the earbuds becomes 1 once the result is back.
            assertEquals(1, earbuds.setting((byte) 124));
            assertTrue(spatial.switchBar.switchView.isChecked());
        } finally {
            // Restores the shared feature set so later tests see the model's usual features.
            features.remove(DeviceFeature._360_AUDIO_CALIBRATION);
        }
    }
}
