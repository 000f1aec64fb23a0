package app.screen;

import android.content.BroadcastReceiver;
import java.util.HashSet;

/** The receivers that get each screen on/off broadcast from the one registered screen receiver. */
public final class ScreenStateReceivers {
    public final HashSet<BroadcastReceiver> secondary = new HashSet<>();
}
