package hostmanager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import device.DeviceContract;

/**
 * Stand-in for the host manager app's device registry (a host's provider, authority
 * DeviceContract.AUTHORITY): one table of the wearables set up on the phone, a row per device
 * with DeviceContract's columns and the keyed values (keyField, keyValue) plug-ins keep there.
 * It keeps in memory the rows the host and the plug-ins write, answers their queries and tells
 * observers of each change. The start driver and the tests register it, as the host's app is
 * installed beside this plug-in.
 */
public class DeviceRegistryProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE devices (" + DeviceContract.BT_ID + " TEXT, " + DeviceContract.DEVICE_ID + " TEXT, "
                + DeviceContract.DEVICE_NAME + " TEXT, " + DeviceContract.DEVICE_FIXED_NAME + " TEXT, "
                + DeviceContract.MODEL_NAME + " TEXT, " + DeviceContract.PACKAGE_NAME + " TEXT, "
                + DeviceContract.STATUS + " INTEGER, " + DeviceContract.TYPE + " INTEGER, "
                + DeviceContract.CONNECTED + " INTEGER, " + DeviceContract.LAST_LAUNCH + " INTEGER, keyField TEXT, keyValue TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query("devices", projection, selection, args, null, null, order);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        db.insert("devices", null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = db.delete("devices", selection, args);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = db.update("devices", values, selection, args);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
