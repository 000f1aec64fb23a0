/*
 * Adds nothing to IntentFilter; it only gives the filter its own type.
 */
package app.bluetooth2;

import android.content.IntentFilter;

public final class ReceiverIntentFilter extends IntentFilter {
}
