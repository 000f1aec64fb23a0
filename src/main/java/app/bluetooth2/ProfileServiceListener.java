/*
 * A single profile service listener whose mode picks the static holder to fill: A2dpStatic for 0,
 * HeadsetStatic for 1, and RenmeZoProxy for any other value. Each callback also checks the profile
 * id, so a callback for another profile is only logged. On connect the holder gets the cast proxy,
 * and on disconnect it gets null, which lets its next connect send a ready broadcast again.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothLeAudio;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.util.Log;
import app.renmezo.RenmeZoProxy;

public final class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    // 0 = A2DP, 1 = headset, anything else = LE audio
    public final int mode;

    public ProfileServiceListener(int mode) { this.mode = mode; }

    /**
     * Each cast happens only after the profile id matches, so a proxy of another profile type is
     * never cast. The LE audio branch also needs API 33, where BluetoothLeAudio first exists.
     */
    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        switch (mode) {
            case 0:
                Log.i("Attic_BluetoothHeadsetStatic", "onServiceConnected() : profile=" + profile + ", proxy=" + proxy);
                if (profile == BluetoothProfile.A2DP) {
                    A2dpStatic.setA2dp((BluetoothA2dp)proxy);
                }
                break;

            case 1:
                Log.i("Attic_BluetoothHeadsetStatic", "onServiceConnected() : profile=" + profile + ", proxy=" + proxy);
                if (profile == BluetoothProfile.HEADSET) {
                    HeadsetStatic.setHeadset((BluetoothHeadset)proxy);
                }
                break;

            // Any mode other than 0 or 1, such as 2, lands here.
            default:
                Log.i("Attic_BluetoothRenmeZoStatic", "onServiceConnected() : profile=" + profile + ", proxy=" + proxy);
                if (profile == BluetoothProfile.LE_AUDIO && Build.VERSION.SDK_INT >= 33) {
                    RenmeZoProxy.setRenmeZo((BluetoothLeAudio)proxy);
                }
                break;
        }
    }

    /**
     * Clearing the holder to null resets its first-availability check.
     */
    @Override
    public final void onServiceDisconnected(int profile) {
        switch (mode) {
            case 0:
                Log.i("Attic_BluetoothHeadsetStatic", "onServiceDisconnected() : profile=" + profile);
                if (profile == BluetoothProfile.A2DP) {
                    A2dpStatic.setA2dp(null);
                }
                break;

            case 1:
                Log.i("Attic_BluetoothHeadsetStatic", "onServiceDisconnected() : profile=" + profile);
                if (profile == BluetoothProfile.HEADSET) {
                    HeadsetStatic.setHeadset(null);
                }
                break;

            default:
                Log.i("Attic_BluetoothRenmeZoStatic", "onServiceDisconnected() : profile=" + profile);
                if (profile == BluetoothProfile.LE_AUDIO) {
                    RenmeZoProxy.setRenmeZo(null);
                }
                break;
        }
    }
}
