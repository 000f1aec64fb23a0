/*
 * Runs one device-registry database action on the app's ContentResolver, chosen by the kind given
 * at construction: delete the rows whose bt_id matches, or write the name returned by
 * AddressFormatter.getDeviceName into those rows. Each branch logs its row count and catches the
 * exceptions its database work throws.
 */
package app.devicedb;

import app.accessory.auth.AddressFormatter;
import app.log.DeviceUtils;
import device.DeviceContract;
import debug.DebugLog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

public final class DeviceDbTask implements Runnable {
    // 0 deletes the device's registry row, any other value refreshes its stored name
    public final int kind;
    public final String btId;

    /**
     * The argument order is address first, then kind; passing 0 as kind selects deletion.
     */
    public DeviceDbTask(String btId, int kind) {
        this.kind = kind;
        this.btId = btId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String deviceAddr = this.btId;
                DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "deleteDeviceRegistryData() : " + AddressFormatter.format(deviceAddr));
                try {
                    // The delete call returns the number of rows removed; zero means no row
                    // matched, and that is only logged, not treated as an error.
                    DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "deleteDeviceRegistryData() : count="
                            + Application.instance.getContentResolver().delete(DeviceContract.CONTENT_URI, "bt_id = ?", new String[]{deviceAddr}));
                    DbHelper.log("deleteDeviceRegistryData(" + AddressFormatter.format(deviceAddr) + ")");
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    Log.e("Attic_UhmDatabase", "deleteDeviceRegistryData(" + AddressFormatter.format(deviceAddr) + ") : failed !!!");
                } catch (Throwable th) {
                    DebugLog.logException("deleteDeviceRegistryData() : Exception : ", "Attic_UhmDatabase", th);
                }
                return;
            }
            default: {
                String deviceAddr2 = this.btId;
                try {
                    String deviceName = AddressFormatter.getDeviceName(deviceAddr2);
                    DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "updateDeviceNameFromBtSystem() : " + AddressFormatter.format(deviceAddr2) + ", deviceName= " + deviceName);
                    ContentValues values;
                    ContentResolver resolver;
                    // A null name writes nothing, so the stored device_name stays unchanged.
                    if (deviceName != null) {
                        values = new ContentValues();
                        values.put("device_name", deviceName);
                        resolver = Application.instance.getContentResolver();
                        // Starting at -1 lets the log show "count= -1" when the update threw,
                        // which differs from 0, where the update ran but no bt_id row matched.
                        int deviceCount = -1;
                        try {
                            deviceCount = resolver.update(DeviceContract.CONTENT_URI, values, "bt_id = ?", new String[]{deviceAddr2});
                            DbHelper.log("updateDeviceNameFromBtSystem(" + AddressFormatter.format(deviceAddr2) + ", " + deviceName + ")");
                        } catch (IllegalArgumentException e2) {
                            e2.printStackTrace();
                        }
                        DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "updateDeviceNameFromBtSystem() : count= " + deviceCount);
                    }
                } catch (Throwable th2) {
                    DebugLog.logException("updateDeviceNameFromBtSystem() : Exception : ", "Attic_UhmDatabase", th2);
                }
                return;
            }
        }
    }
}
