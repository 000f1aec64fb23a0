/*
 * Checks the broadcast interface through which a host manager asks for the earbuds' battery.
 * request sends the plugin request broadcast with the device address, the battery action and the
 * host package, then idles the main looper so the receiver runs. It returns the newest broadcast,
 * which must be the response addressed to the host's package. With earbuds connected, the response
 * carries success and the levels as JSON; without them, it carries failure and no data.
 */
package com.samsung.accessory.hearablemgr.core.plugininterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginInterfaceReceiverTest {

    @org.junit.Before
    public void unblockClicks() {
        // A tap of an earlier test may have left the single-click blocker set (its release was dropped with the looper).
        ui.view.SingleClickListener.clickBlocked = false;
    }

    static final String ADDRESS = "00:11:22:33:44:55";
    static final String HOST = "com.samsung.android.app.watchmanager";

    /** The host manager asks through the manifest receiver; the answer goes back to its package. */
    static Intent request(String address) {
        Application.instance.sendBroadcast(new Intent("com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST")
                .putExtra("device_address", address).putExtra("request_action", "action_battery_level").putExtra("request_package_name", HOST));
        // The receiver's handling is queued on the main looper, so without this idle no response
        // would have been sent yet.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(Application.instance).getBroadcastIntents();
        // The recorded broadcasts also include the request this method sent, so the response is
        // taken as the newest entry.
        Intent response = sent.get(sent.size() - 1);
        assertEquals("com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE", response.getAction());
        assertEquals(HOST, response.getPackage());
        return response;
    }

    @Test
    public void theHostGetsTheBatteryOfTheConnectedEarbuds() throws Exception {
        CoreServiceControllerTest.connect(Application.coreService, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));
        Intent response = request(ADDRESS);
        assertEquals("success", response.getStringExtra("result"));
        JSONObject data = new JSONObject(response.getStringExtra("data"));
        // 80 and 70 are the levels the earbuds report after CoreServiceControllerTest.connect;
        // this test sets none itself.
        assertEquals(80, data.getInt("leftBatteryLevel"));
        assertEquals(70, data.getInt("rightBatteryLevel"));
    }

    @Test
    public void aRequestForEarbudsNotConnectedFails() {
        // Nothing is connected in this test, so the address names no connected earbuds.
        Intent response = request(ADDRESS);
        assertEquals("failure", response.getStringExtra("result"));
        assertTrue(response.getStringExtra("data") == null);
    }
}
