/*
 * Hands the about screen, the row's action code, the permissions screen class and a log tag to
 * AboutRowClickListener, so that class can serve the about screen's rows.
 */
package app.callback;

import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyWearableActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyWearablePermissionsActivity;

/** The rows of AboutGalaxyWearableActivity (AboutRowClickListener). */
public final class WearableClickListener extends AboutRowClickListener {
    public WearableClickListener(AboutGalaxyWearableActivity activity, int action) {
        super(activity, action, AboutGalaxyWearablePermissionsActivity.class, "Attic_AboutGalaxyWearableActivity");
    }
}
