package menu;

import app.devicemanager.DmExecuteStarter;
import com.bumptech.glide.d_2;
import fota.state.FotaState;

/**
 * Brings up the update client once per process before a DM session is started: its session and
 * UI tasks and its database (d_2.t()).
 */
public final class MenuManager {
    public static final MenuManager instance = new MenuManager();

    private MenuManager() {
    }

    /** Up when both tasks run and the database was set up and checked. */
    public boolean isInitialized() {
        FotaState state = FotaState.INSTANCE;
        return state.dmTask != null && state.uiTask != null && DmExecuteStarter.databaseReady;
    }

    public void initialize() {
        d_2.t();
    }
}
