/*
 * Stores a finished setup for a fixed address and then calls two receivers directly. AomReceiver
 * must ignore an intent that names another package. AomReceiverUI8x, given the app's own package
 * name, must start LaunchActivity with launch_mode 1009 and the stored address as deviceid.
 */
package com.samsung.accessory.hearablemgr.core.aom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AomReceiverTest {

    static final String ADDRESS = "00:11:22:33:44:55";

    /** The voice wake-up host's call for this app opens the launcher for the last earbuds while they are away. */
    @Test
    public void theWakeUpCallForThisAppOpensTheLauncherForTheLastEarbuds() {
        Application app = Application.instance;
        // The deviceid extra checked below comes from this stored address.
        Application.setupState.setLastAddress(ADDRESS);
        Application.setupState.setFinished(true);

        new AomReceiver().onReceive(app, new Intent().putExtra("packageName", "other.app"));
        // No activity is started when the packageName extra names a different app.
        assertNull(shadowOf(app).getNextStartedActivity());

        new AomReceiverUI8x().onReceive(app, new Intent().putExtra("packageName", app.getPackageName()));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1009, next.getIntExtra("launch_mode", 0));
        assertEquals(ADDRESS, next.getStringExtra("deviceid"));
    }
}
