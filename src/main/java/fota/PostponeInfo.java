package fota;

/**
 * The postpone table's row: when a postponed download or install comes back, and how.
 */
public class PostponeInfo {
    public int type;
    public int code;
    public long time;
    public long endTime;
    public int postponeDownload;
    public int force;
    public int wifiPostponeCount;
    public int retryCount;
}
