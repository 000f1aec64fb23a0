/*
 * HashMap from String keys to Integer values; RenmeZoDeviceManager keys it by headset address.
 */
package app.renmezo;

import java.util.HashMap;

public final class DeviceStateMap extends HashMap<String, Integer> {
}
