/*
 * Dialog action that opens the platform Wi-Fi settings screen from the application context when
 * clicked, whatever label and id it was given.
 */
package app.download;

import com.samsung.accessory.hearablemgr.Application;
import android.content.Intent;

import app.dialog.DialogAction;

import fota.state.FotaState;

public final class WifiSettingsAction extends DialogAction {
    public WifiSettingsAction(String str, int i) {
        super(str, i);
    }

    @Override
    public final void onClick() {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        intent.setFlags(335544320);
        FotaState fotaState = FotaState.INSTANCE;
        Application.instance.startActivity(intent);
    }
}
