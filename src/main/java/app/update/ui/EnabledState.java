package app.update.ui;

import app.util3.AppUtils;

// Bottom-button state of the download confirm screen
public final class EnabledState extends AppUtils {

    public static final EnabledState INSTANCE;

    /**
     * The first download click clears this, and refreshState sets it true again.
     */
    public boolean enabled;

    static {
        // One shared instance, so the flag starts enabled for every screen.
        EnabledState state = new EnabledState();
        state.enabled = true;
        INSTANCE = state;
    }

}
