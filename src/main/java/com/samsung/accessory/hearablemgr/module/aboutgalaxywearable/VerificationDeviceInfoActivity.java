/*
 * Sets up a debug screen with one action button that listens for a single core service broadcast
 * action. Received broadcasts and button clicks go to shared callback classes, each picked by a
 * numeric variant. The receiver lives as long as the activity: it is handed to g.e in onCreate and
 * unregistered in onDestroy.
 */
package com.samsung.accessory.hearablemgr.module.aboutgalaxywearable;

import app.callback.ActionReceiver;

import app.callback.SwitchingClickListener;

import app.activity.PortraitActivity;

import F.g;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

public class VerificationDeviceInfoActivity extends PortraitActivity {

    public AppCompatButton actionButton;

    /**
     * Variant 0 of the shared receiver, bound to this activity. The same instance must be the one
     * unregistered in onDestroy.
     */
    public final ActionReceiver deviceInfoReceiver = new ActionReceiver(0, this);

    @Override
    public final boolean F() {
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427386);
        G((Toolbar) findViewById(2131232084));
        w().setTitle("Device Info");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA");
        g.e(this, this.deviceInfoReceiver, intentFilter, (String) null, 4);
        AppCompatButton appCompatButton = (AppCompatButton) findViewById(2131230895);
        this.actionButton = appCompatButton;
        appCompatButton.setOnClickListener(new SwitchingClickListener(2, this));
    }

    @Override
    public final void onDestroy() {
        unregisterReceiver(this.deviceInfoReceiver);
        super.onDestroy();
    }
}
