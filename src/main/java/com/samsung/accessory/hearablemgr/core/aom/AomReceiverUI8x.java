/*
 * Mirrors AomReceiver but adds explicit null checks. After ErrorLogger.isEnabled() passes, the
 * extras bundle's "packageName" must equal this app's package, UhmFwUtil must report a non-empty
 * package name and a last Bluetooth address must exist. If the core service is connected, the
 * voice wake-up screen opens; otherwise LaunchActivity starts with launch mode 1009 and the last
 * address under "deviceid".
 */
package com.samsung.accessory.hearablemgr.core.aom;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;

import app.util.Preconditions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.noise.UhmFwUtil;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;

public final class AomReceiverUI8x extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(intent, "intent");
        if (ErrorLogger.isEnabled()) {
            // A NullPointerException raised while reading the bundle is printed and ends handling,
            // as does a package mismatch, so no activity starts for such broadcasts.
            try {
                Bundle bundle = intent.getExtras();
                Preconditions.checkNotNull(bundle);
                if (!Preconditions.areEqual(bundle.getString("packageName"), context.getPackageName())) {
                    return;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return;
            }
            String uhmPackage = UhmFwUtil.getUhmPackageName2();
            Preconditions.checkNotNull(uhmPackage);
            if (DeviceUtil.isNotEmpty(uhmPackage)) {
                // Nothing happens when no last address is known. When connected, the return after
                // starting the wake-up screen keeps LaunchActivity from also starting.
                if (UhmFwUtil.getLastBtAddress() != null) {
                    if (Application.coreService.isConnected()) {
                        Intent intent2 = new Intent(context, WelnetixVoiceWakeUpActivity.class);
                        // NEW_TASK | CLEAR_TOP | CLEAR_TASK
                        intent2.addFlags(335577088);
                        context.startActivity(intent2);
                        return;
                    }
                    Intent intent3 = new Intent(context, LaunchActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("launch_mode", 1009);
                    b.putString("deviceid", UhmFwUtil.getLastBtAddress());
                    intent3.putExtras(b);
                    intent3.addFlags(268435456);
                    context.startActivity(intent3);
                }
            }
        }
    }
}
