package fota.state;

import com.samsung.accessory.hearablemgr.Application;

/**
 * The update agent's running state, one for the process: the agent's step, the network level it
 * may use, whether roaming is checked, and its two worker tasks (the DM session and the UI events).
 */
public final class FotaState {

    public static final FotaState INSTANCE = new FotaState();

    /** The agent's step; 0 is idle. */
    public int currentState;
    /** Which networks the agent may use now (2: any). */
    public int networkLevel;
    /** Whether a download is refused while roaming without Wi-Fi. */
    public boolean checkRoaming;
    /** The DM session task, once started. */
    public Object dmTask;
    /** The UI event task, once started. */
    public Object uiTask;

    public void setState(int state) {
        currentState = state;
    }

    public void setNetworkLevel(int level) {
        networkLevel = level;
    }

    /** A system service of the application (the agent keeps no context of its own). */
    public static Object getSystemService(String name) {
        return Application.instance.getSystemService(name);
    }
}
