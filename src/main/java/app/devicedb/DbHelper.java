/*
 * Answers registry lookups in two ways: the static methods ask the content resolver afresh on
 * every call, while the instance methods read a cached list that reload replaces as a whole. The
 * constructor makes itself the shared instance and loads the cache once. The observer that openDb
 * registers reloads that instance on the main looper after each provider change. The update
 * methods write only rows whose stored value differs and then reload, so the cache shows their
 * writes even when no observer is registered.
 */
package app.devicedb;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.util.ArrayList;

import device.BondedDeviceInfo;
import device.DeviceContract;

/**
 * The device registry as this app sees it: the rows of DeviceContract, read through the content
 * resolver and kept in a list that follows the provider's changes while the database is open
 * (openDb / closeDb register and drop the observer). Bond and connection changes of the
 * Bluetooth system are written back to the rows.
 */
public final class DbHelper {
    public static final String TAG = "Attic_UhmDatabase";

    /**
     * The most recently constructed helper; the observer reloads only this one and does nothing
     * while it is null.
     */
    public static DbHelper instance;
    /**
     * Shared across instances, and null whenever no observer is registered; openDb and closeDb are
     * synchronized on the class, so calling openDb twice still registers only one observer.
     */
    private static ContentObserver observer;

    /**
     * Always replaced rather than changed in place; getDevices() hands out a copy, so a caller
     * looping over it is not disturbed by a later reload.
     */
    private ArrayList<BondedDeviceInfo> devices = new ArrayList<>();

    public DbHelper() {
        instance = this;
        reload(true);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logDb(String message) {
        Log.i(TAG, message);
    }

    /** Rows matching the selection (all rows for a null selection), in the provider's order. */
    public static ArrayList<BondedDeviceInfo> query(String selection, String[] selectionArgs) {
        ArrayList<BondedDeviceInfo> result = new ArrayList<>();
        // The cursor is closed by try-with-resources; a null cursor gives an empty list, and a
        // RuntimeException keeps the rows read before it failed.
        try (Cursor cursor = Application.instance.getContentResolver().query(DeviceContract.CONTENT_URI, null, selection, selectionArgs, null)) {
            while (cursor != null && cursor.moveToNext()) {
                result.add(BondedDeviceInfo.fromCursor(cursor));
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "query() : " + e);
        }
        return result;
    }

    public static ArrayList<BondedDeviceInfo> queryByBtId(String btId) {
        return query(DeviceContract.BT_ID + " = ?", new String[]{btId});
    }

    /** The rows served by the given plug-in package, or all rows for null. */
    public static ArrayList<BondedDeviceInfo> getDevices(String packageName) {
        // A null package means no selection, so every row comes back.
        return packageName == null ? query(null, null) : query(DeviceContract.PACKAGE_NAME + " = ?", new String[]{packageName});
    }

    /** The rows of the given package whose device the Bluetooth system still holds bonded. */
    public static ArrayList<BondedDeviceInfo> queryBondedDevices(String packageName) {
        ArrayList<BondedDeviceInfo> bonded = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BondedDeviceInfo info : getDevices(packageName)) {
            try {
                // getRemoteDevice throws on a malformed address; the catch is inside the loop, so
                // one bad row is skipped and the other rows are still checked.
                if (adapter != null && info.address != null && adapter.getRemoteDevice(info.address).getBondState() == BluetoothDevice.BOND_BONDED) {
                    bonded.add(info);
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "queryBondedDevices() : " + e);
            }
        }
        return bonded;
    }

    public static boolean isRegistered(BluetoothDevice device) {
        // A null device answers false without querying the provider.
        return device != null && !queryByBtId(device.getAddress()).isEmpty();
    }

