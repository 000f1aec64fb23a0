package firmware;

import fota.ConnectionSettings;
import fota.FumoInfo;

/** The update's state as the firmware retry checks read it, kept in the stored FUMO row. */
public final class FirmwareVersions {
    private FirmwareVersions() {
    }

    /** The FUMO status. */
    public static int getUpdateState() {
        return ConnectionSettings.getFumoStatus();
    }

    /** The download's result code (0 none). */
    public static int getDownloadTaskResult() {
        String code = ConnectionSettings.getFumoInfo().downloadResultCode;
        try {
            return code == null || code.isEmpty() ? 0 : Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void setDownloadTaskResult(int result) {
        FumoInfo fumoInfo = ConnectionSettings.getFumoInfo();
        fumoInfo.downloadResultCode = result == 0 ? "" : String.valueOf(result);
        ConnectionSettings.saveSettings(fumoInfo);
    }

    /** 1 while an install result is still awaited. */
    public static int getPendingState() {
        return ConnectionSettings.getPendingState();
    }

    /** Non-zero when copying stopped on the earbuds' low battery. */
    public static int getLowBatteryRetry() {
        return ConnectionSettings.getLowBatteryFlag();
    }
}
