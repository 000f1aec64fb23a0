/*
 * Turns an operation name into one report for the current earbuds' address. STATUS_CHANGE and
 * RINGSTATUS send a DeviceStatusReport that differs only in the number passed, and CONNECTION
 * sends a DeviceInfoReport with the link state.
 */
package app.report;

import android.content.Context;

import com.samsung.accessory.hearablemgr.Application;

import app.log.DeviceUtils;

/**
 * Reports the earbuds' state to the find-my-device package: the operation names the report
 * (STATUS_CHANGE, CONNECTION, RINGSTATUS); other operations send nothing.
 */
public final class ReportSender {

    private ReportSender() {
    }

    public static void sendStatus(Context context, String operation) {
        // This is read before the switch, so coreService must be present even for operations that
        // send nothing.
        String address = Application.coreService.deviceState.address;
        switch (operation) {
            case "STATUS_CHANGE":
                DeviceUtils.logDebugOrInfo("Attic_FmmManager", "FMM Operation : STATUS_CHANGE");
                new DeviceStatusReport(operation, address, 3, (byte) 0).send(context);
                return;
            case "CONNECTION": {
                boolean connected = Application.coreService.isConnected();
                DeviceUtils.logDebugOrInfo("Attic_FmmManager", "FMM Operation : CONNECTION : " + connected);
                DeviceInfoReport report = new DeviceInfoReport(operation, address);
                // The report's enabled flag holds the link state read just above.
                report.enabled = connected;
                report.send(context);
                return;
            }
            case "RINGSTATUS":
                DeviceUtils.logDebugOrInfo("Attic_FmmManager", "FMM Operation : RING_STATUS");
                new DeviceStatusReport(operation, address, 2, (byte) 0).send(context);
                return;
            // FmmManager.sendEvent sends a device info report for any operation name, while names
            // not listed here send nothing.
            default:
                return;
        }
    }
}
