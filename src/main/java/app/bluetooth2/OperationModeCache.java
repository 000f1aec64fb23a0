/*
 * Caches a Bluetooth operation mode for each device address and works it out from the headset,
 * A2DP and RenmeZo connection states. The map is read and written under the class lock through the
 * synchronized getCachedMode and putOperationMode. putOperationMode broadcasts
 * ACTION_BT_OPERATION_MODE_CHANGED only when a stored mode is new or different. isSpecialMode
 * fills the cache when an address is missing, and the shared type 0 receiver updates entries that
 * already exist.
 */
package app.bluetooth2;

import app.accessory.auth.AddressFormatter;
import app.accessory.auth.ErrorLogger;
import app.renmezo.RenmeZoDeviceManager;
import app.renmezo.RenmeZoProxy;
import app.log.DeviceUtils;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;

public abstract class OperationModeCache {
  /**
   * Raw map from address string to Integer mode; access it only through the synchronized
   * accessors.
   */
  public static HashMap modeByAddress = new HashMap<>();

  /**
   * Type 0 instance, whose onReceive recomputes modes only for addresses already cached.
   */
  public static final AtticBroadcastReceiver receiver = new AtticBroadcastReceiver(0);

  /**
   * Context that putOperationMode passes to ErrorLogger.sendBroadcast whenever a mode changes.
   */
  public static Context context;

  // Null states are looked up from the profiles
  public static int computeOperationMode(String address, Integer cachedMode, Integer headsetState, Integer a2dpState, Integer renmeZoState) {
    // Starts from the cached mode, else 2 if RenmeZoProxy lists the device as connected, else 0. A
    // RenmeZo state of 2 then gives 1 when headset or A2DP is also 2, and 2 otherwise. With
    // RenmeZo not at 2, a headset or A2DP state of 2 gives 0. When no state is 2 the starting mode
    // is kept, so a cached 2 with all states at 0 stays 2.
    int mode;
    BluetoothDevice bluetoothDevice = AddressFormatter.getDevice(address);
    if (cachedMode != null) {
      mode = cachedMode.intValue();
    } else if (bluetoothDevice != null && RenmeZoProxy.getConnectedDevices().contains(bluetoothDevice)) {
      mode = 2;
    } else {
      mode = 0;
    }
    // A null state is read from that profile's proxy under that class's lock, and any failure
    // counts as state 0.
    if (headsetState == null) {
      int state;
      synchronized (HeadsetStatic.class) {
        try {
          HeadsetStatic.listener.requestProfile();
          state = HeadsetStatic.headset.getConnectionState(bluetoothDevice);
        } catch (Throwable throwable) {
          throwable.printStackTrace();
          Log.e("Attic_BluetoothHeadsetStatic", "getConnectionState() : Exception : " + throwable.getMessage());
          state = 0;
        }
      }
      headsetState = state;
    } 
    if (a2dpState == null) {
      int state;
      synchronized (A2dpStatic.class) {
        try {
          A2dpStatic.listener.requestProfile();
          state = A2dpStatic.proxy.getConnectionState(bluetoothDevice);
        } catch (Throwable throwable) {
          throwable.printStackTrace();
          Log.e("Attic_BluetoothHeadsetStatic", "getConnectionState() : Exception : " + throwable.getMessage());
          state = 0;
        }
      }
      a2dpState = state;
    } 
    if (renmeZoState == null)
      renmeZoState = RenmeZoDeviceManager.getIntegratedState(bluetoothDevice);
    if (renmeZoState.intValue() == 2) {
      if (headsetState.intValue() == 2 || a2dpState.intValue() == 2) {
        mode = 1;
      } else {
        mode = 2;
      } 
    } else if (headsetState.intValue() == 2 || a2dpState.intValue() == 2) {
      mode = 0;
    } 
    return mode;
  }

  public static synchronized Integer getCachedMode(String address) {
    return (Integer)modeByAddress.get(address);
  }

  public static boolean isSpecialMode(String address) {
    Integer integer = getCachedMode(address);
    if (integer == null) {
      // When the address is not cached, every state is looked up and the result is stored, which
      // can send the change broadcast.
      int mode = computeOperationMode(address, null, null, null, null);
      integer = mode;
      putOperationMode(mode, address);
    } 
    return integer.intValue() == 2;
  }

  public static synchronized void putOperationMode(int mode, String address) {
    Integer integer = getCachedMode(address);
    modeByAddress.put(address, Integer.valueOf(mode));
    // The map is written first; the broadcast goes out only for a new address or a changed mode,
    // so storing the same mode again sends nothing.
    if (integer == null || integer.intValue() != mode) {
      DeviceUtils.logDebugOrInfo("Attic_BluetoothOperationMode", "putOperationModeToCache() : " + AddressFormatter.formatAddress(address) + " : " + integer + " -> " + mode);
      Intent intent = new Intent("com.samsung.accessory.atticmgr.ACTION_BT_OPERATION_MODE_CHANGED");
      intent.putExtra("address", address);
      intent.putExtra("mode", mode);
      ErrorLogger.sendBroadcast(context, intent);
      DeviceUtils.logDebugOrInfo("Attic_BluetoothOperationMode", "sendChangedBroadcast() : ACTION_BT_OPERATION_MODE_CHANGED");
    } 
  }
}
