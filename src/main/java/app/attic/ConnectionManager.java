/*
 * Builds the Bluetooth side once per context: the static headset, A2DP, operation-mode and LE
 * audio holders get the context, and the receivers for adapter changes, proxy arrival, profile
 * connection changes and LE audio changes are registered. A proxy-ready broadcast or a
 * Bluetooth-on event leads to onProxyReady, and the ready flag makes ACTION_READY and
 * ACTION_STOPPED alternate, each sent once per transition. State reads give 0 on any failure, and
 * connect and disconnect are called reflectively, giving false on any failure.
 */
package app.attic;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.accessory.auth.ErrorLogger;
import app.bluetooth.ProfileProxyRequester;
import app.bluetooth2.A2dpStatic;
import app.bluetooth2.HeadsetStatic;
import app.bluetooth2.OperationModeCache;
import app.renmezo.DeviceStateMap;
import app.renmezo.RenmeZoDeviceManager;
import app.galteto.ui2.CoreActionReceiver;

/**
 * The Bluetooth manager: while Bluetooth is on it binds the headset and A2DP profile proxies
 * (kept in HeadsetStatic and A2dpStatic), tells the app once both are there
 * (BluetoothManager.ACTION_READY) or gone (ACTION_STOPPED), and reads and drives a device's
 * profile connections through them.
 */
public final class ConnectionManager {

    public static final String TAG = "Attic_BluetoothManager";
    public static final String ACTION_READY = "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY";
    public static final String ACTION_STOPPED = "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_STOPPED";

    public final Context context;
    /** Adapter on and off: binds and unbinds the profiles. */
    public final CoreActionReceiver adapterReceiver;
    /**
     * True from the ACTION_READY broadcast until the ACTION_STOPPED one; it is only changed inside
     * the synchronized onProxyReady and onBluetoothOff, so two threads cannot both broadcast the
     * same transition.
     */
    public boolean ready;

