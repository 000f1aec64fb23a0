/*
 * Drives the core service controller's link to earbuds over a Robolectric shadow Bluetooth socket.
 * The static helpers do four jobs: start a connect, attach an Earbuds object to the socket's
 * streams, poll the connection state, and list the broadcast actions sent so far.
 * CoreServiceStartTest reuses connect, waitFor and actions. Each test covers one behaviour:
 * broadcasts on connect and disconnect, a repeated connect, disconnect notices for other devices,
 * reconnecting the last device after setup, and sending a frame.
 */
package com.samsung.accessory.hearablemgr.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;

import earbuds.Earbuds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreServiceControllerTest {

    /**
     * The earbuds' address in all five tests. One test also uses a second address, which must not
     * drop this link.
     */
    static final String ADDRESS = "00:11:22:33:44:55";

    /** Connects the app's core service to the stand-in earbuds behind the shadow socket. */
    public static Earbuds connect(CoreServiceController controller, BluetoothDevice device) throws Exception {
        // connect only starts the link. The socket appears on the controller's connection later,
        // which is why attachEarbuds polls for it.
        controller.connect(device);
        Earbuds earbuds = attachEarbuds(controller);
        // The tests treat state 2 as linked: isConnected holds after waiting for it.
        waitFor(controller, 2);
        return earbuds;
    }

    /** The earbuds stand-in answers on the socket the core service's link opens. */
    public static Earbuds attachEarbuds(CoreServiceController controller) throws Exception {
        BluetoothSocket socket = null;
        // Polls up to 200 times at 10 ms, about two seconds, assigning the socket inside the loop
        // condition. The assert below fails if the socket never appears.
        for (int i = 0; i < 200 && (socket = controller.connection.socket) == null; i++) {
            Thread.sleep(10);
        }
        org.junit.Assert.assertNotNull(socket);
        // The Earbuds object reads what the app writes through the socket's output sink and feeds
        // its answers into the socket's input. Both ends therefore share one shadow socket.
        Earbuds earbuds = new Earbuds(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        earbuds.start();
        return earbuds;
    }

    public static void waitFor(CoreServiceController controller, int state) throws InterruptedException {
        // Polls up to 300 times at 10 ms and returns quietly if the state is never reached. The
        // caller's assertions then catch the failure.
        for (int i = 0; i < 300 && controller.getConnectionState() != state; i++) {
            Thread.sleep(10);
        }
        // The extra 50 ms and the main-looper idle let work posted to the main thread after the
        // state change run before the caller asserts.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> actions() {
        List<String> actions = new ArrayList<>();
        // Collects every intent broadcast so far in this application. A contains() check therefore
        // sees each action sent at any point in the test.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void connectsToTheEarbudsAndReportsTheLinkGoingDown() throws Exception {
        CoreServiceController controller = Application.coreService;
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        Earbuds earbuds = connect(controller, device);

        assertTrue(controller.isConnected());
        assertEquals(device, controller.getConnectedDevice());
        assertEquals(ADDRESS, controller.deviceInfo.address);
        assertTrue(actions().contains(CoreServiceController.ACTION_DEVICE_CONNECTING));
        assertTrue(actions().contains(CoreServiceController.ACTION_DEVICE_CONNECTED));

        // Closing the Earbuds end takes the link down. Waiting for state 0 then gives the
        // controller time to report the disconnect.
        earbuds.close();
        waitFor(controller, 0);
        assertFalse(controller.isConnected());
        assertFalse(controller.deviceState.connected);
        assertTrue(actions().contains(CoreServiceController.ACTION_DEVICE_DISCONNECTED));
    }

    @Test
    public void aSecondConnectWhileConnectedKeepsTheLink() throws Exception {
        CoreServiceController controller = Application.coreService;
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        connect(controller, device);
        BluetoothSocket socket = controller.connection.socket;

        // A connect for the device that is already linked must keep the same socket rather than
        // open a new one.
        controller.connect(device);
        assertEquals(socket, controller.connection.socket);
        assertTrue(controller.isConnected());

        // An explicit disconnect also broadcasts DISCONNECTING before the state reaches 0.
        controller.disconnect();
        waitFor(controller, 0);
        assertFalse(controller.isConnected());
        assertTrue(actions().contains(CoreServiceController.ACTION_DEVICE_DISCONNECTING));
    }

    @Test
    public void theLinkDropsOnlyWhenItsOwnDeviceGoesAway() throws Exception {
        CoreServiceController controller = Application.coreService;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        connect(controller, adapter.getRemoteDevice(ADDRESS));

        // A disconnect notice for another address is ignored, so the state stays at 2.
        controller.handleDisconnected(adapter.getRemoteDevice("66:77:88:99:AA:BB"));
        waitFor(controller, 2);
        assertTrue(controller.isConnected());

        controller.handleDisconnected(adapter.getRemoteDevice(ADDRESS));
        waitFor(controller, 0);
        assertFalse(controller.isConnected());
    }

    @Test
    public void checkConnectionReconnectsTheLastDeviceOnceTheSetupIsDone() throws Exception {
        CoreServiceController controller = Application.coreService;
        Application.setupState.setLastAddress(ADDRESS);
        // Before setup is finished, checkConnection leaves the state at 0, even with a last
        // address stored.
        controller.checkConnection();
        assertEquals(0, controller.getConnectionState());

        Application.setupState.setFinished(true);
        controller.checkConnection();
        // Once setup is finished, checkConnection takes the stored address and starts connecting.
        // The test only checks that the state has left 0, not that the link is up.
        assertEquals(ADDRESS, controller.device.getAddress());
        assertTrue(controller.getConnectionState() != 0);
    }

    @Test
    public void sendMessageWritesTheFrameOnlyOverALink() throws Exception {
        CoreServiceController controller = Application.coreService;
        CoreServiceController.Sendable setNoiseControls = () -> Earbuds.frame(Earbuds.SET_NOISE_CONTROLS, new byte[] {2});
        // With no link, the send returns false. The frame carries SET_NOISE_CONTROLS with a
        // payload of 2.
        assertFalse(controller.sendMessage(setNoiseControls));

        Earbuds earbuds = connect(controller, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));
        assertTrue(controller.sendMessage(setNoiseControls));
        // The Earbuds object handles the frame asynchronously, so its noiseControls field is
        // polled for up to about two seconds.
        for (int i = 0; i < 200 && earbuds.noiseControls != 2; i++) {
            Thread.sleep(10);
        }
        assertEquals(2, earbuds.noiseControls);
    }
}
