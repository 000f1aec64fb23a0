// Stand-in for the device maker's platform class android.os.SemSystemProperties, which the stock
// platform does not have: reads the same system properties through the platform's own
// SystemProperties (by reflection, as it is hidden API).
package android.os;

public final class SemSystemProperties {

    /** The country code the device's customisation set, "" when none. */
    public static String getCountryIso() {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class)
                    .invoke(null, "ro.csc.countryiso_code", "");
            return value == null ? "" : (String) value;
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
