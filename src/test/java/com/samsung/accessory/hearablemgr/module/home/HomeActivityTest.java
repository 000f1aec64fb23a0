package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;

import earbuds.Earbuds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static final String ADDRESS = "00:11:22:33:44:55";
    BluetoothDevice device;

    @Before
    public void setUp() {
        Application.setupState.setLastAddress(ADDRESS);
        Application.setupState.setFinished(true);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Buds");
    }

    /** The launcher, setup done, hands on to the home screen. */
    HomeActivity startFromLauncher() {
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    static void waitFor(CoreServiceController controller, int state) throws InterruptedException {
        for (int i = 0; i < 300 && controller.getConnectionState() != state; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheEarbudsNameAndConnection() throws Exception {
        CoreServiceController controller = Application.coreService;
        controller.connect(device);
        BluetoothSocket socket = null;
        for (int i = 0; i < 200 && (socket = controller.connection.socket) == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(socket);
        new Earbuds(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder()).start();
        waitFor(controller, 2);
        HomeActivity activity = startFromLauncher();

        assertEquals("Buds", text(activity, R.id.device_name));
        assertEquals(activity.getString(R.string.home_connected), text(activity, R.id.text_left_connection));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_battery_earbuds).getVisibility());
    }

    @Test
    public void withBluetoothOffHomeShowsDisconnectedAndAConnectRequestDoesNothing() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        HomeActivity activity = startFromLauncher();
        activity.requestConnect();
        assertEquals(0, Application.coreService.getConnectionState());

        assertEquals(activity.getString(R.string.home_disconnected), text(activity, R.id.text_left_connection));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_battery_earbuds).getVisibility());
    }
}
