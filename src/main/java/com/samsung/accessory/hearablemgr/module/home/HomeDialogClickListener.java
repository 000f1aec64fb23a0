/*
 * Button handler for HomeActivity dialogs. Action 0 opens a service-center search page through a
 * VIEW intent and then cancels the dialog. Any other action starts turning Bluetooth on. That path
 * first stops any enabler the activity still holds. It then either enables the adapter directly,
 * reporting through the enabler's callback, or asks the system to show its enable-Bluetooth
 * prompt. The new enabler is kept in the activity's bluetoothEnabler field so the next click can
 * stop it.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

import java.util.regex.Pattern;

import app.bluetooth.BluetoothManagerEnabler;
import app.request.BaseRequest;
import app.log.DeviceUtils;
import app.callback.ActionReceiver;
import app.setup.AssociateAlertCallback;
import app.accessory.auth.AddressFormatter;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {

    // Fields
    public final int action;
    public final HomeActivity activity;

    // Constructor
    public HomeDialogClickListener(HomeActivity homeActivity, int i) {
        action = i;
        activity = homeActivity;
    }

    // Overrides OnClickListener
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HomeActivity legacyActivity = activity;
        switch (action) {
            case 0:
                int state = HomeActivity.DEFAULT_STATE;
                legacyActivity.getClass();
                DeviceUtils.logDebugOrInfo("Attic_HomeActivity", "startFinAServiceCenter");
                Uri parse = Uri.parse("https://www.repair-center.example/reserve/searchCenter?tab=area");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(parse);
                try {
                    legacyActivity.startActivity(intent);
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("startFinAServiceCenter : Exception : ");
                    sb.append(e);
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivity", sb.toString());
                }
                // The dialog is cancelled whether or not the launch succeeded.
                dialogInterface.cancel();
                return;
            default: {
                // Cancel a Bluetooth enable request that is still running
                BluetoothManagerEnabler bluetoothEnabler = legacyActivity.bluetoothEnabler;
                if (bluetoothEnabler != null) {
                    DeviceUtils.logDebugOrInfo("Attic_BluetoothManagerEnabler", "cancel()");
                    // Only a running enabler is stopped. Its receiver is unregistered only when
                    // flagged as registered, because unregistering a receiver that was never
                    // registered throws IllegalArgumentException.
                    if (bluetoothEnabler.running) {
                        bluetoothEnabler.running = false;
                        if (bluetoothEnabler.receiverRegistered) {
                            Application.instance.unregisterReceiver((ActionReceiver) bluetoothEnabler.receiver);
                        }
                    }
                }
                if (DeviceUtil.canEnableBluetoothDirectly()) {
                    // Flags, receiver and callback are set before the enabler starts. Storing it
                    // on the activity lets the block above stop it on a later click.
                    AssociateAlertCallback associateAlertCallback = new AssociateAlertCallback(1, this);
                    BluetoothManagerEnabler enabler = new BluetoothManagerEnabler(0);
                    enabler.receiverRegistered = false;
                    enabler.running = false;
                    enabler.receiver = new ActionReceiver(20, enabler);
                    enabler.callback = associateAlertCallback;
                    legacyActivity.bluetoothEnabler = enabler;
                    DeviceUtils.logDebugOrInfo("Attic_BluetoothManagerEnabler", "execute()");
                    enabler.running = true;
                    // If the manager is already ready, the enabler finishes at once. The callback
                    // gets setToken(null), where the failure path below sets "error".
                    boolean ready = Application.bluetoothManager.isReady();
                    ActionReceiver receiver = (ActionReceiver) enabler.receiver;
                    if (ready) {
                        enabler.running = false;
                        if (enabler.receiverRegistered) {
                            Application.instance.unregisterReceiver(receiver);
                        }
                        ((BaseRequest) enabler.callback).setToken(null);
                    } else {
                        Application application = Application.instance;
                        IntentFilter filter = new IntentFilter();
                        // The receiver listens for two actions: BluetoothManager's ready broadcast
                        // and a security-scan cancel broadcast. The flag is set after the F.g.e
                        // call so later stop paths unregister it.
                        filter.addAction("com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY");
                        filter.addAction("com.samsung.settings.CHINA_NAL_SECURITY_SCAN_CANCEL");
                        F.g.e(application, receiver, filter, null, 2);
                        enabler.receiverRegistered = true;
                        boolean enabled;
                        try {
                            // Any Throwable from enable() is logged through ErrorLogger and
                            // treated as a refusal.
                            enabled = BluetoothAdapter.getDefaultAdapter().enable();
                        } catch (Throwable e) {
                            ErrorLogger.log(e);
                            enabled = false;
                        }
                        // On refusal the enabler stops, unregisters its receiver and reports
                        // "error". On success it stays running with the receiver registered and
                        // waits for one of the broadcasts.
                        if (!enabled) {
                            enabler.running = false;
                            if (enabler.receiverRegistered) {
                                Application.instance.unregisterReceiver(receiver);
                            }
                            ((BaseRequest) enabler.callback).setToken("error");
                        }
                    }
                } else {
                    // Ask the user to turn Bluetooth on
                    Pattern pattern = AddressFormatter.ADDRESS_PATTERN;
                    Log.i("Attic_BluetoothUtil", "requestConnectBluetoothByIntent()");
                    Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    // The F.g.a check on BLUETOOTH_CONNECT runs only on API 31 and up. A nonzero
                    // result there logs an error and sends no request, while older releases always
                    // send it.
                    if (Build.VERSION.SDK_INT >= 31
                            && F.g.a(Application.instance, "android.permission.BLUETOOTH_CONNECT") != 0) {
                        Log.e("Attic_BluetoothUtil", "Error: have no BLT permission");
                    } else {
                        Log.i("Attic_BluetoothUtil", "requestConnectBluetoothByIntent() REQUEST_ENABLE_BT");
                        // Request code 1 marks this request when the result comes back to the
                        // activity's onActivityResult.
                        legacyActivity.startActivityForResult(enableIntent, 1);
                    }
                }
                return;
            }
        }
    }
}
