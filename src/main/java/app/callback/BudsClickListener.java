package app.callback;

import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyBudsActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyBudsUnitePermissionsActivity;

/** The rows of AboutGalaxyBudsActivity (AboutRowClickListener); its permissions screen is the unite one. */
public final class BudsClickListener extends AboutRowClickListener {
    public BudsClickListener(AboutGalaxyBudsActivity activity, int action) {
        super(activity, action, AboutGalaxyBudsUnitePermissionsActivity.class, "Attic_AboutGalaxyBudsActivity");
    }
}
