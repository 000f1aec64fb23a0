/*
 * Sets up a settings screen with one switch bar bound to the doubleTapSide flag of the core
 * service's shared DeviceState. onCreate copies the flag into the switch and only then attaches an
 * ActivitySwitchListener, so this initial setup never reaches the listener. onResume locks or
 * unlocks the bar each time the screen returns, depending on whether settings are locked.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import app.dispatch.ActivitySwitchListener;

import app.activity.PortraitActivity;

import app.accessory.auth.DeviceUtil;

import app.device.DeviceState;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.Application;

public class DoubleTapSideActivity extends PortraitActivity {

    public DeviceState settings;

    public SeslSwitchBar switchBar;

    @Override
    public final boolean F() {
        // An event is sent before closing. The base class's F result is returned, not a fixed
        // true.
        AppHelper.sendEventWithDetails("1000", "261", null, null);
        finish();
        return super.F();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Attic_DoubleTapSideActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(2131427349);
        this.settings = Application.coreService.deviceState;
        G((Toolbar) findViewById(2131232084));
        SeslSwitchBar seslSwitchBar = (SeslSwitchBar) findViewById(2131231839);
        this.switchBar = seslSwitchBar;
        // The switch starts from the stored double tap side value.
        seslSwitchBar.setChecked(this.settings.doubleTapSide);
        // The state is read back. When the value is false, or when the switch reads unchecked, it
        // is set again internally, but only if it still differs from the value.
        if (!(this.settings.doubleTapSide && this.switchBar.switchView.isChecked())) {
            SeslSwitchBar seslSwitchBar2 = this.switchBar;
            boolean isChecked = seslSwitchBar2.switchView.isChecked();
            boolean z = this.settings.doubleTapSide;
            if (isChecked != z) {
                seslSwitchBar2.setCheckedInternal(z);
            }
        }
        this.switchBar.a(new ActivitySwitchListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When locked, the bar is neither focusable nor clickable. The check runs on every resume,
        // so a lock change made while the screen was in the background takes effect on return.
        if (DeviceUtil.isSettingLocked()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);
            return;
        }
        this.switchBar.setFocusable(true);
        this.switchBar.setClickable(true);
    }
}
