/*
 * Handles broadcasts for one DeviceLogManager, with kind choosing the role: kind 0 takes
 * issue-tracker log requests, kind 1 takes device disconnection, and any other kind takes SM log
 * requests. A request sets the manager's requestType, then either opens a session and calls
 * requestDeviceLog when the device can serve it, or reports a failure and resets the manager's
 * timer. A disconnection saves any buffered core dump, reports a pending session as successful,
 * and clears the session flags.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import debug.DebugLog;
import app.log.DeviceUtils;

public final class DeviceLogReceiver extends BroadcastReceiver {

    // 0: issue tracker request, 1: device disconnection, otherwise SM log request
    public final int kind;
    public final DeviceLogManager manager;

    /**
     * kind is fixed here, so each instance answers only the one action family that onReceive
     * selects for it.
     */
    public DeviceLogReceiver(DeviceLogManager manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int i = this.kind;
        if (i == 0) {
            if ("com.samsung.android.issuetracker.budslogrequest".equals(intent.getAction())) {
                DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "ACTION_DEVICELOG_ISSUETRACKER_REQUEST");
                DeviceLogManager deviceLogManager = this.manager;
                deviceLogManager.requestType = 1;
                if (deviceLogManager.device.isConnected()) {
                    deviceLogManager.sessionOpen = true;
                    deviceLogManager.requestDeviceLog();
                    return;
                }
                // A disconnected device gets an immediate failed result with no connection key.
                DeviceLogManager.sendSessionResult(deviceLogManager, false, null, deviceLogManager.requestType);
                deviceLogManager.timer.reset();
            }
        } else if (i != 1) {
            if ("com.samsung.android.gearlog_sm_request".equals(intent.getAction())) {
                DeviceUtils.logDebugOrInfo("Attic_DeviceLogMgr", "ACTION_DEVICELOG_SM_REQUEST");
                DeviceLogManager deviceLogManager = this.manager;
                deviceLogManager.requestType = 2;
                // SM requests also need a non-negative logSupportLevel, and failure goes through
                // sendSessionRequest(0) rather than sendSessionResult.
                if (deviceLogManager.device.isConnected() && deviceLogManager.device.deviceInfo.logSupportLevel >= 0) {
                    deviceLogManager.sessionOpen = true;
                    deviceLogManager.requestDeviceLog();
                    return;
                }
                DeviceLogManager.sendSessionRequest(0);
                deviceLogManager.timer.reset();
            }
        } else {
            String action = DebugLog.appendActionAndLog(intent, new StringBuilder("onReceive() : "), "Attic_DeviceLogMgr");
            // Both the normal and the background-FOTA disconnect actions end the session the same
            // way.
            if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA") || action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                DeviceLogManager deviceLogManager = this.manager;
                byte[] coreDump = deviceLogManager.coreDump;
                if (coreDump != null && coreDump.length > 0) {
                    // The dump is written with the timestamp and side recorded while it was
                    // received.
                    deviceLogManager.writeFile(coreDump, "_coreDump_", deviceLogManager.coreDumpTime, deviceLogManager.side);
                    // An empty array fails the length check above, so a second disconnect
                    // broadcast does not write the same dump again.
                    deviceLogManager.coreDump = new byte[0];
                }
                if (deviceLogManager.sessionOpen) {
                    DeviceLogManager.sendSessionResult(deviceLogManager, true, deviceLogManager.connectionKey, deviceLogManager.requestType);
                    deviceLogManager.sessionOpen = false;
                }
                deviceLogManager.roleSwitched = false;
                deviceLogManager.sessionState = 0;
                deviceLogManager.timer.reset();
            }
        }
    }
}
