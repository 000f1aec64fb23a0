package audio.spatial;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;

import com.bumptech.glide.CommonUtils;

/**
 * Forwards A2DP connection state to the owner's handler as messages.
 */
public final class BluetoothA2dpListener implements BluetoothProfile.ServiceListener {
    public final CharArrays owner;

    public BluetoothA2dpListener(CharArrays owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(int profileType, BluetoothProfile bluetoothProfile) {
        // 2 is BluetoothProfile.A2DP
        if (profileType == 2) {
            BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) bluetoothProfile;
            CharArrays owner = this.owner;
            // The proxy is stored before any query, so the owner keeps it even if the queries
            // below fail.
            CharArrays.setA2dp(owner, bluetoothA2dp);
            try {
                BluetoothDevice semGetActiveStreamDevice =
                        CharArrays.getA2dp(owner).semGetActiveStreamDevice();
                // Both messages are skipped when there is no handler or no active stream device.
                if (CharArrays.getHandler(owner) != null && semGetActiveStreamDevice != null) {
                    // Message 5 carries the active device address. Message 6 carries the dual-play
                    // flag.
                    CharArrays.getHandler(owner)
                            .obtainMessage(5, semGetActiveStreamDevice.getAddress())
                            .sendToTarget();
                    CharArrays.getHandler(owner)
                            .obtainMessage(
                                    6, new Boolean(CharArrays.getA2dp(owner).semIsDualPlayMode()))
                            .sendToTarget();
                }
            } catch (SecurityException e) {
                // Permission failures are logged and swallowed, leaving the stored proxy in place.
                CommonUtils.logError(
                        "c", "Permission exception occurs : " + e.getMessage());
            } catch (Exception e) {
                CommonUtils.logError("c", "Unknown exception occurs : " + e.getMessage());
            }
        }
    }

    @Override
    public final void onServiceDisconnected(int profileType) {
        if (profileType == 2) {
            CharArrays owner = this.owner;
            // The proxy is dropped first. Message 5 with null then reports that no device is
            // active.
            owner.a2dp = null;
            Handler handler = owner.handler;
            if (handler != null) {
                handler.obtainMessage(5, null).sendToTarget();
            }
        }
    }
}
