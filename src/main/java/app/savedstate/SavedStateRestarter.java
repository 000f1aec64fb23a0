/*
 * Provides saved state for two kinds of target. The registry constructor starts an empty ordered
 * set of class names and registers itself under the Restarter key, so the registry can collect
 * that set. The host-activity constructor registers nothing, and its saveState returns an empty
 * Bundle after calling getDelegate on the activity.
 */
package app.savedstate;

import android.os.Bundle;

import base.HostActivity;

import app.util.Preconditions;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class SavedStateRestarter implements SavedStateProvider {
    // kind 0: target is the set of class names to restore; kind 1: target is the host activity
    public final int kind;
    public final Object target;

    public SavedStateRestarter(FotaConstants fotaConstants) {
        this.kind = 0;
        Preconditions.checkNotNullParameter(fotaConstants, "registry");
        this.target = new LinkedHashSet<String>();
        // Registration happens in the constructor, so the set is saved only once this object has
        // been built against the registry.
        fotaConstants.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Bundle bundle = new Bundle();
                // The LinkedHashSet is copied into a new ArrayList. This keeps insertion order,
                // and later changes to the set do not alter the saved bundle.
                bundle.putStringArrayList("classes_to_restore", new ArrayList<>((LinkedHashSet<String>) obj));
                return bundle;
            default:
                Bundle delegateBundle = new Bundle();
                ((HostActivity) obj).getDelegate();
                return delegateBundle;
        }
    }

    public SavedStateRestarter(HostActivity hostActivity) {
        this.kind = 1;
        this.target = hostActivity;
    }
}
