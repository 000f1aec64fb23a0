package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.noise.UhmFwUtil;

import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;

/**
 * The rows of an about screen: 0 terms and licences, 1 the update row (shown when a new version
 * exists) and 2 the companion app's icon both open the companion app, which updates it, 3 the
 * screen's permissions screen.
 */
public class AboutRowClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int action;
    public final Class<?> permissionsScreen;
    public final String tag;

    public AboutRowClickListener(Activity activity, int action, Class<?> permissionsScreen, String tag) {
        this.activity = activity;
        this.action = action;
        this.permissionsScreen = permissionsScreen;
        this.tag = tag;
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
                    Log.w(tag, "companion app is not installed");
                    return;
                }
                activity.startActivity(launch);
                return;
            default:
                activity.startActivity(new Intent(activity, permissionsScreen));
        }
    }
}
