/*
 * Handles clicks for many screens, choosing one action by the case number fixed at construction.
 * Actions include opening settings screens, connecting or disconnecting the accessory, gyro
 * calibration steps and dialogs, the reset battery check, an app's system details page, the terms
 * continuation and opening the home drawer. The constructor pairs the case number with a target
 * object, and onSingleClick casts that target to the type its branch expects. A mismatched pair
 * therefore throws ClassCastException only when clicked. Most branches also send an analytics
 * event through AppHelper.sendEventWithDetails.
 */
package app.ui.adapters;

import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.accessory.auth.DeviceUtil;
import app.accessory.auth.ErrorLogger;
import app.accessory.auth.SeMobileServiceSessionWrapper;
import app.analytics.AtticHelper;
import app.attic.net.AccessoryRegistrar;
import app.dispatch2.ActionDispatcher;
import app.galteto.ui.HomeMenuItem;
import app.galteto.ui2.GyroCalibrationStep;
import app.galteto.ui2.GyroDialogClickListener;
import app.galteto.ui2.SettingsMainMenuFragment;
import app.galteto.util.ObjectHolder;
import account.profile.AtticLog;
import app.main.RetailSupportHelper;
import app.setup.TermsRunnable;
import app.setup.Under14ProfileCallback;
import app.util2.AppHelper;
import debug.DebugLog;
import app.device.DeviceState;
import ui.settings.rows.AmbientRowBinder;
import ui.settings.rows.DoubleTapRowBinder;
import ui.settings.rows.InEarRowBinder;
import ui.view.SingleClickListener;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardTouchControl;
import com.samsung.accessory.hearablemgr.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.WelnetixVoiceWakeUpActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SeamlessConnectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;

public final class OnClickHandler extends SingleClickListener {
    /**
     * Object the chosen branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;
    /**
     * Selects the branch in onSingleClick: 0 to 15 each have their own branch, and every other
     * value falls to the default, which expects a HomeActivity target.
     */
    public final int caseId;

