/*
 * Merges the LE Audio connection states of a device and its group partner into one integrated
 * state per headset, and broadcasts that state when it changes. onConnectionStateChangedInternal
 * works out which of the two devices is the headset. It then calls integrateConnectionState, which
 * gets the partner from RenmeZoProxy and looks both states up in integrationTable. The result is
 * compared with the value cached in connectionStates under the headset address. The static context
 * and connectionStates are not set here and must be assigned before state changes arrive.
 */
package app.renmezo;

import app.accessory.auth.AddressFormatter;
import app.accessory.auth.ErrorLogger;
import app.bluetooth2.A2dpStatic;
import app.bluetooth2.AtticBroadcastReceiver;
import app.bluetooth2.HeadsetStatic;
import app.log.DeviceUtils;
import text.TextBuilder;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class RenmeZoDeviceManager {
    public static final AtticBroadcastReceiver receiver = new AtticBroadcastReceiver(1);
    public static Context context;
    public static DeviceStateMap connectionStates;
    // Integrated state, indexed by [own state][pair device state]
    public static final int[][] integrationTable = {new int[]{0, 1, 2, 3}, new int[]{1, 1, 2, 1}, new int[]{2, 2, 2, 2}, new int[]{3, 1, 2, 3}};

    /**
     * A null device, or one absent from RenmeZoProxy.getConnectedDevices, yields 0 without
     * querying its partner.
     */
    public static int getIntegratedState(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null || !RenmeZoProxy.getConnectedDevices().contains(bluetoothDevice)) {
            return 0;
        }
        return integrateConnectionState(bluetoothDevice, RenmeZoProxy.getConnectionState(bluetoothDevice));
    }

    public static int integrateConnectionState(BluetoothDevice bluetoothDevice, int state) {
        BluetoothDevice pairDevice2 = RenmeZoProxy.getPairDevice2(bluetoothDevice);
        Integer pairState = null;
        if (pairDevice2 != null) {
            pairState = Integer.valueOf(RenmeZoProxy.getConnectionState(pairDevice2));
        }
        // Without a partner, the device's own state is returned unchanged.
        int integratedState = state;
        if (pairState != null) {
            int intValue = pairState.intValue();
            try {
                // Example: own state 1 with partner 3 reads row 1, column 3, which is 1. A 2 on
                // either side always gives 2, and own 0 returns the partner's state. The table is
                // symmetric, so swapping the two sides gives the same result.
                integratedState = integrationTable[state][intValue];
            } catch (Throwable e) {
                StringBuilder message = TextBuilder.of("calcIntegratedState(", state, ", ", intValue, ") : Exception : ");
                message.append(e.getMessage());
                Log.e("Attic_BluetoothRenmeZoDevice", message.toString());
                integratedState = 2;
            }
        }
        DeviceUtils.logDebugOrInfo("Attic_BluetoothRenmeZoDevice",
                "integrateConnectionState() : state=" + HeadsetStatic.stateToString(state) + " ("
                + AddressFormatter.format(bluetoothDevice) + ") + pairState=" + HeadsetStatic.stateToString(pairState)
                + " (" + AddressFormatter.format(pairDevice2) + ") -> " + HeadsetStatic.stateToString(integratedState));
        return integratedState;
    }

    public static void onConnectionStateChangedInternal(BluetoothDevice bluetoothDevice, int state) {
        BluetoothDevice peerBudDevice = bluetoothDevice;
        BluetoothDevice bthHeadset;
        // A device that is itself a headset is used directly. Otherwise its group partner is used,
        // but only if that partner is a headset. With neither, the change is logged and dropped.
        if (A2dpStatic.isHeadsetDevice(peerBudDevice)) {
            bthHeadset = peerBudDevice;
        } else {
            bthHeadset = RenmeZoProxy.getPairDevice2(peerBudDevice);
            if (bthHeadset == null || !A2dpStatic.isHeadsetDevice(bthHeadset)) {
                bthHeadset = null;
            }
        }
        DeviceUtils.logDebugOrInfo("Attic_BluetoothRenmeZoDevice",
                "onConnectionStateChangedInternal() : device=" + AddressFormatter.format(peerBudDevice) + " (PE="
                + AddressFormatter.format(bthHeadset) + "), state=" + HeadsetStatic.stateToString(state));
        if (bthHeadset == null) {
            return;
        }

        // Integration starts from the reported state of the changed device rather than a fresh
        // query.
        int integratedState = integrateConnectionState(peerBudDevice, state);
        DeviceStateMap deviceStateMap = connectionStates;
        // Only broadcast when the integrated state actually changed
        if (Integer.valueOf(integratedState).equals((Integer) deviceStateMap.get(bthHeadset.getAddress()))) {
            return;
        }

        ErrorLogger.sendBroadcast(context, new Intent("com.samsung.accessory.atticmgr.BluetoothRenmeZoDevice.ACTION_CONNECTION_STATE_CHANGED").putExtra("android.bluetooth.device.extra.DEVICE", bthHeadset).putExtra("android.bluetooth.profile.extra.STATE", integratedState));

        Log.i("Attic_BluetoothRenmeZoDevice", "ACTION_CONNECTION_STATE_CHANGED : device=" + AddressFormatter.format(bthHeadset) + ", state=" + HeadsetStatic.stateToString(Integer.valueOf(integratedState)));

        DeviceStateMap deviceStateMap2 = connectionStates;
        // The map is updated only after the broadcast. Removing on 0 keeps it limited to headsets
        // with a nonzero state.
        if (integratedState == 0) {
            deviceStateMap2.remove(bthHeadset.getAddress());
        } else {
            deviceStateMap2.put(bthHeadset.getAddress(), Integer.valueOf(integratedState));
        }
    }

}
