// Stand-in for the phone maker's cover SDK (com.samsung.android.sdk.cover), which no registry
// serves. A phone without the SDK has no cover: the state stays open and listeners hear of a
// change only through setCoverState.
package com.samsung.android.sdk.cover;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ScoverManager {
    private final List<StateListener> listeners = new ArrayList<>();
    private ScoverState state = new ScoverState(true);

    public ScoverManager(Context context) {
    }

    public void registerListener(StateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(StateListener listener) {
        listeners.remove(listener);
    }

    public ScoverState getCoverState() {
        return state;
    }

    /** Reports a new cover state to every registered listener. */
    public void setCoverState(ScoverState newState) {
        state = newState;
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onCoverStateChanged(newState);
        }
    }

    public abstract static class StateListener {
        public abstract void onCoverStateChanged(ScoverState state);
    }
}
