/*
 * Routes each broadcast by the type fixed at construction, using whatever obj carries for that
 * type. Screen broadcasts are forwarded unchanged to every receiver in a shared set. The
 * change-TTS and theme-apply actions stop or recreate the text-to-speech engine from its stored
 * config. Any other type keeps Application.deviceRegistry in step with Bluetooth: adapter and
 * profile connection changes refresh connection state, alias changes refresh names, and readiness
 * or bond changes hand the adapter's bonded set to an AtticManager for pruning.
 */
package app.feature;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import app.analytics.AtticHelper;
import debug.DebugLog;
import device.BondedDeviceInfo;
import app.devicedb.DbHelper;
import app.galteto.util.ObjectHolder;
import app.log.DeviceUtils;
import app.notification3.NotificationTtsCore;
import app.screen.ScreenStateReceivers;
import app.shape.AtticManager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Receiver whose behaviour is chosen by type: 0 relays screen broadcasts to a set of receivers, 1
 * rebuilds text-to-speech, and any other value tracks Bluetooth pairing and connection state. obj
 * holds the state each type needs and is cast to that type's class. Types 2 and 3, a one-shot sync
 * once connectivity returns, stand in AtticBroadcastReceiverUnjoined; no receiver of those types is
 * made.
 */
public final class AtticBroadcastReceiver extends BroadcastReceiver {

    // Selects which of the receiver behaviours below this instance runs.
    public final int type;
    /**
     * Holds a ScreenStateReceivers for type 0 and a NotificationTtsCore for type 1. For the
     * Bluetooth type it is a DbHelper, read only when a bond state of 10 arrives.
     */
    public Object obj;

    /**
     * Leaves obj null, so it fits only a Bluetooth-type receiver that never sees an unpairing;
     * types 0 and 1 dereference obj on every broadcast.
     */
    public AtticBroadcastReceiver(int type) {
        this.type = type;
    }

    public AtticBroadcastReceiver(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                DeviceUtils.logDebugOrInfo("Attic_ScreenOnOffReceiver", "mDynamicReceiver.onReceive() : " + intent.getAction());
                DeviceUtils.logDebugOrInfo("Attic_ScreenOnOffReceiver", "isInUserUse() : " + DeviceUtil.isInUserUse());
                // Each receiver gets the same context and intent, in the set's iteration order,
                // which HashSet leaves unspecified.
                for (BroadcastReceiver receiver : (HashSet<BroadcastReceiver>) ((ScreenStateReceivers) this.obj).secondary) {
                    receiver.onReceive(context, intent);
                }
                return;
            case 1:
                {
                    String action = intent.getAction();
                    DebugLog.logConcat("action:", action, "Attic_NotificationTTSCore");
                    NotificationTtsCore ttsCore = (NotificationTtsCore) this.obj;
                    // Until an engine exists there is nothing to stop or rebuild, so both actions
                    // are ignored.
                    if (ttsCore.tts != null) {
                        if (action.equals("com.samsung.accessory.atticmgr.ACTION_CHANGE_TTS")) {
                            // stop() returns -1 (TextToSpeech.ERROR) when stopping fails; only
                            // then is the engine shut down and recreated from config, otherwise it
                            // stays with speech stopped.
                            if (ttsCore.tts.stop() == -1) {
                                DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "mTTS.stop = -1");
                                ttsCore.shutdownTts();
                                ttsCore.createTts(ttsCore.config);
                            }
                        } else if (action.equals("com.samsung.android.theme.themecenter.THEME_APPLY")) {
                            DeviceUtils.logDebugOrInfo("Attic_NotificationTTSCore", "change theme");
                            // A theme change always rebuilds the engine; the old instance is shut
                            // down before a new one is created from the same config.
                            ttsCore.shutdownTts();
                            ttsCore.createTts(ttsCore.config);
                        }
                    }
                    return;
                }
            default:
                // The action string is the switch key; any action not listed reaches default and
                // changes nothing.
                switch (DebugLog.logAndGetAction(intent, new StringBuilder("onReceive() : "), "Attic_UhmDatabase")) {
                    case "android.bluetooth.adapter.action.STATE_CHANGED":
                    case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
                    case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                    case "com.samsung.accessory.atticmgr.BluetoothRenmeZoDevice.ACTION_CONNECTION_STATE_CHANGED":
                        Application.deviceRegistry.updateConnectionState();
                        break;
                    case "android.bluetooth.device.action.ALIAS_CHANGED":
                        Application.deviceRegistry.updateDeviceNames();
                        break;
                    case "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY":
                        {
                            DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "cleanUpUnpairedDevices()");
                            AtticManager atticManager = new AtticManager(21);

                            try {
                                // getDefaultAdapter() returns null on hardware without Bluetooth.
                                // The resulting NullPointerException and the two explicit
                                // exceptions are all caught below, so a failed cleanup is logged
                                // instead of ending the broadcast.
                                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                    throw new Exception("BluetoothAdapter.isEnabled() == false");
                                }
                                Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                                if (bondedDevices == null) {
                                    throw new Exception("bondedDevices == null");
                                }

                                atticManager.cleanUpUnpairedDevices(bondedDevices);
                            } catch (Throwable e) {
                                ErrorLogger.logThrowable(e);
                                atticManager.logError(e.toString());
                            }

                            // These refreshes run even when cleanup failed, so every ready
                            // broadcast updates names and connection state.
                            Application.deviceRegistry.updateDeviceNames();
                            Application.deviceRegistry.updateConnectionState();
                            break;
                        }
                    case "android.bluetooth.device.action.BOND_STATE_CHANGED":
                        {
                            // A missing extra gives Integer.MIN_VALUE, which is neither 10 nor 12,
                            // so such a broadcast exits with no change.
                            int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);

                            // 10 is BOND_NONE and 12 is BOND_BONDED. Both reach the cleanup below,
                            // but only unpairing first removes a registry entry.
                            if (bondState == 10) {
                                // Unpaired: drop the stored entry that matches this device's address.
                                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                                ((DbHelper) this.obj).getClass();
                                // Only the first matching entry is removed, along with the
                                // preferences keyed by the broadcast's address. The loop then
                                // stops, so a second match would stay.
                                if (device != null) {
                                    String address = device.getAddress();
                                    Iterator iterator = Application.deviceRegistry.getDevices().iterator();

                                    while (iterator.hasNext()) {
                                        BondedDeviceInfo deviceInfo = (BondedDeviceInfo) iterator.next();
                                        if (DeviceUtil.isSameAddress(deviceInfo.address, address)) {
                                            Application.deviceRegistry.removeDevice(deviceInfo.address);
                                            AtticHelper.clearPreferences(address);
                                            break;
                                        }
                                    }
                                }
                            } else if (bondState != 12) {
                                break;
                            }

                            // This is the same cleanup as on ACTION_READY, but without the name
                            // and connection refresh afterwards.
                            DeviceUtils.logDebugOrInfo("Attic_UhmDatabase", "cleanUpUnpairedDevices()");
                            AtticManager atticManager = new AtticManager(21);

                            try {
                                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                    throw new Exception("BluetoothAdapter.isEnabled() == false");
                                }
                                Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                                if (bondedDevices == null) {
                                    throw new Exception("bondedDevices == null");
                                }

                                atticManager.cleanUpUnpairedDevices(bondedDevices);
                                break;
                            } catch (Throwable e) {
                                ErrorLogger.logThrowable(e);
                                atticManager.logError(e.toString());
                                break;
                            }
                        }
                    default:
                        break;
                }
                return;
        }
    }
}
