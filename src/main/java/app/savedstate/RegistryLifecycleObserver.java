/*
 * Keeps the registry's started flag in step with its lifecycle owner. ON_START sets it true and
 * ON_STOP sets it false. Every other event leaves it as it is.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.Preconditions;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final FotaConstants registry;

    public RegistryLifecycleObserver(FotaConstants fotaConstants) {
        this.registry = fotaConstants;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        FotaConstants fotaConstants = this.registry;
        // The null check runs on every event, before the flag is touched.
        Preconditions.checkNotNullParameter(fotaConstants, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            fotaConstants.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            fotaConstants.started = false;
        }
    }
}
