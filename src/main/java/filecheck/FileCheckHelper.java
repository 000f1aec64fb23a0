package filecheck;

import fota.ConnectionSettings;
import fota.FotaManager;
import fota.FumoInfo;

/** The check of a downloaded update package: its recorded hash and the package file itself. */
public final class FileCheckHelper {
    private FileCheckHelper() {
    }

    /** Forgets the hash the downloaded package was checked against. */
    public static void clearCheckResult() {
        FumoInfo fumoInfo = ConnectionSettings.getFumoInfo();
        fumoInfo.objectHash = null;
        ConnectionSettings.saveSettings(fumoInfo);
    }

    /** Deletes the downloaded package file. */
    public static void clearCheckFiles() {
        FotaManager.deleteUpdateFile();
    }
}
