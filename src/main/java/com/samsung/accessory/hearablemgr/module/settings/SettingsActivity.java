/*
 * Runs the main settings screen. onCreate inflates the layout, adds the menu fragment, attaches
 * the constructor-built click listeners to the account, sound and self-diagnostics rows and
 * registers settingsReceiver for an equalizer action and a profile-change action. Each onResume
 * registers deviceListener and calls updateUI2, which sets the update badge and self-diagnostics
 * rows and dims menu entries when the core service is not connected. onDestroy unregisters both,
 * and a search-launched intent schedules one delayed action per activity instance through
 * intentHandled.
 */
package com.samsung.accessory.hearablemgr.module.settings;

import app.callback.ActionReceiver;

import app.dispatch.DispatchRunnable;

import app.activity.PermissionCheckActivity;

import app.click.ClickAction;

import app.galteto.ui2.CoreActionReceiver;
import app.galteto.ui2.SettingsMainMenuFragment;

import device.BondedDeviceInfo;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;

import app.settings.SettingsItemClickListener;
import app.settings.SoftwareUpdateClickListener;
import app.settings.ResetProgressClickListener;
import app.settings.SettingsTask;

import app.callback.DialogClickListener;

import app.dispatch.LegalDialogShowListener;

import app.log.DeviceUtils;

import app.search.SearchUtil;

import app.devicemanager.DmExecuteStarter;

import account.profile.BaseSettingsPage;

import app.util2.AppHelper;

import dialog.DialogBuilder;

import androidx.appcompat.app.AlertDialog;
import alert.DialogParams;

import F.g;

import result.ActivityResultHandler;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.B_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDatabaseUpdater;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDDeviceInfoUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDUtil;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;

import java.util.Arrays;
import java.util.List;

public class SettingsActivity extends PermissionCheckActivity {

    public final Handler handler = new Handler();
    private static final String TAG = "Attic_SettingsActivity";
    public static final int DEFAULT_MODE = 0;
    public Handler delayHandler = null;
    /**
     * Cancelled and cleared in onPause if showing, so a dialog does not stay up over a paused
     * screen.
     */
    public ProgressDialog progressDialog;
    public int counter = 0;
    /**
     * Makes the search action run once per instance; onCreate resets it to false.
     */
    public boolean intentHandled = false;
    public boolean pendingAction;

    public SettingsMainMenuFragment settingsFragment;
    /**
     * Registered in onCreate and unregistered in onDestroy; the actions it receives are those
     * listed in the filter built there.
     */
    public final ActionReceiver settingsReceiver;
    public View accountRow;
    public View soundRow;
    public View selfDiagnosticsRow;
    public View selfDiagnosticsMenuRow;
    public final SoftwareUpdateClickListener menuClickListener;
    public final SettingsItemClickListener rowClickListener;
    public final SettingsItemClickListener selfDiagnosticsClickListener;
    public final CoreActionReceiver deviceListener;
    public ImageView menuButton;

    /**
     * Listeners are created once per instance so the same objects can be attached in onCreate and
     * removed in onDestroy.
     */
    public SettingsActivity() {
        registerForActivityResult(new B_2(false), new ActivityResultHandler(5));
        settingsReceiver = new ActionReceiver(17, this);
        menuClickListener = new SoftwareUpdateClickListener();
        rowClickListener = new SettingsItemClickListener(this, 0);
        selfDiagnosticsClickListener = new SettingsItemClickListener(this, 1);
        deviceListener = new CoreActionReceiver(3, this);
    }

    /**
     * Linear scan comparing String.valueOf(i) with each deviceId; e.g. 7 matches "7" but not "07".
     * Returns null when no device matches.
     */
    public static BondedDeviceInfo findDeviceById(SettingsActivity settingsActivity, int i) {
        for (BondedDeviceInfo bondedDeviceInfo : Application.deviceRegistry.getDevices()) {
            if (String.valueOf(i).equals(bondedDeviceInfo.deviceId)) {
                return bondedDeviceInfo;
            }
        }
        return null;
    }

    /**
     * Sends an event before finishing; returning true tells the framework the up navigation was
     * handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        AppHelper.sendEventWithDetails("1000", "SET001", null, null);
        finish();
        return true;
    }

    /**
     * When not signed in, posts a SettingsTask with both warning tips to run after 2000 ms; when
     * signed in nothing is scheduled.
     */
    public final void showTipsDelayed(final TextView textView) {
        List<String> tips = Arrays.asList(getString(R.string.settings_tips_http_warning), getString(R.string.settings_tips_wifi_warning));
        if (!BaseSettingsPage.isSignedIn(this)) {
            delayHandler.postDelayed(new SettingsTask(this, textView, tips, DEFAULT_MODE), 2000L);
        }
    }

