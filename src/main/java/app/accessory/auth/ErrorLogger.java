package app.accessory.auth;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;


import com.samsung.accessory.hearablemgr.Application;

/**
 * Shared small helpers: error and trace logging, the app's receivers (registered once with the
 * filter each one fills), broadcasts, the setup-wizard state, and the byte helpers of the earbud
 * frames (nibbles, hex, CRC-16).
 */
public final class ErrorLogger {
    private static final String TAG = "Attic_Util";

    private ErrorLogger() {
    }

    private static String caller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        for (int i = 1; i < stack.length; i++) {
            String cls = stack[i].getClassName();
            if (!cls.equals(ErrorLogger.class.getName()) && !cls.startsWith("java.lang.Thread")
                    && !cls.startsWith("dalvik.")) {
                return cls.substring(cls.lastIndexOf('.') + 1) + "." + stack[i].getMethodName() + "()";
            }
        }
        return "";
    }

    public static void trace() {
        Log.d(TAG, caller());
    }

    public static void flush() {
        Log.d(TAG, caller());
    }

    public static void logEvent() {
        Log.d(TAG, caller());
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, caller(), throwable);
    }

    public static void logThrowable(Throwable throwable) {
        log(throwable);
    }

    public static void logException(Throwable throwable) {
        log(throwable);
    }

    public static void warning(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    /** Whether the setup wizard has been completed. */
    public static boolean isSetupDone() {
        return Application.setupState.isFinished();
    }

    /** Connecting and launching on the earbuds' events wait for the setup wizard. */
    public static boolean isEnabled() {
        return isSetupDone();
    }

    /** The notice without the consent part serves until the setup wizard is done. */
    public static boolean shouldUseLegacyNotice() {
        return !isSetupDone();
    }

    public static void sendBroadcast(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }

    /**
     * Registers the receiver with the actions it adds to a new filter, unless it is registered
     * already. flags are Context's RECEIVER_ flags, used from API 33 on.
     */
    public static void registerReceiver(Context context, FilteredReceiver receiver, int flags) {
        if (receiver.registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        receiver.register(filter);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, flags);
        } else {
            context.registerReceiver(receiver, filter);
        }
        receiver.registered = true;
    }

    public static void register(Context context, FilteredReceiver receiver, int flags) {
        registerReceiver(context, receiver, flags);
    }

    public static void registerListener(Context context, FilteredReceiver receiver, int flags) {
        registerReceiver(context, receiver, flags);
    }

    public static void unregisterReceiver(Context context, FilteredReceiver receiver) {
        if (!receiver.registered) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "unregisterReceiver() : " + e);
        }
        receiver.registered = false;
    }

    public static void unregister(Context context, FilteredReceiver receiver) {
        unregisterReceiver(context, receiver);
    }

    public static void unregisterListener(Context context, FilteredReceiver receiver) {
        unregisterReceiver(context, receiver);
    }

    /** The upper four bits of a byte. */
    public static int highNibble(byte value) {
        return (value & 0xF0) >> 4;
    }

    public static int upperNibble(byte value) {
        return highNibble(value);
    }

    public static String formatByte(byte value) {
        return String.format("0x%02X", value & 0xFF);
    }

    public static String formatMessageId(byte value) {
        return formatByte(value);
    }

    public static String toHexString(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * CRC-16 (polynomial 0x1021, initial 0, most significant bit first) over the first length
     * bytes; appending the result high byte first makes the CRC of the whole come out 0.
     */
    public static int crc16(int length, byte[] data) {
        int crc = 0;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }
}
