package com.samsung.accessory.hearablemgr.core.service;

import static com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest.actions;
import static com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;

import earbuds.Earbuds;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class CoreServiceStartTest {

    static final String ADDRESS = "00:11:22:33:44:55";

    @After
    public void tearDown() {
        Application.bluetoothManager.unbindProfiles();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The system's profile services, with the last device's headset connected. */
    static void offerProfiles() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).addConnectedDevice(adapter.getRemoteDevice(ADDRESS));
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, Shadow.newInstanceOf(BluetoothA2dp.class));
    }

    /** The Bluetooth manager binds the profiles and the earbuds answer the link. */
    static Earbuds startWithTheHeadsetConnected(int noiseControls) throws Exception {
        Application.setupState.setLastAddress(ADDRESS);
        Application.setupState.setFinished(true);
        offerProfiles();
        Application.bluetoothManager.bindProfiles();
        return answer(noiseControls);
    }

    /** The earbuds answer the link the core service opens. */
    static Earbuds answer(int noiseControls) throws Exception {
        CoreServiceController controller = Application.coreService;
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> controller.connection.socket != null);
        BluetoothSocket socket = controller.connection.socket;
        assertNotNull(socket);
        Earbuds earbuds = new Earbuds(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        earbuds.noiseControls = noiseControls;
        earbuds.start();
        await(controller::isReady);
        return earbuds;
    }

    /**
     * From the start: the Bluetooth manager's READY makes the core service connect the last
     * device; the earbuds' status reaches the device state and the broadcasts, and the link
     * going down is reported.
     */
    @Test
    public void theManagerReadyConnectsTheLastDeviceAndTheEarbudsStatusReachesTheDeviceState() throws Exception {
        CoreServiceController controller = Application.coreService;
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        Earbuds earbuds = startWithTheHeadsetConnected(1);

        assertEquals(device, controller.getConnectedDevice());
        assertEquals(80, controller.deviceState.leftBattery);
        assertEquals(70, controller.deviceState.rightBattery);
        assertEquals(50, controller.deviceState.caseBattery);
        assertEquals(1, controller.deviceState.noiseControlMode);
        assertTrue(controller.deviceState.leftWearing);
        assertTrue(actions().contains(CoreServiceController.ACTION_PREFIX + "ACTION_MSG_ID_EXTENDED_STATUS_UPDATED"));
        assertTrue(actions().contains(CoreServiceController.ACTION_PREFIX + "ACTION_DEVICE_EXTENDED_STATUS_READY"));
        // Then the earbuds' SKUs and serial numbers are asked for, and their debug data is announced.
        await(() -> actions().contains(CoreServiceController.ACTION_PREFIX + "ACTION_MSG_ID_DEBUG_GET_ALL_DATA"));
        assertEquals(earbuds.serialLeft, controller.deviceState.leftSerial);
        assertEquals("XAR", controller.deviceInfo.fotaSku);
        // The earbuds' version info gives the device's software version (the primary, right, earbud's).
        assertEquals("R190XXU0A3A2", controller.deviceState.deviceFirmwareVersion);

        earbuds.setBattery(60, 55, 40);
        earbuds.setWearing(false, true);
        await(() -> !controller.deviceState.leftWearing);
        assertEquals(60, controller.deviceState.leftBattery);
        assertEquals(40, controller.deviceState.caseBattery);
        assertTrue(controller.deviceState.rightWearing);
        assertTrue(actions().contains(CoreServiceController.ACTION_PREFIX + "ACTION_MSG_ID_STATUS_UPDATED"));

        earbuds.close();
        waitFor(controller, 0);
        assertFalse(controller.deviceState.connected);
        assertTrue(actions().contains(CoreServiceController.ACTION_DEVICE_DISCONNECTED));
    }

    /** The earbuds' call notice (109) brings the ambient-sound-during-calls tip back while the setting is off. */
    @Test
    public void aCallNoticeWithTheSettingOffShowsTheAmbientSoundTipAgain() throws Exception {
        CoreServiceController controller = Application.coreService;
        Earbuds earbuds = CoreServiceControllerTest.connect(controller, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));
        controller.deviceState.ambientSoundDuringCalls = false;

        earbuds.send((byte) 109, new byte[] {1});
        await(() -> actions().contains("HomeActivity.ACTION_UPDATE_UI_TIPS"));
        assertTrue(actions().contains("HomeActivity.ACTION_UPDATE_UI_TIPS"));
    }

    /** The issue tracker's log request opens the earbuds' log session (58). */
    @Test
    public void anIssueTrackerLogRequestOpensTheEarbudsLogSession() throws Exception {
        CoreServiceController controller = Application.coreService;
        Earbuds earbuds = CoreServiceControllerTest.connect(controller, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));

        Application.instance.sendBroadcast(new android.content.Intent("com.samsung.android.issuetracker.budslogrequest"));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> earbuds.received.stream().anyMatch(frame -> frame[0] == 58));
        // The extraction started (the earbuds' answers move it on from 1).
        assertTrue(controller.deviceLogManager.deviceLogExtractionState > 0);
    }

    /** Bluetooth going off drops the link; back on, the manager is ready again and the link comes back. */
    @Test
    public void bluetoothOffDropsTheLinkAndOnBringsItBack() throws Exception {
        CoreServiceController controller = Application.coreService;
        Earbuds earbuds = startWithTheHeadsetConnected(0);
        BluetoothSocket first = controller.connection.socket;

        Application.instance.sendBroadcast(new android.content.Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.isConnected());
        // The radio is off: the earbuds lose the link too (the shadow socket's close does not end the app's read).
        earbuds.close();
        waitFor(controller, 0);

        offerProfiles();
        ShadowBluetoothDevice.reset(); // the shadow keeps handing out the closed socket otherwise
        Application.instance.sendBroadcast(new android.content.Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        answer(0);
        assertTrue(controller.isConnected());
        assertTrue(first != controller.connection.socket);
    }
}
