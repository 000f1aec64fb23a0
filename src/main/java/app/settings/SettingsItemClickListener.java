/*
 * One listener class serves two settings rows, chosen by the menuType given at construction. Type
 * 0 logs an analytics event and opens the about screen. Every other value opens a help page
 * through a VIEW intent with a custom URI scheme. Clicks arrive through onSingleClick because the
 * class extends SingleClickListener.
 */
package app.settings;

import ui.view.SingleClickListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.log.DeviceUtils;
import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

public final class SettingsItemClickListener extends SingleClickListener {
    public final int menuType;
    public final SettingsActivity activity;

    public SettingsItemClickListener(SettingsActivity activity, int menuType) {
        this.menuType = menuType;
        this.activity = activity;
    }

    @Override
    public final void onSingleClick(View view) {
        switch(this.menuType) {
            case 0:
                DeviceUtils.logDebugOrInfo("Attic_SettingsActivity", "mOnClickItemAboutEarbuds");
                // Event "2310" is recorded for screen "SET001" with no extra details, and this
                // happens before the activity starts.
                AppHelper.sendEventWithDetails("2310", "SET001", null, null);
                Intent aboutIntent = new Intent(this.activity, AboutEarbudsActivity.class);
                Context context = this.activity;
                context.startActivity(aboutIntent);
                break;
            // Every menuType other than 0 ends up here, not only a value meant for diagnostics.
            default:
                SDLog.logInfoMasked("Attic_SettingsActivity", "mOnClickItemDiagnostics", "Diagnostics menu is clicked");
                // startActivity throws when no installed app handles the voc scheme; the catch
                // only logs the message, so the click does not crash the settings screen.
                try {
                    Uri uri = Uri.parse("voc://view/main?tab=GETHELP&referer=BUDS_PLUGIN");
                    Intent i = new Intent("android.intent.action.VIEW", uri);
                    this.activity.startActivity(i);
                } catch(Exception e) {
                    SDLog.logError("Attic_SettingsActivity", "mOnClickItemDiagnostics", "exception occurred " + e.getMessage());
                }
        }
    }
}
