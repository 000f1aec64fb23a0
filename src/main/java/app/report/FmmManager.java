package app.report;

import android.content.Context;

import app.findmy.FmmConfig;
import app.log.DeviceUtils;
import app.noise.UhmFwUtil;

/**
 * The offline finding configurations: the current one, the last one the earbuds reported (to go
 * back to when a change fails) and the one a GET_DEVICE_INFO answer reports; the byte fields of
 * the earbuds' config block; and the device events told to the find-my-device service.
 */
public final class FmmManager {
    public static FmmConfig currentConfig = new FmmConfig();
    public static FmmConfig backupConfig = new FmmConfig();
    public static FmmConfig requestedConfig;

    private FmmManager() {
    }

    /** A field the earbuds left unset is all 0xFF, as the config block writes an empty value. */
    public static boolean isValid(byte[] bytes) {
        if (bytes == null) {
            return false;
        }
        for (byte b : bytes) {
            if (b != (byte) 0xFF) {
                return true;
            }
        }
        return false;
    }

    /** A key as the find-my-device service carries it: hexadecimal, two digits a byte. */
    public static String toKeyString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * A key of a config block from version 3 on: the earbuds carry it little-endian, as the rest
     * of the block, so its bytes come in reversed order. An unset key (all 0xFF) stays unset.
     */
    public static byte[] decodeKey(byte[] bytes) {
        byte[] key = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            key[i] = bytes[bytes.length - 1 - i];
        }
        return key;
    }

    /** Tells the find-my-device service of a change of the last device (e.g. REMOVE when it is unpaired). */
    public static void sendEvent(Context context, String operation) {
        DeviceUtils.logDebugOrInfo("Attic_FmmManager", "FMM Operation : " + operation);
        new DeviceInfoReport(operation, UhmFwUtil.getLastBtAddress()).send(context);
    }
}