    public ConnectionManager(Context context) {
        this.context = context;
        HeadsetStatic.context = context;
        A2dpStatic.context = context;
        adapterReceiver = new CoreActionReceiver(5, this);
        // ErrorLogger skips a receiver already marked registered, so this receiver is registered
        // at most once; the flags value is only passed on to Context from API 33.
        ErrorLogger.registerReceiver(context, adapterReceiver, 2);
        IntentFilter proxies = new IntentFilter();
        proxies.addAction("com.samsung.accessory.atticmgr.ACTION_BLUETOOTH_HEADSET_STATIC_READY");
        proxies.addAction("com.samsung.accessory.atticmgr.ACTION_BLUETOOTH_A2DP_STATIC_READY");
        // Either proxy broadcast is enough to trigger the check, because onProxyReady announces
        // only once both proxies are set, so the order of arrival does not matter.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onProxyReady();
            }
        }, proxies, Context.RECEIVER_NOT_EXPORTED);
        // The operation mode cache and the LE audio state follow the profiles (A2dpStatic.destroy2 undoes this).
        OperationModeCache.context = context;
        IntentFilter modes = new IntentFilter();
        modes.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        modes.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        modes.addAction("com.samsung.accessory.atticmgr.BluetoothRenmeZoDevice.ACTION_CONNECTION_STATE_CHANGED");
        context.registerReceiver(OperationModeCache.receiver, modes, Context.RECEIVER_EXPORTED);
        RenmeZoDeviceManager.context = context;
        // Each new manager starts the LE audio connection states from an empty map, replacing any
        // map held before.
        RenmeZoDeviceManager.connectionStates = new DeviceStateMap();
        IntentFilter leAudio = new IntentFilter();
        leAudio.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
        leAudio.addAction("android.bluetooth.action.LE_AUDIO_ACTIVE_DEVICE_CHANGED");
        context.registerReceiver(RenmeZoDeviceManager.receiver, leAudio, Context.RECEIVER_EXPORTED);
        // When Bluetooth is already on, the profiles are bound now instead of waiting for an
        // adapter change; onBluetoothOn usually finds the proxies still unset, and the later
        // proxy-ready broadcasts complete the announcement.
        if (HeadsetStatic.isBluetoothEnabled()) {
            bindProfiles();
            onBluetoothOn();
        }
    }

    public synchronized void bindProfiles() {
        // Each call builds new requesters and replaces the ones held in the static fields.
        HeadsetStatic.listener = new ProfileProxyRequester(context, HeadsetStatic.serviceListener, BluetoothProfile.HEADSET);
        HeadsetStatic.listener.requestProfile();
        A2dpStatic.listener = new ProfileProxyRequester(context, A2dpStatic.serviceListener, BluetoothProfile.A2DP);
        A2dpStatic.listener.requestProfile();
    }

    public synchronized void unbindProfiles() {
        // Closing and clearing both proxies makes isReady false; the ready flag and ACTION_STOPPED
        // are left to onBluetoothOff.
        A2dpStatic.closeProxy(BluetoothProfile.HEADSET, HeadsetStatic.headset);
        A2dpStatic.closeProxy(BluetoothProfile.A2DP, A2dpStatic.proxy);
        HeadsetStatic.setHeadset(null);
        A2dpStatic.setA2dp(null);
    }

    public void onBluetoothOn() {
        onProxyReady();
    }

    public synchronized void onBluetoothOff() {
        if (ready) {
            ready = false;
            ErrorLogger.sendBroadcast(context, new Intent(ACTION_STOPPED));
        }
    }

    /** Announces readiness once both proxies are bound. */
    public synchronized void onProxyReady() {
        // Example: headset bound, A2DP not: isReady is false and nothing is sent; when A2DP
        // arrives, ready becomes true and one ACTION_READY goes out; later calls send nothing
        // until onBluetoothOff clears ready.
        if (!ready && isReady()) {
            ready = true;
            ErrorLogger.sendBroadcast(context, new Intent(ACTION_READY));
        }
    }

    public boolean isReady() {
        return HeadsetStatic.headset != null && A2dpStatic.proxy != null;
    }

    public boolean isEnabled() {
        return HeadsetStatic.isBluetoothEnabled();
    }

    public BluetoothHeadset getHeadset() {
        return HeadsetStatic.headset;
    }

    public int getHeadsetState(BluetoothDevice device) {
        try {
            // With the proxy unset the call throws and is caught, so an unbound profile reads as
            // 0, the same value as BluetoothProfile.STATE_DISCONNECTED.
            return HeadsetStatic.headset.getConnectionState(device);
        } catch (Throwable e) {
            Log.w(TAG, "getHeadsetState() : " + e);
            return 0;
        }
    }

    public int getA2dpState(BluetoothDevice device) {
        try {
            return A2dpStatic.proxy.getConnectionState(device);
        } catch (Throwable e) {
            Log.w(TAG, "getA2dpState() : " + e);
            return 0;
        }
    }

    public boolean connectHeadset(BluetoothDevice device) {
        return call(HeadsetStatic.headset, "connect", device);
    }

    public boolean disconnectHeadset(BluetoothDevice device) {
        return call(HeadsetStatic.headset, "disconnect", device);
    }

    public boolean connectA2dp(BluetoothDevice device) {
        return call(A2dpStatic.proxy, "connect", device);
    }

    public boolean disconnectA2dp(BluetoothDevice device) {
        return call(A2dpStatic.proxy, "disconnect", device);
    }

    /** The profiles' connect and disconnect are system calls: reached by name, false when refused. */
    private static boolean call(BluetoothProfile proxy, String method, BluetoothDevice device) {
        try {
            // getMethod finds the public method taking one BluetoothDevice; a null proxy, a
            // missing method, an exception thrown inside the call or a null result failing to
            // unbox all land in the catch and give false.
            return (Boolean) proxy.getClass().getMethod(method, BluetoothDevice.class).invoke(proxy, device);
        } catch (Throwable e) {
            Log.w(TAG, method + "() : " + e);
            return false;
        }
    }
}
