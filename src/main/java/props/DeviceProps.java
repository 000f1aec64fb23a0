package props;

import android.os.Build;

/**
 * Properties of the phone the agent runs on.
 */
public final class DeviceProps {

    public static final String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;

    /** The Android release the phone runs (written at the head of the DM boot log). */
    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The sales (region) code the phone was customised for, "" when none. */
    public static String getRegionCode() {
        return systemProperty("ro.csc.sales_code");
    }

    /** The country code (MCC) of the SIM's operator, "" when there is none. */
    public static String getOperatorCode() {
        String numeric = systemProperty("gsm.sim.operator.numeric");
        return numeric.length() >= 3 ? numeric.substring(0, 3) : "";
    }

    private static String systemProperty(String name) {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class)
                    .invoke(null, name, "");
            return value == null ? "" : (String) value;
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
