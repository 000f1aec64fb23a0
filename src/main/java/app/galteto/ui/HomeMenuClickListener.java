/*
 * Handles a click on a home menu entry, choosing by the action code fixed at construction. Action
 * 0 opens the wearable settings screen and action 1 starts the new-device flow. Any other value
 * hands off to the manage-devices screen in the package UhmFwUtil names. Each path records usage
 * events through AppHelper, and every launch uses the activity held by the owning AliasParser.
 */
package app.galteto.ui;

import ui.view.SingleClickListener;

import app.accessory.auth.DeviceUtil;
import app.noise.UhmFwUtil;
import app.util2.AppHelper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.home.GalaxyWearableSettingActivity;

public final class HomeMenuClickListener extends SingleClickListener {
    public final int action;
    public final AliasParser owner;

    public HomeMenuClickListener(AliasParser aliasParser, int action) {
        this.action = action;
        this.owner = aliasParser;
    }

    @Override
    public final void onSingleClick(View view) {
        int action = this.action;
        if (action == 0) {
            Intent intent = new Intent(this.owner.activity, (Class<?>) GalaxyWearableSettingActivity.class);
            AliasParser aliasParser = this.owner;
            aliasParser.activity.startActivity(intent);
            AppHelper.sendEventWithDetails("DRAW0017", "250", null, null);
            return;
        }
        // Every value other than 0 and 1 takes this branch, not just one specific code.
        if (action != 1) {
            AppHelper.sendEventWithDetails("1111", "250", null, null);
            AppHelper.sendEventWithDetails("DRAW0004", "250", null, null);
            Activity activity = this.owner.activity;
            Log.i("Attic_UhmFwUtil", "startManageDevices() : true");
            // The intent names only a target package, with no component or action, and NEW_TASK
            // lets it start outside this app's task.
            Intent intent = new Intent();
            intent.setPackage(UhmFwUtil.getUhmPackageName2());
            intent.putExtra("connstatus", true);
            intent.putExtra("isFromPlugin", true);
            intent.putExtra("isManageDevice", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
                // These steps run only after a successful start. finishAffinity closes this app's
                // activities, then closePackage gets this app's own package name. If startActivity
                // throws ActivityNotFoundException, neither runs and only the error line is
                // logged.
                activity.finishAffinity();
                DeviceUtil.closePackage(activity.getPackageName());
            } catch (ActivityNotFoundException e) {
                Log.e("Attic_UhmFwUtil", "can not find activity, intent[" + intent + "]");
            }
        } else {
            AppHelper.sendEventWithDetails("1026", "250", null, null);
            AppHelper.sendEventWithDetails("DRAW0003", "250", null, null);
            AliasParser aliasParser3 = this.owner;
            UhmFwUtil.startNewDeviceActivity(aliasParser3.activity, true);
        }
    }
}
