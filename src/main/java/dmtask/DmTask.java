package dmtask;

import android.os.Looper;

/**
 * The DM session's worker (thread THR:XDMTask): it holds the session's command handler and its
 * state, and runs a looper so that the session's work can be posted to its thread.
 */
public final class DmTask implements Runnable {
    public boolean initialized;
    public Object handler;
    public Object stateHolder;

    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
