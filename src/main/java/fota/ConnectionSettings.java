package fota;

import com.samsung.accessory.hearablemgr.Application;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.StatFs;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.devicemanager.DmExecuteStarter;
import app.log2.Logger2;
import app.accessory.auth.UpdateRecord;
import app.noise.NoiseControlUtil;
import app.noise.UhmFwUtil;
import update.LastUpdateInfo;

/**
 * The update agent's stored state, read and written through the DM database rows: the fumo row
 * (the update the server set up: status, result, package size and version), the accessory and
 * register rows (device initialisation and registration), the postpone, polling and profile rows.
 * A value no table has a column for is kept in the agent's preferences.
 */
public final class ConnectionSettings {

    /** Digits of the hex text the profile password is built from. */
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();

    /** Weights of the device id characters in the profile password key, one per position. */
    public static final long[] hashFactors = {
            3, 5, 7, 11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59,
            61, 67, 71, 73, 79, 83, 89, 97, 101, 103, 107, 109, 113, 127, 131, 137,
            139, 149, 151, 157, 163, 167, 173, 179, 181, 191, 193, 197, 199, 211, 223, 227,
            229, 233, 239, 241, 251, 257, 263, 269, 271, 277, 281, 283, 293, 307, 311, 313};

    /** The register row as stored: terms agreed, server registration, push registration, consumer. */
    public static final class RegistrationInfo {
        public int terms;
        public int register;
        /** Push registration: 1 registered in the China region, 2 registered elsewhere. */
        public int status;
        public int consumer;
    }

    private static SharedPreferences prefs() {
        return Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
    }

    // ---- stored text and secrets -------------------------------------------------------------

