/*
 * Builds one BondedDeviceInfo from the current cursor row, reading each DeviceContract column
 * through two helpers that tolerate columns the cursor lacks.
 */
package device;

import android.database.Cursor;

/** One row of the device registry (DeviceContract). */
public final class BondedDeviceInfo {
    /** The Bluetooth address, the row's bt_id. */
    public String address;
    public String deviceId;
    public String deviceName;
    public String deviceFixedName;
    public String modelName;
    public String packageName;
    public Integer status;
    public Integer type;
    public Integer connected;
    public Integer lastLaunch;

    public static BondedDeviceInfo fromCursor(Cursor cursor) {
        BondedDeviceInfo info = new BondedDeviceInfo();
        info.address = string(cursor, DeviceContract.BT_ID);
        info.deviceId = string(cursor, DeviceContract.DEVICE_ID);
        info.deviceName = string(cursor, DeviceContract.DEVICE_NAME);
        info.deviceFixedName = string(cursor, DeviceContract.DEVICE_FIXED_NAME);
        info.modelName = string(cursor, DeviceContract.MODEL_NAME);
        info.packageName = string(cursor, DeviceContract.PACKAGE_NAME);
        info.status = integer(cursor, DeviceContract.STATUS);
        info.type = integer(cursor, DeviceContract.TYPE);
        info.connected = integer(cursor, DeviceContract.CONNECTED);
        info.lastLaunch = integer(cursor, DeviceContract.LAST_LAUNCH);
        return info;
    }

    /**
     * A column missing from the cursor (index -1) and a SQL NULL both give null, so callers must
     * null-check the text fields.
     */
    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Unlike string(), a missing column or a NULL gives 0 rather than null, so the Integer fields
     * are never null after fromCursor, and a stored 0 cannot be told apart from an absent value.
     */
    private static Integer integer(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return Integer.valueOf(index == -1 || cursor.isNull(index) ? 0 : cursor.getInt(index));
    }

    @Override
    public String toString() {
        // Prints only the fixed name, package, status and connected flag, leaving out the address
        // and the other fields.
        return "BondedDeviceInfo{" + deviceFixedName + ", " + packageName + ", status=" + status + ", connected=" + connected + "}";
    }
}
