/*
 * Keeps an AudioPathHelper's A2DP proxy in step with the profile service. On connect it stores the
 * proxy, then reads the active stream device and the dual-play state through platform methods
 * found by reflection, and posts them to the helper's handler as messages 5 and 6. On disconnect
 * it clears the proxy and posts message 5 with no address.
 */
package audio.spatial;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;

import com.bumptech.glide.e_2;

import spatial.AudioPathHelper;

public final class BluetoothA2dpListener implements BluetoothProfile.ServiceListener {
    public final AudioPathHelper owner;

    public BluetoothA2dpListener(AudioPathHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(int profileType, BluetoothProfile bluetoothProfile) {
        // Other profiles that reach this listener are ignored.
        if (profileType == BluetoothProfile.A2DP) {
            BluetoothA2dp bluetoothA2dp = (BluetoothA2dp) bluetoothProfile;
            AudioPathHelper owner = this.owner;
            owner.a2dpProxy = bluetoothA2dp;
            try {
                // A missing reflected method throws NoSuchMethodException, which the generic catch
                // logs; the proxy stays stored, but no message is sent.
                BluetoothDevice semGetActiveStreamDevice =
                        (BluetoothDevice) BluetoothA2dp.class.getMethod("semGetActiveStreamDevice").invoke(owner.a2dpProxy);
                // Both messages are skipped when there is no handler or no active device.
                if (owner.handler != null && semGetActiveStreamDevice != null) {
                    owner.handler
                            .obtainMessage(5, semGetActiveStreamDevice.getAddress())
                            .sendToTarget();
                    owner.handler
                            .obtainMessage(
                                    6, (Boolean) BluetoothA2dp.class.getMethod("semIsDualPlayMode").invoke(owner.a2dpProxy))
                            .sendToTarget();
                }
            } catch (SecurityException e) {
                e_2.j(
                        "c", "Permission exception occurs : " + e.getMessage());
            } catch (Exception e) {
                e_2.j("c", "Unknown exception occurs : " + e.getMessage());
            }
        }
    }

    @Override
    public final void onServiceDisconnected(int profileType) {
        // 2 is the value of BluetoothProfile.A2DP, the same profile that is checked on connect.
        if (profileType == 2) {
            AudioPathHelper owner = this.owner;
            owner.a2dpProxy = null;
            Handler handler = owner.handler;
            if (handler != null) {
                // Message 5 carries null where the connect path puts the device address.
                handler.obtainMessage(5, null).sendToTarget();
            }
        }
    }
}
