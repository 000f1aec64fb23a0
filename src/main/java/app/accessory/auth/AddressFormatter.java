package app.accessory.auth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bluetooth addresses: finding the device of an address, and masking addresses in log text so that
 * only the last two octets show.
 */
public final class AddressFormatter {
    public static final Pattern PATTERN = Pattern.compile("([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})");
    public static final Pattern ADDRESS_PATTERN = PATTERN;
    public static final Pattern addressPattern = PATTERN;

    private AddressFormatter() {
    }

    /** The text with each address in it masked; null gives "null". */
    public static String format(String text) {
        if (text == null) {
            return "null";
        }
        Matcher matcher = PATTERN.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String address = matcher.group();
            matcher.appendReplacement(sb, "XX:XX:XX:XX:" + address.substring(12));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static String format(BluetoothDevice device) {
        return device == null ? "null" : format(device.getAddress());
    }

    public static String maskAddress(String address) {
        return format(address);
    }

    public static String mask(String address) {
        return format(address);
    }

    public static String formatAddress(String address) {
        return format(address);
    }

    public static String formatAddress(BluetoothDevice device) {
        return format(device);
    }

    /** The remote device of a valid address, or null without an adapter or for an invalid one. */
    public static BluetoothDevice getDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return adapter.getRemoteDevice(address);
    }

    public static BluetoothDevice getBluetoothDevice(String address) {
        return getDevice(address);
    }

    public static BluetoothDevice forAddress(String address) {
        return getDevice(address);
    }

    /** The name the Bluetooth system holds for the address, or null. */
    public static String getDeviceName(String address) {
        BluetoothDevice device = getDevice(address);
        try {
            return device == null ? null : device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The name of a profile connection state. */
    public static String stateName(int state) {
        switch (state) {
            case 0:
                return "DISCONNECTED";
            case 1:
                return "CONNECTING";
            case 2:
                return "CONNECTED";
            case 3:
                return "DISCONNECTING";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }
}
