/*
 * Runs a noise-control round trip through the app's core service controller and an attached
 * Earbuds object. A handler is registered to collect noise-control update messages, mode 2 is set
 * through NoiseControlUtil, and the main looper is pumped until an update arrives. The test then
 * expects mode 2 on the earbuds, in the update, and in the controller's device state, and expects
 * the update's action among those that CoreServiceControllerTest records.
 */
package app.noise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest;

import earbuds.Earbuds;

import java.util.ArrayList;
import java.util.List;

import app.command.message.IntPairResponse;
import app.command.message.Message2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoiseControlUtilTest {

    /** A noise-control mode set goes out as 0x78, the earbuds apply it and their update (0x77) is read back. */
    @Test
    public void aNoiseControlModeReachesTheEarbudsAndTheirUpdateComesBack() throws Exception {
        CoreServiceController controller = Application.coreService;
        Earbuds earbuds = CoreServiceControllerTest.connect(controller, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        List<IntPairResponse> updates = new ArrayList<>();
        // The handler is added before the mode is set so that an early update is not missed. The
        // cast tells the compiler which callback interface the lambda implements.
        controller.messageHandlers.add((com.samsung.accessory.hearablemgr.core.service.CoreServiceCallback) (Message2 message) -> {
            if (message.type2 == Earbuds.NOISE_CONTROLS_UPDATE) {
                updates.add((IntPairResponse) message);
            }
        });

        NoiseControlUtil.setNoiseControlState(2);
        // Polls up to 300 times at 10 ms, about 3 s, and idles the main looper each turn so queued
        // deliveries run. It stops at the first update; if none comes, updates.get(0) below throws
        // rather than failing an assert.
        for (int i = 0; i < 300 && updates.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, earbuds.noiseControls);
        assertEquals(2, updates.get(0).first);
        assertEquals(2, controller.deviceState.noiseControlMode);
        assertTrue(CoreServiceControllerTest.actions().contains(CoreServiceController.ACTION_PREFIX + "ACTION_MSG_ID_NOISE_CONTROLS_UPDATE"));
    }
}
