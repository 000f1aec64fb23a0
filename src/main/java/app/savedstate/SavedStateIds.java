/*
 * Exposes the platform view-tag id used for saved-state registry owners.
 */
package app.savedstate;

import androidx.savedstate.R;

public abstract class SavedStateIds {
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
}
