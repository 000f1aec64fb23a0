/*
 * Final step of the setup flow. On creation it asks the core service to connect to the device,
 * stores setup as done along with the terms and privacy agreements and the device address, and
 * marks the shared setup state finished. It then schedules two animation starters and prebuilds
 * the lost-earbuds alert. finishSetupWizard clears pending callbacks, returns a result, broadcasts
 * a done action to another package, and then either shows that alert or closes the screen.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import app.galteto.ui2.CoreActionReceiver;

import dialog.DialogBuilder;
import androidx.appcompat.app.AlertDialog;
import alert.DialogParams;

import app.analytics.AtticHelper;

import app.devicemanager.DmExecuteStarter;

import app.log.DeviceUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.atticmgr.R;
import com.samsung.accessory.hearablemgr.Application;

import app.dispatch.DialogButtonListener;

import settings.DeviceSettingsUtil;

import app.activity.PermissionCheckActivity;

import app.accessory.auth.ErrorLogger;

import setupwizard.AnimationStarter;

import app.noise.UhmFwUtil;

public class YouAreAllSetActivity extends PermissionCheckActivity {
    public LottieAnimationView lottieView;
    public TextView completeText;
    public final Handler handler = new Handler();

    public static final int DEFAULT_STATE = 0;
    public boolean setupFinished = false;
    // Set when the completion animation has played; from then on the device status ends the screen.
    public boolean viAnimationDone;
    // Shown instead of finishing when the lost-earbuds alert is required
    public AlertDialog fmmDialog;

    /**
     * Registered in onCreate and unregistered in onDestroy, using the same argument 4 as the
     * registration call.
     */
    public final CoreActionReceiver connectionRunnable = new CoreActionReceiver(4, this);

    /**
     * Only logs and skips super, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
        ErrorLogger.log("Attic_YouAreAllSetActivity", "onBackPressed()");
    }

    @Override
    public void onCreate(Bundle bundle) {
        ErrorLogger.log("Attic_YouAreAllSetActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(R.layout.activity_you_are_all_set);
        this.lottieView = (LottieAnimationView) findViewById(R.id.lottie_complete);
        this.completeText = (TextView) findViewById(R.id.text_complete);
        ErrorLogger.registerReceiver(this, this.connectionRunnable, 4);
        ErrorLogger.log("Attic_YouAreAllSetActivity", "requestConnectToDevice()");
        // Direct connect is preferred when it is available; otherwise a connect is requested only
        // if the Bluetooth adapter is enabled, so with Bluetooth off no connection is attempted
        // here.
        if (!DeviceUtils.isDirectConnectAvailable()) {
            if (Application.bluetoothManager.isEnabled()) {
                Application.coreService.connect();
            }
        } else {
            Application.coreService.connectDirectly();
        }
        ErrorLogger.log("Attic_YouAreAllSetActivity", "doneSetupWizard()");
        AtticHelper.putDeviceBoolean("preference_setup_wizard.done", Boolean.TRUE);
        // Resets the lost-device notice flag to false for the current device address.
        AtticHelper.putValue("fmm_check_notice_lost_device", Boolean.FALSE, Application.coreService.deviceInfo.address, false);
        DeviceSettingsUtil.saveTermsAgreement(TermsAndConditionsActivity.getTermsAgreement());
        DeviceSettingsUtil.savePrivacyAgreement(TermsAndConditionsActivity.getPrivacyAgreement());
        if (Application.coreService.hasDeviceInfo()) {
            DeviceSettingsUtil.saveDeviceAddress(Application.coreService.deviceInfo.address);
        }
        ErrorLogger.log("Attic_YouAreAllSetActivityModel", "finishSetupWizard()");
        // The shared setup state is marked finished before the optional completion event goes out.
        Application.setupState.setFinished(true);
        if (!Application.skipSetupCompleteBroadcast) {
            ErrorLogger.log("Attic_YouAreAllSetActivity", "send setupwizard complete broadcast");
            Application application = Application.instance;
            UhmFwUtil.sendInternalEvent(application, "setupWizardComplete", null, null);
        }
        // The first starter runs 500 ms later on this activity's handler, so the
        // removeCallbacksAndMessages calls can cancel it. The second is posted on a new Handler,
        // runs on the next looper pass, and is not cleared by them.
        this.handler.postDelayed(new AnimationStarter(this, 0), 500);
        new Handler().post(new AnimationStarter(this, 1));
        DialogBuilder builder = new DialogBuilder(this);
        DialogParams alertParams = builder.params;
        alertParams.message = getString(R.string.alert_location_earbuds_lost);
        builder.setPositiveButton(R.string.ok, new DialogButtonListener(2, this));
        // The dialog is created but not shown here. Because it is non-cancelable, back and outside
        // taps do not dismiss it.
        alertParams.cancelable = false;
        this.fmmDialog = builder.create();
    }

    @Override
    public void onDestroy() {
        ErrorLogger.log("Attic_YouAreAllSetActivity", "onDestroy()");
        ErrorLogger.unregisterReceiver(this, this.connectionRunnable);
        // Drops the pending delayed animation starter so it cannot run after the activity is
        // destroyed.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void finishSetupWizard() {
        ErrorLogger.log("Attic_YouAreAllSetActivity", "finishSetupWizard()");
        this.handler.removeCallbacksAndMessages(null);
        // -1 is Activity.RESULT_OK.
        setResult(-1);
        Context context = Application.instance;
        Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.ACTION_SETUP_WIZARD_DONE");
        try {
            intent.setPackage("com.samsung.accessory.budsunitemgr");
            intent.putExtra("deviceId", UhmFwUtil.getLastBtAddress());
            context.sendBroadcast(intent);
            StringBuilder sb = new StringBuilder("sendBroadcast2BudsUnite() : ");
            // The logged text falls back to the intent's toString when the action is null, and
            // stays "null" if reading it throws.
            String action = "null";
            try {
                if (intent.getAction() != null) {
                    action = intent.getAction();
                } else {
                    action = intent.toString();
                }
            } catch (Throwable unused) {
            }
            Log.i("Attic_SendBroadcastUtil", sb.append(action).toString());
        } catch (Throwable th) {
            Log.e("Attic_SendBroadcastUtil", "sendBroadcast2BudsUnite() : Exception : " + th.getMessage());
        }
        // When the device is reported lost and the alert exists, the alert is shown and the method
        // returns without finish, so the activity stays open.
        if (DmExecuteStarter.isLostDevice()) {
            Dialog dialog2 = this.fmmDialog;
            if (dialog2 != null) {
                dialog2.show();
                return;
            }
        }
        finish();
    }
}
