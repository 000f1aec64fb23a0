package device;

import android.net.Uri;

/**
 * The host manager's registry of the wearables set up on this phone, one row per device, which
 * the plug-ins read and update through the content resolver: the row's Bluetooth address
 * (bt_id), its names, the plug-in package that serves it, its state and whether it is connected
 * or was the last one launched.
 */
public final class DeviceContract {

    public static final String AUTHORITY = "com.samsung.accessory.hearablemgr.devices";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/devices");

    public static final String BT_ID = "bt_id";
    public static final String DEVICE_ID = "device_id";
    public static final String DEVICE_NAME = "device_name";
    public static final String DEVICE_FIXED_NAME = "device_fixed_name";
    public static final String MODEL_NAME = "model_name";
    public static final String PACKAGE_NAME = "package_name";
    public static final String STATUS = "status";
    public static final String TYPE = "type";
    public static final String CONNECTED = "connected";
    public static final String LAST_LAUNCH = "last_launch";

    private DeviceContract() {
    }
}
