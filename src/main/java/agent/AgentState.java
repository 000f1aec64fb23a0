package agent;

/** The update agent's state as the download steps see it. */
public final class AgentState {
    public static final int IDLE = 0;
    public static final int INSTALL_PENDING = 1;
    public static final int DOWNLOADING = 2;

    private AgentState() {
    }

    /** From the running download mode and the pending install flag: a running download comes first. */
    public static int resolve(int currentDownloadMode, int pendingState) {
        if (currentDownloadMode != 0) {
            return DOWNLOADING;
        }
        return pendingState != 0 ? INSTALL_PENDING : IDLE;
    }
}