    public OnClickHandler(int caseId, Object target) {
        super();
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onSingleClick(View view) {
        // The target is read once into a local, and each branch casts this copy.
        Object targetCopy = this.target;
        switch (caseId) {
            case 0: {
                // Case 0 expects a CardTouchControl and opens the touch-and-hold screen from its
                // activity.
                CardTouchControl controlRef = (CardTouchControl) targetCopy;
                controlRef.activity.startActivity(new Intent(controlRef.activity, TouchAndHoldActivity.class));
                AppHelper.sendEventWithDetails("2385", null, null, null);
                return;
            }

            case 1: {
                AtticLog.info("Attic_DrawerListAdapter", "mOnChooserClickListener : onSingleClick()");
                CoreServiceController coreServiceController = Application.coreService;
                boolean isConnected = coreServiceController.isConnected();
                if (isConnected) {
                    // The flag is stored before disconnect() is called, so it is already set when
                    // the disconnection happens.
                    AtticHelper.putDeviceBoolean("home_activity.disconnected_by_user", Boolean.TRUE);
                    coreServiceController.disconnect();
                    // The last argument records the direction: "0" for a user disconnect, "1" for
                    // a connect request.
                    AppHelper.sendEventWithDetails("DRAW0002", "250", null, "0");
                } else {
                    ((HomeActivity) ((HomeMenuItem) targetCopy).activity).requestConnect();
                    AppHelper.sendEventWithDetails("DRAW0002", "250", null, "1");
                }
                return;
            }

            case 2: {
                // Case 2 expects a GyroCalibrationActivity and sends it state message 1.
                ErrorLogger.logEvent();
                int requestCode2 = GyroCalibrationActivity.REQUEST_CODE;
                ((GyroCalibrationActivity) targetCopy).sendStateMessage(1);
                return;
            }

            case 3: {
                AppHelper.sendEventWithDetails("SET0081", "SET008", null, null);
                // Case 3 expects a GyroCalibrationStep and shows an error dialog on its owning
                // activity.
                GyroCalibrationStep gyroCalibrationStep = (GyroCalibrationStep) targetCopy;
                GyroCalibrationActivity activity = gyroCalibrationStep.activity;
                int requestCode = GyroCalibrationActivity.REQUEST_CODE;
                ErrorLogger.logEvent();
                Dialog dialog = activity.errorDialog;
                // Show the dialog only if it isn't already on screen
                if (dialog == null || !dialog.isShowing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(2131821088);
                    builder.setNegativeButton(2131820881, new GyroDialogClickListener(activity, 1));
                    // The negative button goes back to the activity through
                    // GyroDialogClickListener, and the positive button uses DialogButtonListener
                    // with case 4.
                    builder.setPositiveButton(2131820855, new DialogButtonListener(4));
                    // The shown dialog is kept on the activity so a repeated click finds it
                    // showing and doesn't stack a second one.
                    activity.errorDialog = builder.show();
                }
                return;
            }

            case 4: {
                AppHelper.sendEventWithDetails("2376", "SET001", null, null);
                // Case 4 expects a SettingsMainMenuFragment and opens hearing enhancements from
                // it.
                SettingsMainMenuFragment fragmentRef = (SettingsMainMenuFragment) targetCopy;
                fragmentRef.startActivity(new Intent(fragmentRef.i(), HearingEnhancementsActivity.class));
                return;
            }

            case 5: {
                AppHelper.sendEventWithDetails("SET0018", "SET001", null, null);
                // During a call the screen is not opened and only a snackbar is shown; case 7
                // shows the same message resource the same way.
                if (DeviceUtil.isOnCall()) {
                    AppHelper.showSnackbarResId(((AmbientRowBinder) targetCopy).fragment.i(), 2131820807);
                } else {
                    AmbientRowBinder binder = (AmbientRowBinder) targetCopy;
                    binder.fragment.startActivity(new Intent(binder.fragment.i(), AmbientDuringCallsActivity.class));
                }
                return;
            }

            case 6: {
                AppHelper.sendEventWithDetails("2329", "SET001", null, null);
                // Case 6 expects an ObjectHolder whose primary slot holds a Fragment, or the cast
                // fails.
                ObjectHolder holder = (ObjectHolder) targetCopy;
                ((Fragment) holder.primary).startActivity(new Intent(((Fragment) holder.primary).getActivity(), EqualizerActivity.class));
                return;
            }

            case 7: {
                AppHelper.sendEventWithDetails("SET125", "SET001", null, null);
                if (DeviceUtil.isOnCall()) {
                    InEarRowBinder binder = (InEarRowBinder) targetCopy;
                    AppHelper.showSnackbar(binder.fragment.i(), binder.fragment.o(2131820807));
                } else {
                    InEarRowBinder binder = (InEarRowBinder) targetCopy;
                    binder.fragment.startActivity(new Intent(binder.fragment.i(), InEarDetectionActivity.class));
                }
                return;
            }

            case 8: {
                AppHelper.sendEventWithDetails("2344", "SET001", null, null);
                DoubleTapRowBinder binder = (DoubleTapRowBinder) targetCopy;
                binder.fragment.startActivity(new Intent(binder.fragment.i(), LabsActivity.class));
                return;
            }

            case 9: {
                AppHelper.sendEventWithDetails("2306", "SET001", null, null);
                AmbientRowBinder binder = (AmbientRowBinder) targetCopy;
                binder.fragment.startActivity(new Intent(binder.fragment.i(), NewNotificationActivity.class));
                return;
            }

            case 10: {
                AppHelper.sendEventWithDetails("2260", "SET001", null, null);
                // Case 10 expects an InEarRowBinder whose fragment belongs to a SettingsActivity.
                SettingsActivity activity = (SettingsActivity) ((InEarRowBinder) targetCopy).fragment.i();
                DeviceState deviceState = Application.coreService.deviceState;
                Integer caseBattery = null;
                int caseLevel = deviceState.caseBattery;
                // A case level of -1 is read as unknown and leaves caseBattery null.
                if (caseLevel != -1) {
                    caseBattery = caseLevel;
                }
                // Reset needs 15% or more: the case level when known, otherwise either earbud's level
                if (caseBattery == null && (deviceState.leftBattery >= 15 || deviceState.rightBattery >= 15) || caseBattery != null && caseBattery.intValue() >= 15) {
                    // For example, case -1 with left 10 and right 20 gives null, then right 20 >=
                    // 15, so reset is offered; case 12 with left 80 shows the low-battery dialog
                    // because a known case level overrides the earbuds.
                    activity.resetDialog(view);
                } else {
                    activity.batteryLowDialog(view);
                }
                return;
            }

            case 11: {
                AppHelper.sendEventWithDetails("2371", "SET001", null, null);
                DoubleTapRowBinder binder = (DoubleTapRowBinder) targetCopy;
                binder.fragment.startActivity(new Intent(binder.fragment.i(), SeamlessConnectionActivity.class));
                return;
            }

            case 12: {
                AppHelper.sendEventWithDetails("2373", "SET001", null, null);
                AmbientRowBinder binder = (AmbientRowBinder) targetCopy;
                binder.fragment.startActivity(new Intent(binder.fragment.i(), SpatialAudioActivity.class));
                return;
            }

            case 13: {
                AppHelper.sendEventWithDetails("2360", "SET001", null, null);
                RetailSupportHelper helper = (RetailSupportHelper) targetCopy;
                ((Fragment) helper.first).startActivity(new Intent(((Fragment) helper.first).getActivity(), WelnetixVoiceWakeUpActivity.class));
                return;
            }

            case 14: {
                NotificationDetailActivity activity = (NotificationDetailActivity) targetCopy;
                // Nothing happens for system apps or for entries whose package name is one of the
                // two call labels; only other entries open the details page.
                if (!activity.isSystemApp && !activity.packageName.equals("incoming call") && !activity.packageName.equals("missed call")) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The app details settings action takes the app as a "package:" URI.
                    intent.setData(Uri.parse("package:" + activity.packageName));
                    activity.startActivityForResult(intent, 0);
                }
                return;
            }

            case 15: {
                TermsAndConditionsActivity activity = (TermsAndConditionsActivity) targetCopy;
                // Without a loading drawable the button stays enabled and no progress is shown,
                // but the continuation below still runs.
                if (activity.loadingDrawable != null) {
                    activity.loadingDrawable.start();
                    activity.progressView.setVisibility(0);
                    // Text colour 0 is fully transparent, which hides the label while the progress
                    // view (visibility 0, VISIBLE) is shown, and the button is made unclickable so
                    // it can't be pressed again meanwhile.
                    activity.continueButton.setTextColor(0);
                    activity.continueButton.setClickable(false);
                }
                AtticLog.info("Attic_TermsAndConditionsActivity", "onClickButtonContinuePre()");
                // Users not under 14 by the signed-in account's birth date go straight on. Under-14
                // users go on directly only once consent is recorded.
                if (!DeviceUtil.isUnder14(DeviceUtil.getBirthDate())) {
                    activity.navigateNext();
                } else {
                    AtticLog.info("Attic_TermsAndConditionsActivity", "onClickButtonContinueUnder14YearsOld()");
                    if (activity.consentGiven) {
                        activity.navigateNext();
                    } else {
                        // The runnable with argument 0 is stored as the success path and the one
                        // with argument 1 as the failure path; both go to the registrar with the
                        // activity.
                        TermsRunnable onSuccess = new TermsRunnable(activity, 0);
                        TermsRunnable onFailure = new TermsRunnable(activity, 1);
                        AccessoryRegistrar registrar = new AccessoryRegistrar();
                        registrar.holder = new Under14ProfileCallback(registrar);
                        registrar.target = activity;
                        registrar.context = onSuccess;
                        registrar.data = onFailure;
                        AccountManager accountManager = AccountManager.get(Application.instance);
                        // Signed in means at least one account of this type exists on the device.
                        boolean signedIn = accountManager.getAccountsByType("com.sybebex.app.signin").length > 0;
                        DebugLog.logBoolean("isSignedIn() : ", "Attic_ElsaNorSupport", signedIn);
                        if (signedIn) {
                            Under14ProfileCallback callback = (Under14ProfileCallback) registrar.holder;
                            AtticLog.info("Attic_SeMobileServiceUtil", "getProfileApi() : " + callback);
                            if (callback != null) {
                                Application context = Application.instance;
                                // The profile lookup continues when the session is created,
                                // through an ActionDispatcher holding the Under-14 callback.
                                ActionDispatcher onSessionCreated = new ActionDispatcher(11, callback);
                                SeMobileServiceSessionWrapper wrapper = new SeMobileServiceSessionWrapper(context, onSessionCreated);
                                AtticLog.debug("Attic_SeMobileServiceUtil", "getProfileApi() : session.connect()");
                                SeMobileServiceSessionImpl session = wrapper.session;
                                // With no session, only an error is logged, and neither runnable
                                // is run from here.
                                if (session != null) {
                                    session.connect();
                                } else {
                                    Log.e("SeMobileServiceSessionWrapper", "connect() : mSession == null");
                                }
                                AtticLog.debug("Attic_SeMobileServiceUtil", "getProfileApi() : session.connect()_end");
                            }
                        } else {
                            // With no signed-in account there is no profile to check, so the
                            // success runnable runs on the UI thread at once.
                            activity.runOnUiThread(onSuccess);
                        }
                    }
                }
                return;
            }

            default: {
                // Any case number not listed above lands here, so the target must be a
                // HomeActivity.
                HomeActivity activity = (HomeActivity) targetCopy;
                AtticLog.info("Attic_HomeActivity", "openDrawer()");
                // The drawer is opened only when it is closed, so repeated clicks do nothing while
                // it is open.
                if (!activity.isDrawerOpen()) {
                    // Open the drawer at the start edge (Gravity.START)
                    DrawerLayout drawerLayout = activity.drawerLayout;
                    // A layout with no start-edge drawer throws here (IllegalArgumentException)
                    // instead of ignoring the click.
                    drawerLayout.openDrawer(8388611);
                }
                return;
            }
        }
    }
}
