/*
 * Wraps Android Log for the self-diagnostics code, giving every tag a fixed prefix and writing
 * each entry as "method - message". Except in builds whose Build.TYPE is "eng", logInfo, logError,
 * logInfoMasked and logPluginInfo run the message through macAddressPattern to mask address-like
 * octets before writing it. The short names debug, d, info, error and trace only forward to those
 * methods.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.log;

import app.log.DeviceUtils;

import android.os.Build;
import android.util.Log;

import java.util.regex.Pattern;

public class SDLog {

    // Matches the leading bytes of a Bluetooth address so they can be masked outside eng builds
    public static final Pattern macAddressPattern = Pattern.compile("([0-9A-Fa-f]{2}[-:_]){4}");

    public static void logInfo(String tag, String method, String message) {
        // For "AA:BB:CC:DD:EE:FF" the output in a non-eng build is "##:##:##:##:EE:FF", so only
        // the last two octets stay readable; eng builds log the message as given.
        String logMessage = !Build.TYPE.equals("eng") ? macAddressPattern.matcher(message).replaceAll("##:##:##:##:") : message;
        Log.i("[SelfDiagnostics_Buds]:: ".concat(tag), method + " - " + logMessage);
    }

    public static void logError(String tag, String method, String message) {
        String logMessage = !Build.TYPE.equals("eng") ? macAddressPattern.matcher(message).replaceAll("##:##:##:##:") : message;
        Log.e("[SelfDiagnostics_Buds]:: ".concat(tag), method + " - " + logMessage);
    }

    public static void logEnter(String tag, String method) {
        // Only the method name is logged here, so no masking is applied.
        Log.i("[SelfDiagnostics_Buds]:: ".concat(tag), method.concat(" - >>> Enter <<<"));
    }

    public static void logInfoMasked(String tag, String method, String message) {
        String logMessage = !Build.TYPE.equals("eng") ? macAddressPattern.matcher(message).replaceAll("##:##:##:##:") : message;
        Log.i("[SelfDiagnostics_Buds]:: ".concat(tag), method + " - " + logMessage);
    }

    public static void logPluginInfo(String method, String message) {
        String logMessage = !Build.TYPE.equals("eng") ? macAddressPattern.matcher(message).replaceAll("##:##:##:##:") : message;
        // The tag is fixed rather than passed in, and the entry is written through
        // DeviceUtils.logDebugOrInfo instead of Log directly.
        DeviceUtils.logDebugOrInfo("[SelfDiagnostics_Buds]:: PluginInformationListener", method + " - " + logMessage);
    }

    public static void debug(String tag, String method, String message) {
        // debug and d both log at info level through the masked path.
        logInfoMasked(tag, method, message);
    }

    public static void d(String tag, String method, String message) {
        logInfoMasked(tag, method, message);
    }

    public static void info(String tag, String method, String message) {
        logInfo(tag, method, message);
    }

    public static void error(String tag, String method, String message) {
        logError(tag, method, message);
    }

    public static void trace(String tag, String method) {
        logEnter(tag, method);
    }
}
