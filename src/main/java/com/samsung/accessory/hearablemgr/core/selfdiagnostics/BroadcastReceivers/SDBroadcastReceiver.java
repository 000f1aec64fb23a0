/*
 * Receives broadcast intents and writes each intent's action name to the masked info log, then
 * branches on that action string.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

public class SDBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Logging comes first, so every delivered broadcast leaves a log entry whatever its
        // action.
        SDLog.logInfoMasked("SDBroadcastReceiver", "onReceive() : ", "Action Name: " + intent.getAction());

        switch (intent.getAction()) {
        }
    }
}