    /** Whether the device is registered as one this app serves. */
    public static boolean matchesBudsPlusName(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        for (BondedDeviceInfo info : queryByBtId(device.getAddress())) {
            // A row for the same address that belongs to another package does not count.
            if (Application.instance.getPackageName().equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void openDb() {
        if (observer == null) {
            // The handler is on the main looper, so each reload triggered by a change runs on the
            // main thread.
            observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    if (instance != null) {
                        instance.reload(false);
                    }
                }
            };
            // With notifyForDescendants set to true, changes to URIs under CONTENT_URI also
            // trigger a reload.
            Application.instance.getContentResolver().registerContentObserver(DeviceContract.CONTENT_URI, true, observer);
        }
    }

    public static synchronized void closeDb() {
        if (observer != null) {
            Application.instance.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    public synchronized void reload(boolean initial) {
        // Synchronized with getDevices(), so a copy is never taken while the list is being
        // swapped.
        devices = query(null, null);
        logDb("reload(" + initial + ") : " + devices.size() + " devices");
    }

    public synchronized ArrayList<BondedDeviceInfo> getDevices() {
        return new ArrayList<>(devices);
    }

    public BondedDeviceInfo findByAddress(String address) {
        for (BondedDeviceInfo info : getDevices()) {
            // Rows with no address are skipped, case is ignored, and the first match wins; a null
            // address matches nothing and gives null.
            if (info.address != null && info.address.equalsIgnoreCase(address)) {
                return info;
            }
        }
        return null;
    }

    public String getDeviceName(String address) {
        BondedDeviceInfo info = findByAddress(address);
        return info == null ? null : info.deviceName;
    }

    public void removeDevice(String address) {
        // Deletes every row with that address; the reload that follows drops them from the cache.
        int count = Application.instance.getContentResolver().delete(DeviceContract.CONTENT_URI, DeviceContract.BT_ID + " = ?", new String[]{address});
        logDb("removeDevice() : count=" + count);
        reload(false);
    }

    /** Writes each row's connected flag from the Bluetooth system's profile states. */
    public void updateConnectionState() {
        ContentResolver resolver = Application.instance.getContentResolver();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BondedDeviceInfo info : getDevices()) {
            boolean connected = false;
            try {
                // A disabled adapter or a row with no address counts as disconnected; a failed
                // lookup also leaves the value false.
                connected = adapter != null && adapter.isEnabled() && info.address != null && adapter.getRemoteDevice(info.address).isConnected();
            } catch (RuntimeException e) {
                Log.e(TAG, "updateConnectionState() : " + e);
            }
            int value = connected ? 1 : 0;
            // A stored null always gets written; for example, a stored 1 for a device that is now
            // disconnected gives a value of 0, so the row is updated to 0.
            if (info.connected == null || info.connected.intValue() != value) {
                ContentValues values = new ContentValues();
                values.put(DeviceContract.CONNECTED, value);
                resolver.update(DeviceContract.CONTENT_URI, values, DeviceContract.BT_ID + " = ?", new String[]{info.address});
            }
        }
        reload(false);
    }

    /** Writes each row's name from the Bluetooth system's alias of the device. */
    public void updateDeviceNames() {
        ContentResolver resolver = Application.instance.getContentResolver();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        for (BondedDeviceInfo info : getDevices()) {
            String name = null;
            try {
                BluetoothDevice device = adapter == null || info.address == null ? null : adapter.getRemoteDevice(info.address);
                // A missing adapter or address, a null alias, or an exception leaves the name
                // null, and the row is then left unchanged.
                name = device == null ? null : device.getAlias();
            } catch (RuntimeException e) {
                Log.e(TAG, "updateDeviceNames() : " + e);
            }
            // Only names that differ are written, so an unchanged alias causes no provider update.
            if (name != null && !name.equals(info.deviceName)) {
                ContentValues values = new ContentValues();
                values.put(DeviceContract.DEVICE_NAME, name);
                resolver.update(DeviceContract.CONTENT_URI, values, DeviceContract.BT_ID + " = ?", new String[]{info.address});
            }
        }
        // The reload runs after all the writes, so the cache picks up every changed name in one
        // pass.
        reload(false);
    }
}
