/*
 * Sets up a debug screen for device logs, with one button and a receiver for the core service's
 * log session, coredump, trace and disconnect broadcast actions. Both the broadcasts and the
 * button clicks go to shared callback classes picked by a numeric variant. dataText starts as "no
 * data". On exit the screen closes any open log session, unregisters the receiver and sets the
 * device log manager's extraction state to 0.
 */
package com.samsung.accessory.hearablemgr.module.aboutgalaxywearable;

import app.callback.ActionReceiver;

import app.callback.SwitchingClickListener;

import app.activity.PortraitActivity;

import log.AppLog;

import F.g;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.DeviceLogManager;

public class VerificationDumpLogActivity extends PortraitActivity {

    public AppCompatButton logButton;

    public String dataText = "no data";

    /**
     * Variant 1 of the shared receiver. This one instance is both handed to g.e and unregistered
     * in onDestroy.
     */
    public final ActionReceiver logReceiver = new ActionReceiver(1, this);

    @Override
    public final boolean F() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427387);
        G((Toolbar) findViewById(2131232084));
        w().setTitle("Device Dump Log");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_OPEN");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_SESSION_CLOSE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA_SIZE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_COREDUMP_DATA");
        // This action and the trace complete action carry a MSG_ID_ prefix without ACTION_. The
        // strings must match the sent actions exactly, so they stay as written.
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_LOG_COREDUMP_COMPLETE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_START");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_DATA");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.MSG_ID_LOG_TRACE_COMPLETE");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOG_TRACE_ROLE_SWITCH");
        // Both disconnect actions, including the background variant, reach the same receiver as
        // the log messages.
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        g.e(this, this.logReceiver, intentFilter, (String) null, 4);
        AppCompatButton appCompatButton = (AppCompatButton) findViewById(2131230897);
        this.logButton = appCompatButton;
        appCompatButton.setOnClickListener(new SwitchingClickListener(3, this));
    }

    @Override
    public final void onDestroy() {
        AppLog.d("Attic_VerificationDumpLogActivity", "dump onDestroy()");
        // The session is closed only when the core service reports it open, and this happens
        // before the receiver is unregistered.
        if (Application.coreService.isLogSessionOpen()) {
            Application.coreService.deviceLogManager.closeLogSession();
        }
        unregisterReceiver(this.logReceiver);
        DeviceLogManager deviceLogManager = Application.coreService.deviceLogManager;
        AppLog.d("Attic_DeviceLogMgr", "setDeviceLogExtractionState : 0");
        // The field is written directly after the log line, and it is set to 0 whatever the
        // current state is.
        deviceLogManager.deviceLogExtractionState = 0;
        super.onDestroy();
    }
}
