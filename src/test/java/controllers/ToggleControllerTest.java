/*
 * Checks that two toggle controllers, obtained by layout id, each send a two-byte frame to
 * simulated earbuds and call their UI-refresh callback. The test connects the earbuds through the
 * core service. It notes how many frames had already arrived, then expects each toggle's frame at
 * the next position in the received list.
 */
package controllers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest;

import earbuds.Earbuds;

import java.util.concurrent.atomic.AtomicInteger;

import app.util3.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToggleControllerTest {

    static byte[] lastFrame(Earbuds earbuds, int count) throws InterruptedException {
        for (int i = 0; i < 300 && earbuds.received.size() < count; i++) {
            Thread.sleep(10);
        }
        synchronized (earbuds.received) {
            return earbuds.received.get(count - 1);
        }
    }

    /** The toggles a screen gets by layout id change the setting on the earbuds and refresh it. */
    @Test
    public void theTogglesSendTheirSettingToTheEarbuds() throws Exception {
        Earbuds earbuds = CoreServiceControllerTest.connect(Application.coreService, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        AtomicInteger refreshed = new AtomicInteger();
        // Frames sent while connecting are counted here so they don't shift the expected
        // positions: with 3 already received, the block-touches frame is read at index 3 and the
        // gaming-mode frame at index 4.
        int before = earbuds.received.size();

        ToggleController blockTouches = AppUtils.createLayoutController("layout_block_touches");
        blockTouches.setOnUIUpdate2(refreshed::incrementAndGet);
        blockTouches.doAction2(true, 0);
        assertArrayEquals(new byte[] {(byte) 0x90, 1}, lastFrame(earbuds, before + 1));
        assertTrue(blockTouches.getData2());

        ToggleController gamingMode = AppUtils.createLayoutController("layout_gaming_mode");
        gamingMode.setOnUIUpdate2(refreshed::incrementAndGet);
        gamingMode.doAction2(true, 0);
        assertArrayEquals(new byte[] {(byte) 0x85, 1}, lastFrame(earbuds, before + 2));
        assertTrue(gamingMode.getData2());
        // Both controllers share one counter, so one refresh per toggle gives 2.
        assertEquals(2, refreshed.get());
    }
}
