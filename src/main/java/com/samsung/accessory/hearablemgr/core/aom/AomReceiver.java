/*
 * Handles a broadcast by opening one of two screens for the last known Bluetooth address. It acts
 * only when ErrorLogger.isEnabled() holds, the broadcast's "packageName" extra matches this app's
 * package, UhmFwUtil reports a non-empty package name and a last address exists. If the core
 * service is connected, the voice wake-up screen opens; otherwise LaunchActivity starts with
 * launch mode 1009 and that address as "deviceid".
 */
package com.samsung.accessory.hearablemgr.core.aom;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.noise.UhmFwUtil;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;

public class AomReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ErrorLogger.isEnabled()) {
            try {
                // Missing extras or a missing "packageName" make this line throw
                // NullPointerException, and the catch turns that into an early return, so such
                // broadcasts open nothing.
                if (!intent.getExtras().getString("packageName").equals(context.getPackageName())) {
                    return;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            }
            if (DeviceUtil.isNotEmpty(UhmFwUtil.getUhmPackageName2())) {
                if (UhmFwUtil.getLastBtAddress() != null) {
                    if (Application.coreService.isConnected()) {
                        Intent intent2 = new Intent(context, WelnetixVoiceWakeUpActivity.class);
                        // NEW_TASK | CLEAR_TOP | CLEAR_TASK
                        intent2.addFlags(335577088);
                        context.startActivity(intent2);
                        return;
                    }
                    Intent intent3 = new Intent(context, LaunchActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("launch_mode", 1009);
                    bundle.putString("deviceid", UhmFwUtil.getLastBtAddress());
                    intent3.putExtras(bundle);
                    intent3.addFlags(268435456);
                    context.startActivity(intent3);
                }
            }
        }
    }
}
