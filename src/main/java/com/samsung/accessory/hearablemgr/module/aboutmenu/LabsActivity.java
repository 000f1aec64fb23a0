/*
 * Sets up a labs screen with two switches. gamingSwitch shows the doubleTapSide flag and
 * featureSwitch shows the gameMode flag of the core service's shared DeviceState. Each switch gets
 * a navigation click listener, a checked-change listener and a toggle click listener, built with
 * index 0 or 1. onCreate wires both switches and listens for a gaming mode update action. onResume
 * re-reads both values, applies the settings lock and, for a search intent, posts one delayed
 * DispatchRunnable.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import app.callback.ActionReceiver;

import app.dispatch.DispatchRunnable;
import app.dispatch.LabsNavigationClickListener;
import app.dispatch.LabsCheckedChangeListener;
import app.dispatch.SwitchToggleClickListener;

import app.activity.PortraitActivity;

import F.g;

import app.accessory.auth.DeviceUtil;

import app.device.DeviceState;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.Application;

import app.feature.DeviceCapabilities;

import log.AppLog;

import app.search.SearchUtil;

public class LabsActivity extends PortraitActivity {
    public static final int DEFAULT_TAB = 0;

    public DeviceState settings;

    public SwitchCompat featureSwitch;
    public SwitchCompat gamingSwitch;

    public boolean searchHandled = false;

    public final ActionReceiver gamingModeReceiver = new ActionReceiver(3, this);

    @Override
    public final boolean F() {
        AppHelper.sendEventWithDetails("1000", "264", null, null);
        finish();
        return super.F();
    }

    /**
     * Called from onCreate and again on every onResume, so the gaming row visibility and
     * featureSwitch follow DeviceCapabilities and gameMode each time. Each call sets fresh
     * listener instances on the same views. On resume, setChecked runs before the change listener
     * is replaced, so a changed gameMode reaches the listener attached earlier.
     */
    public final void setupViews() {
        findViewById(2131231280).setVisibility(DeviceCapabilities.isGamingModeSupported() ? View.VISIBLE : View.GONE);
        featureSwitch = (SwitchCompat) findViewById(2131231846);
        featureSwitch.setChecked(this.settings.gameMode);
        findViewById(2131231278).setOnClickListener(new LabsNavigationClickListener(this, 1));
        featureSwitch.setOnCheckedChangeListener(new LabsCheckedChangeListener(this, 1));
        findViewById(2131231851).setOnClickListener(new SwitchToggleClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Attic_LabsActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(2131427360);
        this.settings = Application.coreService.deviceState;
        G((Toolbar) findViewById(2131232084));
        // The row is shown only when the extended status revision is 7 or higher.
        findViewById(2131231262).setVisibility(this.settings.revision < 7 ? View.GONE : View.VISIBLE);
        gamingSwitch = (SwitchCompat) findViewById(2131231845);
        gamingSwitch.setChecked(this.settings.doubleTapSide);
        findViewById(2131231263).setOnClickListener(new LabsNavigationClickListener(this, 0));
        gamingSwitch.setOnCheckedChangeListener(new LabsCheckedChangeListener(this, 0));
        findViewById(2131231850).setOnClickListener(new SwitchToggleClickListener(this, 0));
        setupViews();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED");
        g.e(this, this.gamingModeReceiver, intentFilter, (String) null, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.gamingModeReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppHelper.sendPage2("264");
        setupViews();
        // The double tap side value is refreshed on each resume, so changes made elsewhere show
        // here. Its listener is already attached at this point, so a changed value fires it.
        gamingSwitch.setChecked(this.settings.doubleTapSide);
        if (DeviceUtil.isSettingLocked()) {
            featureSwitch.setFocusable(false);
            featureSwitch.setClickable(false);
            gamingSwitch.setFocusable(false);
            gamingSwitch.setClickable(false);
        } else {
            featureSwitch.setFocusable(true);
            featureSwitch.setClickable(true);
            gamingSwitch.setFocusable(true);
            gamingSwitch.setClickable(true);
        }
        // The delayed step runs only on the first resume with a search intent. searchHandled then
        // stays true for the life of this instance, so later resumes log and return early.
        if (this.searchHandled || !SearchUtil.isSearchIntent(getIntent())) {
            AppLog.d("Attic_LabsActivity", "onResume : Intent is not from the search Activity");
            return;
        }
        this.searchHandled = true;
        // The runnable, variant 0 bound to this activity, is posted after 1000 ms on a new
        // Handler. That Handler uses the looper of the calling thread, which is the main thread in
        // onResume.
        new Handler().postDelayed(new DispatchRunnable(0, this), 1000);
    }
}
