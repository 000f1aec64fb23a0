/*
 * Turns battery reports that arrive as strings into a BatteryStatus, keeps the latest one per
 * device in a shared static map, and broadcasts an intent naming the device. Earbud reports are
 * JSON objects with separate total, left, right and cradle levels, while any other type is a plain
 * integer string. A missing JSON key becomes a null level instead of failing the update. A parse
 * failure leaves the map unchanged and sends no broadcast, and every exception is logged and
 * swallowed.
 */
package plugin;

import app.accessory.auth.AddressFormatter;
import app.accessory.auth.DeviceUtil;
import app.log.DeviceUtils;

import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PluginBatteryInterface {
    /**
     * Keyed by the upper-cased device address, so any lookup must upper-case its key the same way.
     */
    public static final HashMap batteryLevels = new HashMap();
    public static final HashMap cache = new HashMap();

    /**
     * JSONObject.getInt throws when the key is absent or its value cannot be read as an int, so
     * both cases return null and callers cannot tell them apart.
     */
    public static Integer getIntOrNull(JSONObject json, String key) {
        try {
            return Integer.valueOf(json.getInt(key));
        } catch (JSONException e) {
            return null;
        }
    }

    public static void updateBatteryLevel2(String deviceAddress, String typeStr, String batteryLevelStr) {
        try {
            DeviceUtils.logDebugOrInfo("Attic_PluginInterface", "updateBatteryLevel(" + AddressFormatter.maskAddress(deviceAddress) + ") : type=" + typeStr + ", data=" + batteryLevelStr);
            Integer total;
            Integer left = null;
            Integer right = null;
            Integer cradle = null;
            // String.valueOf turns a null type into the text "null", so the switch falls to the
            // default branch instead of throwing on a null selector.
            String type = String.valueOf(typeStr);
            switch (type) {
                case "earbud":
                    // A malformed JSON string throws here and is caught below, which skips both
                    // the store and the broadcast.
                    JSONObject json = new JSONObject(batteryLevelStr);
                    total = getIntOrNull(json, "totalBatteryLevel");
                    left = getIntOrNull(json, "leftBatteryLevel");
                    right = getIntOrNull(json, "rightBatteryLevel");
                    cradle = getIntOrNull(json, "cradleBatteryLevel");
                    break;
                default:
                    // Any other device type reports a single plain battery level
                    total = Integer.valueOf(batteryLevelStr);
                    break;
            }
            // An entry replaces any earlier status for the same address, for example aa:bb and
            // AA:BB share one entry. The broadcast extra below still carries the address exactly
            // as passed.
            batteryLevels.put(deviceAddress.toUpperCase(), new BatteryStatus(typeStr, total, left, right, cradle));
            Intent intent = new Intent("com.samsung.accessory.hearablemgr.ACTION_PLUGIN_BATTERY_LEVEL_UPDATED");
            intent.putExtra("device_address", deviceAddress);
            DeviceUtil.sendBroadcast(Application.instance, intent);
        } catch (Throwable th) {
            // Catching Throwable means even runtime errors from parsing, such as a non-numeric
            // level for a non-earbud type, end in this log line only.
            Log.e("Attic_PluginInterface", "updateBatteryLevel(" + AddressFormatter.maskAddress(deviceAddress) + ") : Exception : " + th);
        }
    }
}
