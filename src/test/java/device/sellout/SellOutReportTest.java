/*
 * Checks that finishing the setup and connecting the earbuds sends one sell-out report to a local
 * HTTPS server, and that reconnecting the same earbuds sends no second one. setUp starts the
 * server and swaps the process-wide default SSL socket factory for one from the server's client
 * context. It also points the app's "sell_out_server" preference at the server's URL. tearDown
 * stops the server and puts the saved factory back. The test drives the main looper by hand
 * through waitUntil while waiting for the report.
 */
package device.sellout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

import earbuds.Earbuds;
import sellout.SellOutServer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** The sell-out report: sent once the earbuds connect after the setup, to the stand-in server on this machine. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SellOutReportTest {
    private SellOutServer server;
    private SSLSocketFactory defaultFactory;

    @Before
    public void setUp() throws Exception {
        server = new SellOutServer();
        // The default factory is static for every HttpsURLConnection, so it is kept here to be
        // restored in tearDown; otherwise later tests would keep the server's trust settings.
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.clientContext().getSocketFactory());
        // commit writes synchronously, so the URL is stored before the setup activity starts.
        Application.instance.getSharedPreferences("sell_out_server", 0).edit().putString("server_url", server.url()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
    }

    /** Idles the main looper until the condition holds, for up to the given time. */
    static void waitUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        // Idles the main looper and sleeps 10 ms per pass; on timeout it simply returns, so the
        // assertions that follow report the failure.
        for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theFirstConnectionAfterTheSetupReportsTheEarbudsOnce() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Application.setupState.setLastAddress("00:11:22:33:44:55"); // the earbuds the launcher was started for
        Robolectric.buildActivity(YouAreAllSetActivity.class).setup(); // the setup's end: agreements kept, the earbuds connected
        CoreServiceController controller = Application.coreService;
        Earbuds earbuds = CoreServiceControllerTest.attachEarbuds(controller);
        // Waiting until sendingInProgress is also false makes sure the send has finished before
        // the fields are checked and the second connection starts.
        waitUntil(() -> server.reports.size() == 1 && !SellOutHelper.sendingInProgress, 10000);

        assertEquals(1, server.reports.size());
        JSONObject device = new JSONObject(server.reports.get(0)).getJSONObject("deviceVO");
        assertEquals(earbuds.serialRight, device.getString("serialNumber"));
        assertEquals("TWID:" + earbuds.serialLeft, device.getString("secondDeviceID"));
        assertEquals(controller.deviceState.deviceFirmwareVersion, device.getString("fwVersion"));
        assertFalse(device.getString("fwVersion").isEmpty());
        // The customer code is the last three characters of the right bud's SKU.
        assertEquals(earbuds.skuRight.substring(earbuds.skuRight.length() - 3), device.getString("customerCode"));
        assertTrue(device.getString("eulaVersion").endsWith("|" + TermsAndConditionsActivity.getPrivacyAgreement()));

        // Connected again with the same earbuds: their serial numbers were sent already.
        earbuds.close();
        CoreServiceControllerTest.waitFor(controller, 0);
        ShadowBluetoothDevice.reset(); // Robolectric hands one socket per test: a new link gets a new one, as on a phone
        controller.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        Earbuds again = CoreServiceControllerTest.attachEarbuds(controller);
        waitUntil(() -> {
            synchronized (again.received) {
                return again.received.stream().anyMatch(frame -> frame[0] == Earbuds.APP_INFO);
            }
        }, 5000);
        // The condition never holds, so this idles a full second, giving any duplicate report time
        // to reach the server before the count is checked.
        waitUntil(() -> false, 1000);
        assertEquals(1, server.reports.size());
    }
}
