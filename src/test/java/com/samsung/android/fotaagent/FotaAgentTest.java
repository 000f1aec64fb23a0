package com.samsung.android.fotaagent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import earbuds.Earbuds;
import fota.ConnectionSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FotaAgentTest {

    static final String ADDRESS = "00:11:22:33:44:55";
    BluetoothDevice device;

    @Before
    public void setUp() {
        Application.setupState.setLastAddress(ADDRESS);
        Application.setupState.setFinished(true);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Buds");
    }

    Earbuds connectEarbuds() throws Exception {
        CoreServiceController controller = Application.coreService;
        controller.connect(device);
        BluetoothSocket socket = null;
        for (int i = 0; i < 200 && (socket = controller.connection.socket) == null; i++) {
            Thread.sleep(10);
        }
        Earbuds earbuds = new Earbuds(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        earbuds.start();
        for (int i = 0; i < 300 && controller.getConnectionState() != 2; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return earbuds;
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void connectedEarbudsGetRegistered() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        connectEarbuds();
        settle();
        android.net.Uri uri = android.net.Uri.parse("content://com.samsung.accessory.hearablemgr.InternalEventProvider");
        Application.instance.getContentResolver().call(uri, "deviceConnection", "true", null);
        settle();
        android.app.job.JobScheduler js = (android.app.job.JobScheduler) Application.instance.getSystemService("jobscheduler");
        System.out.println("PENDING " + js.getAllPendingJobs());
        assertEquals(1, ConnectionSettings.getRegistrationStatus());
    }
}
