package fota;

import android.content.SharedPreferences;

import com.samsung.accessory.hearablemgr.Application;

import app.broadcast.ProgressHolder;
import app.noise.UhmFwUtil;

/**
 * The firmware update agent's values that the DM session reads and writes while it runs the
 * server's FUMO commands: the update state, the download mechanism, the exec action and the
 * saved session. They are kept in the agent's stored state (ConnectionSettings rows); those with
 * no column are kept in the agent's preferences.
 */
public final class FotaConstants {

    private FotaConstants() {
    }

    private static SharedPreferences prefs() {
        return Application.instance.getSharedPreferences("TORRITIX_PREFERENCE", 0);
    }

    /** Non-zero when an interrupted session was saved and may be resumed. */
    public static int getSavedSessionCount() {
        return ConnectionSettings.getNotificationInfo().state.sessionSaveState;
    }

    /** The id of the saved session. */
    public static String getSavedSessionId() {
        return ConnectionSettings.getNotificationInfo().sessionId;
    }

    /** The FUMO node the server executed, the source of the 1226 report. */
    public static String getFumoPath() {
        return ConnectionSettings.getFumoInfo().statusNodeName;
    }

    /** Non-zero when the server started the session. */
    public static int getServerInitiated() {
        return ConnectionSettings.getServerInitCount();
    }

    /** The FUMO state (10 idle, 30 downloading, 40 downloaded, ...). */
    public static int getNStatus() {
        return ConnectionSettings.getFumoStatus();
    }

    public static void setUpdateState(int state) {
        ConnectionSettings.setFumoStatus(state);
    }

    /** The download mechanism: 1 package data, 2 download and update, 3 download. */
    public static void setDownloadType(int type) {
        FumoInfo fumoInfo = ConnectionSettings.getFumoInfo();
        fumoInfo.updateMechanism = type;
        ConnectionSettings.saveSettings(fumoInfo);
    }

    /** Whether the server forces the install after the postpones (ForceInstall node). */
    public static void setPostponeForce(int force) {
        PostponeInfo info = ConnectionSettings.getPostponeInfo();
        info.force = force;
        ConnectionSettings.savePostponeInfo(info);
    }

    /**
     * The agent that runs the DM sessions (the DmAgnetInfo row, ConnectionSettings.getAgentType): 1, the update
     * agent, once the Exec asked for an update step (download, update or both); its sessions open with the report.
     */
    public static void setAction(int action) {
        DmAgentInfo info = new DmAgentInfo();
        info.agentType = action;
        try {
            UhmFwUtil.updateDmAgentInfo(info);
        } catch (AccessoryDbException e) {
            e.report();
        }
    }

    /** The agent type set by setAction: 1 means the update step is to be run. */
    public static int getUpdateState() {
        return ConnectionSettings.getAgentType();
    }

    /** The Exec data "O" marks the update optional. */
    public static void setFlag(boolean optional) {
        FumoInfo fumoInfo = ConnectionSettings.getFumoInfo();
        fumoInfo.optionalUpdate = optional;
        ConnectionSettings.saveSettings(fumoInfo);
    }

    /** Percent of the update done. */
    public static void setProgress(int percent) {
        ProgressHolder.reporter.percent = percent;
    }

    /** The Exec's result code (0 none). */
    public static void setResult(int result) {
        prefs().edit().putInt("TORRITIX_EXEC_RESULT", result).apply();
    }
}
