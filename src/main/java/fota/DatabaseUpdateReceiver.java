package fota;

/**
 * The NOTIFICATION row of the update client's database: the server's push notification that
 * starts a session (its application, UI mode, session and server ids, operation mode and job).
 */
public class DatabaseUpdateReceiver {
    public int appId;
    public int uiMode;
    public String sessionId;
    public String serverId;
    public int opMode;
    public int jobId;
}
