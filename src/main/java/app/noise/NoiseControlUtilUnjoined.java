package app.noise;

import android.content.Intent;

import androidx.activity.g;

import app.actionmode.ActionModeHandle;
import app.main.RetailSupportHelper;
import app.util.Preconditions;
import app.viewmodel.ViewModelHolder;

/**
 * Stays out of the build. These members of NoiseControlUtil were merged in from library code (an
 * activity result contract's intent and synchronous result, an action mode holder); they name
 * library classes under short names that exist nowhere, and nothing calls them. Their lines are
 * kept here unchanged.
 */
abstract class NoiseControlUtilUnjoined {

    public ActionModeHandle createHolder(RetailSupportHelper retailSupportHelper) {
        return null;
    }

    public ViewModelHolder createViewModel(g context, Object input) {
        // The context must be non-null even though null is always returned.
        Preconditions.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Intent createIntent(g context, Object input);
}
