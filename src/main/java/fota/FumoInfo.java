/*
 * A plain holder with no logic of its own. ConnectionSettings hands it out through getFumoInfo,
 * and callers change a field and pass the row back to ConnectionSettings.saveSettings, as
 * FotaConstants.setDownloadType and setFlag do.
 */
package fota;

/**
 * The fumo table's row: the firmware update management object the server set up (where to
 * download the package, where to report, its size and hash, status and result).
 */
public class FumoInfo {
    public String protocol;
    public int obexType;
    public int authType;
    public int serverPort;
    public String serverUrl;
    public String serverIp;
    public String objectDownloadProtocol;
    public String objectDownloadUrl;
    public String objectDownloadIp;
    public int objectDownloadPort;
    public String statusNotifyProtocol;
    public String statusNotifyUrl;
    public String statusNotifyIp;
    public int statusNotifyPort;
    public String reportUri;
    public long objectSize;
    public int ffsWriteSize;
    /**
     * ProtocolSettings.getProtocol picks the scheme by this value: 40, 20 or 230 read
     * statusNotifyProtocol, 10 reads protocol, and any other value reads objectDownloadProtocol.
     */
    public int status;
    /**
     * Returned by FotaConstants.getFumoPath.
     */
    public String statusNodeName;
    public String resultCode;
    /**
     * Written by FotaConstants.setDownloadType with 1, 2 or 3.
     */
    public int updateMechanism;
    public boolean downloadMode;
    public String correlator;
    public String contentType;
    public String acceptType;
    public boolean updateWait;
    public int initiatedType;
    public String description;
    public boolean optionalUpdate;
    public boolean optionalCancel;
    public String downloadResultCode;
    public boolean wifiOnlyDownload;
    public boolean checkRooting;
    public int currentDownloadMode;
    public boolean bigDeltaDownload;
    public int copyRetryCount;
    public String networkConnType;
    public int lowBatteryRetryCount;
    public String objectHash;
    public String updateFwVer;
    public int uiMode;
    public String dlExpDt;
}