    /**
     * Runs on every resume so each row reflects the connection and update state at that moment.
     */
    public final void updateUI2() {

        DeviceUtils.logDebugOrInfo(TAG, "updateUI()");

        // self diagnosis view update
        updateSelfDiagnosisView();

        CoreServiceController coreServiceController = Application.coreService;
        boolean whoIsLatestVersion = com.bumptech.glide.d_2.i();
        // INVISIBLE rather than GONE keeps the badge's space in the layout when it is hidden.
        findViewById(R.id.NewUpdateCircle).setVisibility(whoIsLatestVersion ? View.VISIBLE : View.INVISIBLE);

        // settings menu entries follow the connection state
        CoreServiceController fragmentService = Application.coreService;
        // Uses the fragment's rootView, so the fragment added in onCreate must have created its
        // view before the first resume.
        View fragmentView = settingsFragment.rootView;
        e_2.E((ViewGroup) fragmentView.getParent(), fragmentService.isConnected());
        // Each of these eleven entries is drawn at alpha 1.0 when connected and 0.4 when not,
        // matching the arrows below.
        fragmentView.findViewById(2131231155).setAlpha(fragmentService.isConnected() ? 1.0f : 0.4f);
        fragmentView.findViewById(2131231161).setAlpha(fragmentService.isConnected() ? 1.0f : 0.4f);
        fragmentView.findViewById(2131231152).setAlpha(fragmentService.isConnected() ? 1.0f : 0.4f);
        fragmentView.findViewById(2131231163).setAlpha(fragmentService.isConnected() ? 1.0f : 0.4f);
        fragmentView.findViewById(2131231159).setAlpha(fragmentService.isConnected() ? 1.0f : 0.4f);
        fragmentView.findViewById(2131231150).setAlpha(fragmentService.isConnected() ? 1.0f : 0.4f);
        fragmentView.findViewById(2131231157).setAlpha(fragmentService.isConnected() ? 1.0f : 0.4f);
        fragmentView.findViewById(2131231154).setAlpha(fragmentService.isConnected() ? 1.0f : 0.4f);
        fragmentView.findViewById(2131231160).setAlpha(fragmentService.isConnected() ? 1.0f : 0.4f);
        fragmentView.findViewById(2131231162).setAlpha(fragmentService.isConnected() ? 1.0f : 0.4f);
        fragmentView.findViewById(2131231158).setAlpha(fragmentService.isConnected() ? 1.0f : 0.4f);

        // The account row and its arrow follow the same connection test as the fragment entries.
        e_2.E(accountRow, coreServiceController.isConnected());
        findViewById(R.id.account_right_arrow).setAlpha(coreServiceController.isConnected() ? 1.0f : 0.4f);

        e_2.E(selfDiagnosticsRow, coreServiceController.isConnected());
        findViewById(R.id.self_diagnostics_arrow).setAlpha(coreServiceController.isConnected() ? 1.0f : 0.4f);

        // The sound row is removed with GONE when isLostDevice returns true instead of being
        // dimmed like the others.
        if (DmExecuteStarter.isLostDevice()) {
            soundRow.setVisibility(View.GONE);
        } else {
            soundRow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows both rows only when the stored value for the buds address equals SUPPORTED, the
     * package is installed and its version check passes; the version check is skipped unless
     * installed. Every other case hides both rows with GONE, so they can also disappear on a later
     * resume.
     */
    private void updateSelfDiagnosisView() {
        SDLog.logEnter(TAG, "updateSelfDiagnosticsView");

        boolean isBudsFirmwareSupported = SDDatabaseUpdater.getDBValue(Application.instance, SDDeviceInfoUtil.getBudsBtAddress()).equals("SUPPORTED");
        boolean isSamsungMemberInstalled = SDUtil.isPackageInstalled(Application.instance);

        if (isBudsFirmwareSupported) {
            if (isSamsungMemberInstalled && SDUtil.isSamsungMemberAvailableVersion(Application.instance)) {
                // Firmware Supported, Samsung Member Installed, Samsung Member available version
                selfDiagnosticsMenuRow.setVisibility(View.VISIBLE);
                selfDiagnosticsRow.setVisibility(View.VISIBLE);
                return;
            }
        }
        // if I reach this point, then it means that one of the above requirements wasn't met
        selfDiagnosticsMenuRow.setVisibility(View.GONE);
        selfDiagnosticsRow.setVisibility(View.GONE);
    }

    /**
     * One-button alert whose message is formatted with the integer 15; title and message are
     * written straight into the builder's params before show.
     */
    public void batteryLowDialog(View view) {
        DialogBuilder builder = new DialogBuilder(this);
        String title = Application.instance.getString(R.string.low_batt_dia_title);
        DialogParams params = (DialogParams) builder.params;
        params.title = title;
        params.message = Application.instance.getString(R.string.low_batt_dis_message, Integer.valueOf(15));
        builder.setPositiveButton(Application.instance.getString(R.string.common_ok), new DialogClickListener(12));
        builder.show();
    }

    /**
     * commit() schedules the fragment add instead of running it at once, so
     * settingsFragment.rootView is not read until updateUI2 on resume.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        DeviceUtils.logDebugOrInfo(TAG, "onCreate()");
        super.onCreate(bundle);
        setContentView(R.layout.layout2_settings_main_menu);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        settingsFragment = new SettingsMainMenuFragment();

        FragmentManager supportFragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.settings_content, settingsFragment, null);
        transaction.commit();

        // Rows are looked up after setContentView and given the listeners built in the
        // constructor.
        accountRow = findViewById(R.id.account_row);
        soundRow = findViewById(R.id.settings_sound_row);
        selfDiagnosticsRow = findViewById(R.id.self_diagnostics_row);
        selfDiagnosticsMenuRow = findViewById(R.id.self_diagnostics_menu_row);
        accountRow.setOnClickListener(menuClickListener);
        soundRow.setOnClickListener(rowClickListener);
        selfDiagnosticsRow.setOnClickListener(selfDiagnosticsClickListener);
        menuButton = (ImageView) findViewById(R.id.settings_menu);
        menuButton.setOnClickListener(new ClickAction(5, this));
        menuButton.setVisibility(View.VISIBLE);
        findViewById(R.id.common_bottom_navigation).setVisibility(View.GONE);
        IntentFilter settingsFilter = new IntentFilter();
        settingsFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED"); // equalizer update
        settingsFilter.addAction("com.samsung.android.mobileservice.profile.ACTION_PROFILE_CHANGED");
        DeviceUtil.ensureInitialized();
        // The receiver listens for the equalizer-type update and the account profile change.
        // DeviceUtil is initialized first. The matching unregister is in onDestroy.
        g.e(this, settingsReceiver, settingsFilter, null, 2);
        // Reset so the next onResume acts on a search intent delivered to this instance.
        this.intentHandled = false;
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if settingsReceiver is not registered
     * with this context; both removals run before super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        Log.i(TAG, "Receivers unregistered!");
        unregisterReceiver(settingsReceiver);
        ErrorLogger.unregisterListener(this, deviceListener);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
        super.onPause();
    }

    /**
     * Refreshes the UI on every resume, before super.onResume, so returning from another screen
     * picks up connection changes.
     */
    @Override
    public final void onResume() {
        AppHelper.sendPage2("SET001");
        ErrorLogger.registerListener(this, deviceListener, 4);
        updateUI2();
        super.onResume();
        // Only a search intent not yet handled schedules DispatchRunnable, 1000 ms later on a new
        // Handler bound to the main thread's looper; every other case just logs.
        if (intentHandled || !SearchUtil.isSearchIntent(getIntent())) {
            DeviceUtils.logDebugOrInfo(TAG, "onResume : Intent is not from the search Activity");
        } else {
            this.intentHandled = true;
            new Handler().postDelayed(new DispatchRunnable(6, this), 1000);
        }
    }

    /**
     * Cancel gets a plain listener while Reset gets one holding this activity and the clicked
     * view; the show listener is attached before show so it runs on first display.
     */
    public void resetDialog(View view) {
        DialogBuilder builder = new DialogBuilder(this);
        String title = Application.instance.getString(R.string.settings_reset_dialog_title);
        DialogParams params = (DialogParams) builder.params;
        params.title = title;
        params.message = Application.instance.getString(R.string.settings_reset_dialog_context);
        builder.setNegativeButton(Application.instance.getString(R.string.common_cancel), new DialogClickListener(11));
        builder.setPositiveButton(Application.instance.getString(R.string.common_reset), new ResetProgressClickListener(this, view));
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new LegalDialogShowListener(this, dialog, 2));
        dialog.show();
    }
}
