package update;

import fota.ConnectionSettings;
import fota.PostponeInfo;

/** The update the user is deciding on; clearing it drops any postponed or scheduled step. */
public final class UpdateSession {
    public static final UpdateSession instance = new UpdateSession();

    public void clear() {
        // Type 0 stores no postpone.
        ConnectionSettings.savePostponeInfo(new PostponeInfo());
    }
}
