/*
 * Checks that starting the Robolectric test application sets Application.instance to itself,
 * creates a core service controller that starts out disconnected, and leaves TorriTixInitializer
 * with a context.
 */
package com.samsung.accessory.hearablemgr;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.samsung.android.fotaprovider.TorriTixInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void theStartSetsUpTheCoreServiceAndTheStartupInitializers() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        assertSame(app, Application.instance);
        assertNotNull(Application.coreService);
        // No device is connected in this test, so the fresh controller must report that it is not
        // connected.
        assertFalse(Application.coreService.isConnected());
        // The startup initializers run once per process: a later test's Application finds them done.
        assertNotNull(TorriTixInitializer.getContext());
    }
}
