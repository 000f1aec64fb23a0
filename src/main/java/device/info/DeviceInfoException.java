/*
 * Checked exception whose two constructors both keep only the message.
 */
package device.info;

public final class DeviceInfoException extends Exception {
    public DeviceInfoException(String message) {
        super(message);
    }

    public DeviceInfoException(String message, int code) {
        super(message);
    }
}
