package app.callback;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.noise.UhmFwUtil;

import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyWearableActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyWearablePermissionsActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;

/**
 * The rows of AboutGalaxyWearableActivity: 0 terms and licences, 1 the update row (shown when a new
 * version exists) and 2 the companion app's icon both open the companion app, which updates it,
 * 3 the permissions screen.
 */
public final class WearableClickListener implements View.OnClickListener {
    public final AboutGalaxyWearableActivity activity;
    public final int action;

    public WearableClickListener(AboutGalaxyWearableActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, LegalInformationActivity.class));
                return;
            case 1:
            case 2:
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage(UhmFwUtil.getUhmPackageName2());
                if (launch == null) {
                    Log.w("Attic_AboutGalaxyWearableActivity", "companion app is not installed");
                    return;
                }
                activity.startActivity(launch);
                return;
            default:
                activity.startActivity(new Intent(activity, AboutGalaxyWearablePermissionsActivity.class));
        }
    }
}
