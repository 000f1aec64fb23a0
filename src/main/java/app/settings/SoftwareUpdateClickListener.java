/*
 * On a single click, records analytics event "2208" for screen "SET001", asks UhmFwUtil to send
 * the software-update broadcast using the application instance, then logs that it was sent.
 */
package app.settings;

import ui.view.SingleClickListener;

import android.view.View;

import app.log.DeviceUtils;
import app.noise.UhmFwUtil;
import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.Application;

public final class SoftwareUpdateClickListener extends SingleClickListener {
    @Override
    public final void onSingleClick(View view) {
        AppHelper.sendEventWithDetails("2208", "SET001", null, null);
        UhmFwUtil.notifySoftwareUpdate(Application.instance);
        DeviceUtils.logDebugOrInfo("Attic_SettingsActivity", "send broadcast : SOFTWARE_UPDATE");
    }
}
