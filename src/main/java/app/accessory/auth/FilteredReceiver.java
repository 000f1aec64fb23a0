/*
 * Base for broadcast receivers that register themselves with a given filter and keep a registered
 * flag.
 */
package app.accessory.auth;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public abstract class FilteredReceiver extends BroadcastReceiver {
    public boolean registered = false;

    public abstract void register(final IntentFilter intentFilter);
}