    /** Server addresses are stored Base64 encoded, so no plain URL sits in the database. */
    public static String encodeUrl(String url) {
        return url == null ? null : Base64.encodeToString(url.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeUrl(String stored) {
        if (stored == null) {
            return null;
        }
        try {
            return new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // A value written before encoding was used reads as it is.
            return stored;
        }
    }

    /** Credentials are stored as bytes, each one masked with its position. */
    public static byte[] encodeBlob(String value) {
        if (value == null) {
            return null;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ (hexDigits[i % 16]));
        }
        return bytes;
    }

    public static String decodeBlob(byte[] stored) {
        if (stored == null) {
            return null;
        }
        byte[] bytes = stored.clone();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ (hexDigits[i % 16]));
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    // ---- fumo row ---------------------------------------------------------------------------

    /** The fumo row, or an empty one when the database cannot be read. */
    public static FumoInfo getFumoInfo() {
        try {
            FumoInfo fumoInfo = UhmFwUtil.loadFumoInfo();
            if (fumoInfo != null) {
                return fumoInfo;
            }
        } catch (AccessoryDbException e) {
            e.report();
        }
        return new FumoInfo();
    }

    public static FumoInfo getInstance() {
        return getFumoInfo();
    }

    public static void saveSettings(FumoInfo fumoInfo) {
        try {
            UhmFwUtil.updateFumoInfo(fumoInfo);
        } catch (AccessoryDbException e) {
            e.report();
        }
    }

    /** The update's status: 0 idle, 20..50 download, 60 installing, 200.. the result steps. */
    public static int getFumoStatus() {
        return getFumoInfo().status;
    }

    public static void setFumoStatus(int status) {
        Logger2.debug("fumo status: " + status);
        FumoInfo fumoInfo = getFumoInfo();
        fumoInfo.status = status;
        saveSettings(fumoInfo);
    }

    public static String getLastResultCode() {
        return getFumoInfo().resultCode;
    }

    public static void setResultCode(String resultCode) {
        FumoInfo fumoInfo = getFumoInfo();
        fumoInfo.resultCode = resultCode;
        saveSettings(fumoInfo);
    }

    /** The HTTP status of the last package download, 0 when none is stored. */
    public static int getResponseCode() {
        try {
            return Integer.parseInt(getFumoInfo().downloadResultCode);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void setDownloadStatus(String downloadResultCode) {
        FumoInfo fumoInfo = getFumoInfo();
        fumoInfo.downloadResultCode = downloadResultCode;
        saveSettings(fumoInfo);
    }

    /** The download mode running now, 0 when no download runs. */
    public static int getCurrentState() {
        return getFumoInfo().currentDownloadMode;
    }

    /** 1 while an install result is still awaited. */
    public static int getPendingState() {
        return getFumoInfo().updateWait ? 1 : 0;
    }

    /** Drops the downloaded part of the package and what is stored of its download. */
    public static void clearDownload() {
        FumoInfo fumoInfo = getFumoInfo();
        fumoInfo.downloadResultCode = "";
        fumoInfo.currentDownloadMode = 0;
        saveSettings(fumoInfo);
        FotaManager.deleteUpdateFile();
    }

    public static long getPackageSize() {
        return getFumoInfo().objectSize;
    }

    public static String getUpdateVersion() {
        return getFumoInfo().updateFwVer;
    }

    public static String getDownloadExpiration() {
        return getFumoInfo().dlExpDt;
    }

    /** The link that comes with the update (fumo description), shown beside its version and size. */
    public static String getSupplementaryLink() {
        return getFumoInfo().description;
    }

    public static boolean isOptionalUpdate() {
        return getFumoInfo().optionalUpdate;
    }

    public static boolean isRooted() {
        return getFumoInfo().checkRooting;
    }

    /** How the session shows itself, as the starter set it (DmExecuteStarter.sdkLevel): 1 in front (the user's check), 2 in the background. */
    public static int getDmMode() {
        return DmExecuteStarter.sdkLevel;
    }

    public static void resetMode(int mode) {
        DmExecuteStarter.sdkLevel = mode;
    }

    /** How the user interface shows the update (fumo uimode). */
    public static void setDisplayType(int type) {
        FumoInfo fumoInfo = getFumoInfo();
        fumoInfo.uiMode = type;
        saveSettings(fumoInfo);
    }

    public static int getCopyRetryCount() {
        return getFumoInfo().copyRetryCount;
    }

    /** How many times copying the package to the earbuds was retried. */
    public static void setCopyStatus(int count) {
        FumoInfo fumoInfo = getFumoInfo();
        fumoInfo.copyRetryCount = count;
        saveSettings(fumoInfo);
    }

    /** 1 when copying stopped on the earbuds' low battery. */
    public static int getLowBatteryFlag() {
        return getFumoInfo().lowBatteryRetryCount;
    }

    /** Back to no update: status 0 and no result. */
    public static void resetState(int status) {
        FumoInfo fumoInfo = getFumoInfo();
        fumoInfo.status = status;
        fumoInfo.resultCode = "";
        fumoInfo.downloadResultCode = "";
        saveSettings(fumoInfo);
    }

    /** Whether an install result is still awaited (fumo updatewait). */
    public static void setPendingFlag(int flag) {
        FumoInfo fumoInfo = getFumoInfo();
        fumoInfo.updateWait = flag != 0;
        saveSettings(fumoInfo);
    }

    // ---- accessory and register rows --------------------------------------------------------

    private static int readInt(String table, String column) {
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            return 0;
        }
        try (Cursor cursor = database.query(table, new String[] {column}, "rowid=?", new String[] {"1"}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (SQLException e) {
            Logger2.error(e.toString());
            return 0;
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    private static String readString(String table, String column) {
        SQLiteDatabase database = DmExecuteStarter.openReadableDatabase();
        if (database == null) {
            return "";
        }
        try (Cursor cursor = database.query(table, new String[] {column}, "rowid=?", new String[] {"1"}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        } catch (SQLException e) {
            Logger2.error(e.toString());
            return "";
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    private static void writeInt(String table, String column, int value) {
        SQLiteDatabase database = DmExecuteStarter.openWritableDatabase();
        if (database == null) {
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(column, value);
            // The first value of a table makes its one row.
            if (database.update(table, values, "rowid=?", new String[] {"1"}) == 0) {
                values.put("rowid", 1);
                database.insert(table, null, values);
            }
        } catch (SQLException e) {
            Logger2.error(e.toString());
        } finally {
            DmExecuteStarter.closeDatabase(database);
        }
    }

    /** Whether the earbuds' information was taken for the agent: 0 not yet, 2 done. */
    public static int getRegistrationState() {
        return readInt("accessory", "status");
    }

    public static void setRegistrationState(int state) {
        Logger2.debug("device state: " + state);
        writeInt("accessory", "status", state);
    }

    /** 1 once the device is registered with the update server. */
    public static int getRegistrationStatus() {
        return readInt("register", "register");
    }

    public static void setRegistrationStatus(int status) {
        writeInt("register", "register", status);
    }

    public static RegistrationInfo getRegistrationInfo() {
        RegistrationInfo info = new RegistrationInfo();
        info.terms = readInt("register", "terms");
        info.register = readInt("register", "register");
        info.status = readInt("register", "push");
        info.consumer = readInt("register", "consumer");
        return info;
    }

    /** Forgets the push registration (the stored id is gone). */
    public static void clearRegId(int status) {
        writeInt("register", "push", status);
    }

    public static String getCurrentFwVer() {
        return readString("accessory", "fwv");
    }

    // ---- other rows -------------------------------------------------------------------------

    public static LastUpdateInfo getLastUpdateInfo() {
        try {
            LastUpdateInfo info = UhmFwUtil.loadPollingInfo();
            if (info != null) {
                return info;
            }
        } catch (AccessoryDbException e) {
            e.report();
        }
        return new LastUpdateInfo();
    }

    /** The last firmware update's record (LastUpdate row), or an empty one when none can be read. */
    public static UpdateRecord getLastUpdateRecord() {
        try {
            UpdateRecord record = NoiseControlUtil.loadLastUpdate();
            if (record != null) {
                return record;
            }
        } catch (AccessoryDbException e) {
            e.report();
        }
        return new UpdateRecord();
    }

    public static void saveLastUpdateInfo(LastUpdateInfo info) {
        try {
            UhmFwUtil.updatePollingInfo(info);
        } catch (AccessoryDbException e) {
            e.report();
        }
    }

    /**
     * The postpone row. The row keeps the postpone's time as its end time and the postpone's code
     * (ActionSelectors.getPostponeDelayCode: 0 none, 3 back key, 7 scheduled install) in its
     * postponedownload column; the type (1 none, 2 back key, 3 scheduled install) follows from the code.
     */
    public static PostponeInfo getPostponeInfo() {
        PostponeInfo info = null;
        try {
            info = UhmFwUtil.loadPostponeInfo();
        } catch (AccessoryDbException e) {
            e.report();
        }
        if (info == null) {
            info = new PostponeInfo();
        }
        info.time = info.endTime;
        info.code = info.postponeDownload;
        info.type = info.code == 3 ? 2 : info.code == 7 ? 3 : 1;
        return info;
    }

    /** Type 0 (a reset) stores no postpone. */
    public static void savePostponeInfo(PostponeInfo info) {
        info.endTime = info.time;
        info.postponeDownload = info.type == 0 ? 0 : info.code;
        try {
            UhmFwUtil.updatePostponeInfo(info);
        } catch (AccessoryDbException e) {
            e.report();
        }
    }

    /** When the postponed step comes back: the end time of the postpone row. */
    public static long getPostponeTime() {
        return getPostponeInfo().endTime;
    }

    public static NotificationInfo getNotificationInfo() {
        try {
            NotificationInfo info = UhmFwUtil.loadProfileList();
            if (info != null) {
                return info;
            }
        } catch (AccessoryDbException e) {
            e.report();
        }
        return new NotificationInfo();
    }

    public static void saveNotificationInfo(NotificationInfo info) {
        try {
            UhmFwUtil.updateProfileList(info);
        } catch (AccessoryDbException e) {
            e.report();
        }
    }

    public static boolean isAutoDownload() {
        return getNotificationInfo().autoUpdate;
    }

    public static int getProfileIndex() {
        return getNotificationInfo().profileIndex;
    }

    public static void setProfileIndex(int index) {
        NotificationInfo info = getNotificationInfo();
        info.profileIndex = index;
        saveNotificationInfo(info);
    }

    /** A profile row (0 or 1), null when it cannot be read. */
    public static ProfileInfo getProfile(int index) {
        try {
            return UhmFwUtil.loadProfileInfo(index + 1);
        } catch (AccessoryDbException e) {
            e.report();
            return null;
        }
    }

    /** The profile the agent talks to now. */
    public static ProfileInfo getCurrentProfile() {
        return getProfile(getProfileIndex());
    }

    public static void saveProfile(ProfileInfo profile) {
        try {
            UhmFwUtil.updateProfileInfo(getProfileIndex() + 1, profile);
        } catch (AccessoryDbException e) {
            e.report();
        }
    }

    /** How the agent authenticates to the current server (profile authtype). */
    public static void setAuthType(int authType) {
        ProfileInfo profile = getCurrentProfile();
        if (profile != null) {
            profile.authType = authType;
            saveProfile(profile);
        }
    }

    /** How many of the two profiles name a server. */
    public static int countServers() {
        int count = 0;
        for (String name : getNotificationInfo().profileNames) {
            if (name != null && !name.isEmpty()) {
                count++;
            }
        }
        return count;
    }

    /** The name of the current server profile. */
    public static String getServerName() {
        NotificationInfo info = getNotificationInfo();
        int index = info.profileIndex;
        return index >= 0 && index < info.profileNames.length ? info.profileNames[index] : "";
    }

    /** Non-zero when the session was started by the server's notification. */
    public static int getServerInitCount() {
        return getNotificationInfo().notiEvent;
    }

    /** How the user is told of the server's notification (the session's UI event). */
    public static void updateNotificationType(int type) {
        NotificationInfo info = getNotificationInfo();
        info.state.notiUiEvent = type;
        saveNotificationInfo(info);
    }

    public static String getServerId() {
        ProfileInfo profile = getCurrentProfile();
        return profile == null ? "" : profile.serverId;
    }

    public static int getAgentType() {
        try {
            DmAgentInfo info = UhmFwUtil.loadDmAgentInfo();
            return info == null ? 0 : info.agentType;
        } catch (AccessoryDbException e) {
            e.report();
            return 0;
        }
    }

    /** Percent of the package downloaded. */
    public static int getProgress() {
        return app.broadcast.ProgressHolder.reporter.percent;
    }

    /** How the next postponed step comes back (postpone row). */
    public static int getPostponeType() {
        return getPostponeInfo().type;
    }

    // ---- values without a column ------------------------------------------------------------

    /** 1 when the package may come over Wi-Fi only, 2 over any network. */
    public static int getConnectionMode() {
        return prefs().getInt("TORRITIX_CONNECTION_MODE", 1);
    }

    public static void setConnectionMode(int mode) {
        prefs().edit().putInt("TORRITIX_CONNECTION_MODE", mode).apply();
    }

    /** How many times the package download was tried. */
    public static void setDownloadCount(int count) {
        prefs().edit().putInt("TORRITIX_DOWNLOAD_COUNT", count).apply();
    }

    /** The step of reporting the update's result to the server. */
    public static void setUpdateStep(int step) {
        prefs().edit().putInt("TORRITIX_UPDATE_STEP", step).apply();
    }

    /** Bytes free where the package is downloaded. */
    public static long getFreeSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
