/*
 * Shows one switch bar bound to the game mode flag in the shared device state, with a description
 * chosen by whether gaming is supported. Switch changes go to a listener built with this activity.
 * A receiver registered for the gaming mode update action is removed in onDestroy. On each resume,
 * the bar's focus and click flags are set from the connection state.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.accessory.auth.DeviceUtil;
import app.activity.BaseActivity;
import app.callback.ActionReceiver;
import app.core.AppCore;
import app.dispatch.ActivitySwitchListener;
import app.device.DeviceState;
import app.util2.AppHelper;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

public class GamingModeActivity extends BaseActivity {
    public final ActionReceiver gamingModeReceiver;
    public SeslSwitchBar switchBar;
    public DeviceState settings;

    public GamingModeActivity() {
        this.gamingModeReceiver = new ActionReceiver(11, this);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        AppHelper.sendEventWithDetails("1000", null, null, null);
        this.finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        Log.i("Attic_GamingModeActivity", "onCreate()");
        super.onCreate(bundle);
        this.setContentView(2131427355);
        // Keeps a reference to the core service's shared state object, so later reads of game mode
        // see changes made to it.
        this.settings = Application.coreService.deviceState;
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.switchBar = (SeslSwitchBar) this.findViewById(R.id.gaming_mode_switch_bar);
        ((TextView) this.findViewById(R.id.popup_description)).setText(DeviceUtil.isGamingSupported() ? 2131821510 : 2131821509);
        // After setChecked, the inner switch view is checked again and set directly if it still
        // disagrees with the game mode flag.
        this.switchBar.setChecked(this.settings.gameMode);
        final boolean gamingMode = this.settings.gameMode;
        if (this.switchBar.switchView.isChecked() != gamingMode) {
            this.switchBar.setCheckedInternal(gamingMode);
        }
        // Attached only after the initial checked state has been set, so the setup calls above
        // come before the listener is in place.
        this.switchBar.a(new ActivitySwitchListener(this, 4));
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED");
        AppCore.registerReceiver(this, this.gamingModeReceiver, intentFilter, null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(this.gamingModeReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // While connected, the bar itself is made non-focusable and non-clickable; otherwise both
        // flags are turned on.
        if (DeviceUtil.isConnected()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);
        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
        }
    }
}
