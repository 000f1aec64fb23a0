package com.samsung.accessory.hearablemgr.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

/**
 * The launcher. It shows nothing itself: it keeps the device it was started for (the
 * "deviceid" extra) as the last device, then sends the user to the setup wizard until that has
 * been completed for the device, then to the home screen, handing on the extras it was started
 * with (the device id, the launch mode).
 */
public class LaunchActivity extends Activity {

    /** The setup wizard begins with the account step, which hands on to the terms (sign in or skip). */
    public static final String SETUP_WIZARD_ACTIVITY = "com.samsung.accessory.hearablemgr.module.setupwizard.ElsaNorActivity";
    public static final String HOME_ACTIVITY = "com.samsung.accessory.hearablemgr.module.home.HomeActivity";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String deviceId = getIntent().getStringExtra("deviceid");
        if (deviceId != null && !deviceId.isEmpty()) {
            Application.setupState.setLastAddress(deviceId);
        }
        boolean setupDone = Application.setupState.isFinished();
        Log.i("Attic_LaunchActivity", "onCreate() : setupDone=" + setupDone + ", extras=" + getIntent().getExtras());
        Intent intent = new Intent().setClassName(this, setupDone ? HOME_ACTIVITY : SETUP_WIZARD_ACTIVITY);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
