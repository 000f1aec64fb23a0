/*
 * Answers plugin broadcasts about an earbud given by address. A request either reports battery
 * levels as a JSON string or disconnects the headset and A2DP profiles, and a success or failure
 * reply is returned through SendResponseRunnable. Response broadcasts are only logged, except a
 * successful battery-level response, whose data is passed to PluginBatteryInterface. The static
 * helpers read shared state from Application.bluetoothManager and Application.coreService and
 * report any failure by throwing, which onReceive turns into a failure reply.
 */
package com.samsung.accessory.hearablemgr.core.plugininterface;

import debug.DebugLog;

import app.accessory.auth.AddressFormatter;

import app.log.DeviceUtils;

import app.attic.ConnectionManager;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import app.device.DeviceState;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.PluginBatteryInterface;
import plugin.SendResponseRunnable;

public class PluginInterfaceReceiver extends BroadcastReceiver {
    /**
     * Disconnects the headset profile first and A2DP second; a false from either throws with a
     * message naming the failed step, and a headset failure means A2DP is never tried. A missing
     * or unready manager, or an address that yields no device, throws before any disconnect is
     * attempted.
     */
    public static void disconnectDevice(String str) throws Exception {
        DebugLog.log("disconnectDevice() : ", str, "Attic_PluginInterfaceReceiver");
        ConnectionManager connectionManager = Application.bluetoothManager;
        if (connectionManager == null || !connectionManager.isReady()) {
            throw new Exception("manager.isReady() == false");
        }
        BluetoothDevice device = AddressFormatter.getDevice(str);
        if (device == null) {
            throw new Exception("device == null");
        }
        if (!connectionManager.disconnectHeadset(device)) {
            throw new Exception("disconnectHeadset(device) == false");
        }
        if (!connectionManager.disconnectA2dp(device)) {
            throw new Exception("disconnectA2dp(device) == false");
        }
    }

