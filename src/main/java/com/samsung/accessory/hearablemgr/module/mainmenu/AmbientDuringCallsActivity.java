/*
 * Settings screen with one switch that mirrors and edits deviceState.ambientSoundDuringCalls.
 * onCreate binds the switch bar to the stored value and attaches its change listener. onResume
 * registers callStateReceiver, re-evaluates the call-dependent state of the controls, blocks input
 * on restricted devices and clears the home card's show-again flag. onDestroy unregisters the
 * receiver.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.dispatch.ActivitySwitchListener;

import app.activity.BaseActivity;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;

import app.device.DeviceState;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import app.util2.AppHelper;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.card.CardAmbientSoundDuringCalls;

import app.galteto.ui2.CoreActionReceiver;

public class AmbientDuringCallsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public final CoreActionReceiver callStateReceiver = new CoreActionReceiver(0, this);
    public DeviceState settings;
    public SeslSwitchBar switchBar;

    @Override
    public final boolean onSupportNavigateUp() {
        AppHelper.sendEventWithDetails("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Attic_AmbientDuringCallsActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(R.layout.activity_ambient_during_calls);
        // settings holds a reference to the core service's DeviceState object, so later reads see
        // its current fields.
        settings = Application.coreService.deviceState;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        SeslSwitchBar seslSwitchBar = (SeslSwitchBar) findViewById(R.id.switch_bar);
        this.switchBar = seslSwitchBar;
        seslSwitchBar.setChecked(settings.ambientSoundDuringCalls);
        boolean z = settings.ambientSoundDuringCalls;
        // After setChecked, the inner switchView is compared with the stored value, and
        // setCheckedInternal is called only on a mismatch.
        if (seslSwitchBar.switchView.isChecked() != z) {
            seslSwitchBar.setCheckedInternal(z);
        }
        this.switchBar.a(new ActivitySwitchListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ErrorLogger.unregister(Application.instance, this.callStateReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ErrorLogger.register(Application.instance, this.callStateReceiver, 4);
        // Both calls pass false while DeviceUtil.isCallActive() is true, and they run on every
        // resume, so a call that started or ended while the screen was hidden is picked up.
        e_2.E(this.switchBar, !DeviceUtil.isCallActive());
        e_2.E(findViewById(R.id.layout_root_all_sounds), !DeviceUtil.isCallActive());
        // On a restricted device the switch takes neither focus nor clicks; both flags are set
        // back to true otherwise, so a lifted restriction applies at the next resume.
        if (DeviceUtil.isRestricted()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);
        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
        }
        // Visiting this screen sets the ambient-during-calls card's show-again flag to false.
        CardAmbientSoundDuringCalls.setShowAgain(false);
    }
}
