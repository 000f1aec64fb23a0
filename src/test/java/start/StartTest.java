package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.samsung.accessory.hearablemgr.core.service.CoreServiceStartTest.await;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The start as the host and a new user make it: the paired earbuds end up connected on home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Phone.App.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartTest {

    @After
    public void tearDown() {
        Phone.stopApp();
    }

    /**
     * The host launches the plug-in for the earbuds it set up; the user skips the account, agrees
     * to the terms and declines notification access; home shows the earbuds connected with their
     * battery levels. When they come back as an A2DP sink after going away, the registry tells the
     * app they are its own and the link comes up again.
     */
    @Test
    public void theSetUpEarbudsShowConnectedOnHomeAndTheirA2dpConnectionBringsTheLinkBack() throws Exception {
        Application app = Application.instance;
        ui.view.SingleClickListener.clickBlocked = false; // a tap an earlier test left blocked would be dropped
        BluetoothDevice earbuds = Phone.pairEarbuds();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("deviceid", Phone.EARBUDS);
        HomeActivity home = (HomeActivity) Start.run(launch, "EditButton", "button_continue", "button2");

        CoreServiceController core = Application.coreService;
        assertTrue(core.isConnected());
        assertEquals("L 80%", home.leftBatteryText.getText().toString());
        assertEquals("R 70%", home.rightBatteryText.getText().toString());
        assertEquals("Case 50%", home.caseBatteryText.getText().toString());

        Phone.earbuds.close();
        await(() -> core.getConnectionState() == 0);
        assertFalse(core.isConnected());
        app.sendBroadcast(new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, earbuds)
                .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, BluetoothProfile.STATE_CONNECTING)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED));
        await(core::isConnected);
        assertTrue(core.isConnected());
    }

    /** The setup's end reports the earbuds to the sell-out server: the start's stand-in of it gets their registration. */
    @Test
    public void theSetUpEarbudsAreRegisteredWithTheSellOutStandIn() throws Exception {
        Application app = Application.instance;
        ui.view.SingleClickListener.clickBlocked = false;
        Phone.pairEarbuds();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("deviceid", Phone.EARBUDS);
        Start.run(launch, "EditButton", "button_continue", "button2");

        await(() -> !Phone.sellOut.reports.isEmpty());
        JSONObject device = new JSONObject(Phone.sellOut.reports.get(0)).getJSONObject("deviceVO");
        assertEquals(Phone.earbuds.serialRight, device.getString("serialNumber"));
        assertEquals("TWID:" + Phone.earbuds.serialLeft, device.getString("secondDeviceID"));
    }
}