    /**
     * Only answers for the device coreService reports as connected, compared with str by exact
     * string equality, so a null or differently formatted address throws. Total and earbud levels
     * are added only when above zero.
     */
    public static String getBatteryData(String str) throws Exception {
        DebugLog.log("getBatteryData() : ", str, "Attic_PluginInterfaceReceiver");
        CoreServiceController controller = Application.coreService;
        BluetoothDevice device = controller.getConnectedDevice();
        if (device == null || !device.getAddress().equals(str)) {
            throw new Exception(DebugLog.concat("not connected device : ", str));
        }
        JSONObject json = new JSONObject();
        DeviceState state = controller.deviceState;
        int totalBatteryLevel = state.totalBatteryLevel;
        if (totalBatteryLevel > 0) {
            try {
                json.put("totalBatteryLevel", totalBatteryLevel);
            } catch (JSONException e) {
                Log.w("Attic_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e);
            }
        }
        int leftBatteryLevel = state.leftBattery;
        if (leftBatteryLevel > 0) {
            try {
                json.put("leftBatteryLevel", leftBatteryLevel);
            } catch (JSONException e) {
                Log.w("Attic_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e);
            }
        }
        int rightBatteryLevel = state.rightBattery;
        if (rightBatteryLevel > 0) {
            try {
                json.put("rightBatteryLevel", rightBatteryLevel);
            } catch (JSONException e) {
                Log.w("Attic_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e);
            }
        }
        // The cradle level is only reported when at least one earbud placement value is 3 or more
        if (state.leftPlacement >= 3 || state.rightPlacement >= 3) {
            int cradleBatteryLevel = state.caseBattery;
            // Unlike the earbud levels, a cradle value of 0 is still reported; only negatives are
            // skipped.
            if (cradleBatteryLevel >= 0) {
                try {
                    json.put("cradleBatteryLevel", cradleBatteryLevel);
                } catch (JSONException e) {
                    Log.w("Attic_PluginInterfaceReceiver", "getBatteryData() : Exception : " + e);
                }
            }
        }
        // Example: total 80, left 0, right 75, both placements below 3 gives
        // {"totalBatteryLevel":80,"rightBatteryLevel":75}; if every level is skipped the caller
        // gets an exception instead of an empty object.
        if (json.length() == 0) {
            throw new Exception("json.length() == 0");
        }
        return json.toString();
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        try {
            DeviceUtils.logDebugOrInfo("Attic_PluginInterfaceReceiver", "onReceive()");
            // All extras are read up front; the address, request action and package name are
            // passed unchanged into each reply.
            String stringExtra = intent.getStringExtra("device_address");
            String stringExtra2 = intent.getStringExtra("request_action");
            String stringExtra3 = intent.getStringExtra("request_package_name");
            String stringExtra4 = intent.getStringExtra("device_type");
            String stringExtra5 = intent.getStringExtra("data");
            String stringExtra6 = intent.getStringExtra("result");
            String action = intent.getAction();
            // 0 = plugin request, 1 = plugin response
            char c = 65535;
            int hashCode = action.hashCode();
            // The action is matched by hash code and then confirmed with equals; any other action
            // leaves c at 65535 and the method returns without a reply. A null action throws here
            // and is only logged by the outer catch.
            if (hashCode != -1561883692) {
                if (hashCode == 86456444 && action.equals("com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST")) {
                    c = 0;
                }
            } else if (action.equals("com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE")) {
                c = 1;
            }
            if (c == 0) {
                try {
                    // 0 = battery level, 1 = disconnect
                    int i = -1;
                    // A null request_action throws on hashCode and lands in the catch below, so
                    // the requester still gets a failure reply.
                    int hashCode2 = stringExtra2.hashCode();
                    if (hashCode2 == 1087001157) {
                        if (stringExtra2.equals("action_disconnect")) {
                            i = 1;
                        }
                    } else if (hashCode2 == 2089248905 && stringExtra2.equals("action_battery_level")) {
                        i = 0;
                    }
                    // Any other request_action falls through with no reply at all.
                    if (i == 0) {
                        String batteryData = getBatteryData(stringExtra);
                        // run() is called directly rather than on another thread, so it completes
                        // before onReceive returns.
                        new SendResponseRunnable("success", batteryData, stringExtra3, stringExtra, stringExtra2, context).run();
                    } else if (i == 1) {
                        disconnectDevice(stringExtra);
                        // Disconnect replies carry no data; reaching this line means both profile
                        // disconnects returned true.
                        new SendResponseRunnable("success", null, stringExtra3, stringExtra, stringExtra2, context).run();
                    }
                } catch (Throwable th) {
                    try {
                        Log.e("Attic_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_REQUEST : Exception : " + th);
                        // Every exception from either helper becomes a failure reply with no data;
                        // a failure while sending that reply is only logged.
                        SendResponseRunnable sendResponseRunnable = new SendResponseRunnable("failure", null, stringExtra3, stringExtra, stringExtra2, context);
                        sendResponseRunnable.run();
                    } catch (Throwable th2) {
                        DebugLog.logError("onReceive() : Exception : ", "Attic_PluginInterfaceReceiver", th2);
                    }
                }
                return;
            }
            if (c != 1) {
                return;
            }
            try {
                int i = -1;
                int hashCode3 = stringExtra2.hashCode();
                if (hashCode3 == 1087001157) {
                    if (stringExtra2.equals("action_disconnect")) {
                        i = 1;
                    }
                } else if (hashCode3 == 2089248905 && stringExtra2.equals("action_battery_level")) {
                    i = 0;
                }
                if (i == 0) {
                    DeviceUtils.logDebugOrInfo("Attic_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_RESPONSE : ACTION_BATTERY_LEVEL : result=" + stringExtra6 + "data : " + stringExtra5);
                    // The constant comes first, so a missing result extra simply counts as not a
                    // success; failed or absent results are only logged.
                    if ("success".equals(stringExtra6)) {
                        PluginBatteryInterface.updateBatteryLevel2(stringExtra, stringExtra4, stringExtra5);
                    }
                } else if (i == 1) {
                    // Disconnect responses change nothing; the result is only logged.
                    DeviceUtils.logDebugOrInfo("Attic_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_RESPONSE : ACTION_DISCONNECT : result=" + stringExtra6);
                }
            } catch (Throwable th3) {
                Log.e("Attic_PluginInterfaceReceiver", "onReceive() : ACTION_PLUGIN_RESPONSE : Exception : " + th3);
            }
        } catch (Throwable th4) {
            // Last guard, so nothing thrown while reading extras or matching the action escapes
            // the receiver.
            DebugLog.logError("onReceive() : Exception : ", "Attic_PluginInterfaceReceiver", th4);
        }
    }
}
