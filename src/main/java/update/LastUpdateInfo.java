package update;

/**
 * The polling table's row: where and how often to look for a version file, and when next.
 */
public class LastUpdateInfo {
    public String originalUrl = "";
    public String url = "";
    public String periodUnit = "";
    public int period;
    public int time;
    public int range;
    public int cycleOfDeviceHeartbeat;
    public String serviceUrl = "";
    public long nextPollingTime;
    public long nextReportTime;
    public String versionFileName = "";
}
