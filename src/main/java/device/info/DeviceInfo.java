/*
 * Exposes the device brand and manufacturer as static constants.
 */
package device.info;

import android.os.Build;

public abstract class DeviceInfo {
    public static final String brand = Build.BRAND;
    public static final String manufacturer = Build.MANUFACTURER;
}
