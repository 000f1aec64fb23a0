/*
 * Tests DbHelper over a DeviceRegistryProvider registered under DeviceContract.AUTHORITY and
 * seeded before each test with two unconnected devices, the earbuds under this app's package and a
 * watch under another package. The main looper is idled before the registry's list is read, so
 * that pending provider changes reach it.
 */
package app.devicedb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;

import com.samsung.accessory.hearablemgr.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import device.DeviceContract;
import hostmanager.DeviceRegistryProvider;

/** The device registry as the app reads and changes it, over a registry provider of the host. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private static final String BUDS = "00:11:22:33:44:55";
    private static final String WATCH = "66:77:88:99:AA:BB";

    @Before
    public void setUp() {
        // Registered before openDb and the inserts, all of which go through the content resolver
        // to this provider.
        Robolectric.setupContentProvider(DeviceRegistryProvider.class, DeviceContract.AUTHORITY);
        DbHelper.openDb();
        insert(BUDS, Application.instance.getPackageName());
        insert(WATCH, "com.example.watchplugin");
    }

    @After
    public void tearDown() {
        // The first test has already closed the registry, so closeDb runs twice there without
        // failing.
        DbHelper.closeDb();
    }

    private static void insert(String address, String packageName) {
        ContentValues values = new ContentValues();
        values.put(DeviceContract.BT_ID, address);
        values.put(DeviceContract.PACKAGE_NAME, packageName);
        values.put(DeviceContract.CONNECTED, 0);
        Application.instance.getContentResolver().insert(DeviceContract.CONTENT_URI, values);
    }

    @Test
    public void theRegistryFollowsTheProviderWhileOpen() {
        DbHelper registry = Application.deviceRegistry;
        assertNotNull(registry);
        ShadowLooper.idleMainLooper();
        assertEquals(2, registry.getDevices().size());
        // The lowercased address still finds the earbuds stored in upper case.
        assertNotNull(registry.findByAddress(BUDS.toLowerCase()));

        registry.removeDevice(WATCH);
        ShadowLooper.idleMainLooper();
        assertNull(registry.findByAddress(WATCH));
        // The static getDevices agrees with the instance list after the watch's removal.
        assertEquals(1, DbHelper.getDevices(null).size());

        // Closed, the list no longer follows the provider's changes.
        DbHelper.closeDb();
        insert(WATCH, "com.example.watchplugin");
        ShadowLooper.idleMainLooper();
        // The watch is back in the provider, yet the closed registry's list still holds one
        // device.
        assertEquals(1, registry.getDevices().size());
    }

    @Test
    public void onlyDevicesThisAppServesMatch() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        assertTrue(DbHelper.matchesBudsPlusName(adapter.getRemoteDevice(BUDS)));
        // The watch fails the name match yet counts as registered below, while an address never
        // inserted is not registered.
        assertFalse(DbHelper.matchesBudsPlusName(adapter.getRemoteDevice(WATCH)));
        assertTrue(DbHelper.isRegistered(adapter.getRemoteDevice(WATCH)));
        assertFalse(DbHelper.isRegistered(adapter.getRemoteDevice("01:02:03:04:05:06")));
        // Filtering by package name returns only the watch's record.
        assertEquals(1, DbHelper.getDevices("com.example.watchplugin").size());
    }
}
