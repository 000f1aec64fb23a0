/*
 * Checks where the launch activity sends the user. A new device, or a device other than the last
 * one, goes to the setup wizard; the last address goes to the home screen once its setup has
 * finished. launch builds the activity from an intent, requires that the activity finishes itself,
 * and returns the next activity it started. launcherIntent is the package manager's launch intent
 * for this app, and each test adds its own extras to it.
 */
package com.samsung.accessory.hearablemgr.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    static Intent launch(Intent intent) {
        Activity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent launcherIntent() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void theLauncherSendsANewUserToTheSetupWizard() {
        // The wizard receives the deviceid and launch_mode extras unchanged, and the address
        // becomes the stored last address.
        Intent next = launch(launcherIntent().putExtra("deviceid", "00:11:22:33:44:55").putExtra("launch_mode", 1009));
        assertEquals(LaunchActivity.SETUP_WIZARD_ACTIVITY, next.getComponent().getClassName());
        assertEquals("00:11:22:33:44:55", next.getStringExtra("deviceid"));
        assertEquals(1009, next.getIntExtra("launch_mode", 0));
        assertEquals("00:11:22:33:44:55", Application.setupState.getLastAddress());
    }

    @Test
    public void afterTheSetupWizardTheLauncherOpensTheHomeScreen() {
        // Setup is finished for this address and the launcher intent carries no deviceid, so the
        // home screen opens.
        Application.setupState.setLastAddress("00:11:22:33:44:55");
        Application.setupState.setFinished(true);
        Intent next = launch(launcherIntent());
        assertEquals(LaunchActivity.HOME_ACTIVITY, next.getComponent().getClassName());
    }

    @Test
    public void theSetupWizardIsDonePerDevice() {
        Application.setupState.setLastAddress("00:11:22:33:44:55");
        Application.setupState.setFinished(true);
        // A different deviceid sends the user to the wizard despite the finished setup, because
        // setup is tracked per device.
        Intent next = launch(launcherIntent().putExtra("deviceid", "AA:BB:CC:DD:EE:FF"));
        assertEquals(LaunchActivity.SETUP_WIZARD_ACTIVITY, next.getComponent().getClassName());
    }
}
