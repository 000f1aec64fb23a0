/*
 * Supplies a Bundle whenever the registry collects saved state.
 */
package app.savedstate;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
