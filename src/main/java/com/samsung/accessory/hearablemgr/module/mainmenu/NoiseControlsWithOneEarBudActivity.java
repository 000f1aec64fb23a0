/*
 * Shows one switch bar that mirrors settings.noiseControlsWithOneEarbud and hands its changes to
 * ActivitySwitchListener mode 6. onResume decides on every return whether the bar accepts focus
 * and clicks, according to DeviceUtil.isRestricted().
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.dispatch.ActivitySwitchListener;

import app.activity.BaseActivity;

import app.accessory.auth.DeviceUtil;

import app.device.DeviceState;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Single-switch screen bound to noiseControlsWithOneEarbud, the same field that
 * HearingEnhancementsActivity's one-earbud switch uses.
 */
public class NoiseControlsWithOneEarBudActivity extends BaseActivity {
    /**
     * A reference to the core service's DeviceState, so HearingEnhancementsActivity sees any
     * change to the same field after its next onResume.
     */
    public DeviceState settings;
    public SeslSwitchBar switchBar;

    @Override
    public final boolean onSupportNavigateUp() {
        this.finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Attic_NoiseControlsWithOneEarBudActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        this.setContentView(2131427364);
        Toolbar toolbar = (Toolbar)this.findViewById(2131232084);
        this.setupToolbar(toolbar);
        this.settings = Application.coreService.deviceState;
        this.switchBar = (SeslSwitchBar)this.findViewById(2131231839);
        // The bar takes its initial state from the shared field before the listener is attached.
        this.switchBar.setChecked(this.settings.noiseControlsWithOneEarbud);
        SeslSwitchBar bar = this.switchBar;
        ActivitySwitchListener switchListener = new ActivitySwitchListener(this, 6);
        bar.a(switchListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so a restriction that changes while the screen is hidden
        // applies on return.
        if (DeviceUtil.isRestricted()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);
        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
        }

    }
}
