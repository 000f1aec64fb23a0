/*
 * Checks that updating the self-diagnostics database sets the last-connected earbuds to SUPPORTED,
 * sets another earbuds plugin's entry to NONE and leaves a watch plugin's entry as it was. The
 * test registers three devices, each with an address and a package, in the registry provider and
 * reloads the registry. It then seeds support keys for two of the devices and stores the first
 * device as the last address. Around the update call, it adds SELF_DIAGNOSTIC to the shared retail
 * feature set and takes it out again afterwards.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.samsung.accessory.hearablemgr.Application;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import device.DeviceContract;

/** The self-diagnostics support stored per earbuds in the host's registry, as the settings read it. */
@RunWith(RobolectricTestRunner.class)
public class SDDatabaseUpdaterTest {

    /**
     * Writes one row with two columns through the application's content resolver to the registry
     * URI. The test uses it for device rows (bt_id with package_name) and for setting rows
     * (keyField with keyValue).
     */
    static void insert(String column, String key, String otherColumn, String value) {
        ContentValues values = new ContentValues();
        values.put(column, key);
        values.put(otherColumn, value);
        Application.instance.getContentResolver().insert(DeviceContract.CONTENT_URI, values);
    }

    @Test
    public void theLastEarbudsGetTheirSupportAndOtherEarbudsOfThePluginsAreSwitchedOff() {
        // Registers the registry provider under its authority, so that inserts on
        // DeviceContract.CONTENT_URI reach it.
        Robolectric.setupContentProvider(hostmanager.DeviceRegistryProvider.class, DeviceContract.AUTHORITY);
        String buds = "00:11:22:33:44:55", otherBuds = "00:11:22:33:44:66", watch = "66:77:88:99:AA:BB";
        insert("bt_id", buds, "package_name", Application.instance.getPackageName());
        insert("bt_id", otherBuds, "package_name", "com.samsung.accessory.pearlmgr");
        insert("bt_id", watch, "package_name", "com.example.watchplugin");
        // Reloads the registry once the three device rows exist, so it holds them when
        // updateDatabase runs. The support keys are written after this reload.
        Application.deviceRegistry.reload(false);
        insert("keyField", "wearableDiagnosticsSupport_" + otherBuds, "keyValue", "SUPPORTED");
        insert("keyField", "wearableDiagnosticsSupport_" + watch, "keyValue", "SUPPORTED");
        Application.setupState.setLastAddress(buds);
        // The feature set is the second half of the helper's shared pair. Anything added here
        // stays in the process until it is removed.
        Set features = (Set) RetailSupportHelper.getInstance().second;
        features.add(DeviceFeature.SELF_DIAGNOSTIC); // earbuds whose model offers self-diagnostics
        try {
            SDDatabaseUpdater.updateDatabase(Application.instance);
        } finally {
            // The feature is removed in finally, so a failing update does not leave it on for
            // later tests in the same process.
            features.remove(DeviceFeature.SELF_DIAGNOSTIC);
        }

        // Expected results: buds, as the last address, reads SUPPORTED. otherBuds was seeded
        // SUPPORTED and now reads NONE. The watch keeps its seeded SUPPORTED.
        assertEquals("SUPPORTED", SDDatabaseUpdater.getDBValue(Application.instance, buds));
        assertEquals("NONE", SDDatabaseUpdater.getDBValue(Application.instance, otherBuds));
        assertEquals("SUPPORTED", SDDatabaseUpdater.getDBValue(Application.instance, watch));
    }
}
