/*
 * Mutable holder for a context, an action receiver, two broadcast receivers and an enabled flag,
 * with no behaviour of its own.
 */
package ui.state;

import app.callback.ActionReceiver;

import android.content.Context;

import app.bluetooth2.AtticBroadcastReceiver;

public final class SettingsState {
    public Context context;
    public ActionReceiver profile;
    public AtticBroadcastReceiver primaryListener;
    public AtticBroadcastReceiver secondaryListener;
    public boolean enabled;

    public SettingsState() {}
}
