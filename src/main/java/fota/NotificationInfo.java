package fota;

/**
 * The profilelist table's row: the server profiles, the pending server notification and the
 * session's saved state.
 */
public class NotificationInfo {
    public String networkConnName;
    public int proxyIndex;
    public int profileIndex;
    public String[] profileNames = new String[2];
    public String sessionId;
    public int notiEvent;
    public int notiOpMode;
    public int notiJobId;
    public long destoryNotiTime;
    public int notiResyncMode;
    public int ddfParserNodeIndex;
    public boolean skipDevDiscovery;
    public int magicNumber;
    public final SessionState state = new SessionState();
    public NotifyResult result = new NotifyResult();
    public boolean wifiOnly;
    public boolean autoUpdate;
    public boolean pushMessage;
    public int saveDeltaFileIndex;
    public int deviceRegister;

    /** Where an interrupted session stopped. */
    public static class SessionState {
        public int sessionSaveState;
        public int notiUiEvent;
        public int notiRetryCount;
    }
}
