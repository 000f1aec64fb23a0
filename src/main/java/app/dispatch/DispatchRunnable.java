/*
 * Runs one of several UI and device actions on the object held in target, picked by the int kind
 * passed to the constructor. Each case casts target to the type its kind expects, so the creator
 * must pair each kind with a matching object or run throws ClassCastException. Kind 7 walks a
 * parental-care check: network state first, then the version of an installed sign-in package, then
 * a content provider query. It ends in a password screen or a confirmation dialog. The other kinds
 * refresh views, close a Bluetooth socket, send a stop byte, sync a checkbox with a stored
 * preference, or show a toast for any unlisted kind.
 */
package app.dispatch;

import app.dialog.DialogClickListener;


import android.app.Activity;
import android.bluetooth.BluetoothSocket;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;


import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardDisconnected;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import app.analytics.AtticHelper;
import app.delegate.DelegateHolder;
import app.attic.net.AccessoryRegistrar;
import app.log.DeviceUtils;
import app.search.SearchUtil;
import app.setup.AdultVerifyDialogListener;
import app.setup.Under14ProfileCallback;
import app.setup.terms.TermsActivityImpl;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.RequestCode;
import accessory.link.AppHelper;
import app.service.headtracking.HeadTrackingService;
import app.dispatch2.ActionDispatcher;
import alert.DialogParams;
import dialog.DialogBuilder;
import ui.terms.TermsCheckBoxHolder;
import com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager;




public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run. Kinds 0, 2, 4, 6, 7, 16, 17 and 23 have their own branches, and
     * any other value falls to the toast branch.
     */
    public final int kind;
    /**
     * Never reassigned after construction; its runtime type must match whatever the branch for
     * kind casts it to.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every branch returns right after its work, so no case falls through into the next.
        switch (kind) {
            case 7: {
                Under14ProfileCallback under14ProfileCallback = (Under14ProfileCallback) target;
                // The registrar carries the activity in target and an optional follow-up Runnable
                // in data; both are read again below.
                AccessoryRegistrar callback = under14ProfileCallback.callbackHolder;
                Activity activity = (Activity) callback.target;
                DeviceUtils.logDebugOrInfo("Attic_Under14YearsOldProcess", "checkParentalCare");
                // Without a network the child-account check is skipped: the no-network dialog shows
                // and the action kept in callback.data, if any, then runs on the UI thread.
                if (DeviceUtil.checkAgeState() < 0) {
                    com.bumptech.glide.e_2.H(activity);
                    Runnable mAction = (Runnable) callback.data;
                    if (mAction != null) {
                        ((Activity) callback.target).runOnUiThread(mAction);
                    }
                } else {
                    int requestCode = RequestCode.REQUEST_CODE;
                    Context context = Application.instance;
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo mAppInfo = null;
                    try {
                        // If the package is not installed, the exception is swallowed and mAppInfo
                        // stays null, so version stays 0.
                        mAppInfo = packageManager.getApplicationInfo("com.sybebex.app.signin", PackageManager.GET_META_DATA);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    float version = 0.0f;
                    if (mAppInfo != null && mAppInfo.metaData != null) {
                        // Bundle.getFloat yields 0 when the key is absent or not a float, which
                        // also routes to the dialog path.
                        version = mAppInfo.metaData.getFloat("AccountManagerProvider");
                    }
                    DeviceUtils.logDebugOrInfo("Attic_SamsungKidAccountUtil", "version : " + version);
                    // Only a positive version leads to the provider query; for example, 0.0 from a
                    // missing package goes straight to the dialog.
                    if (version > 0) {
                        Context context2 = activity.getApplicationContext();
                        String clientId = activity.getApplicationContext().getString(2131821369);
                        ContentResolver contentResolverCR = context2.getContentResolver();
                        Bundle bundle = null;
                        try {
                            Uri parsedUri = Uri.parse("content://com.samsung.android.elsanor.accountmanagerprovider");
                            // Any exception from the call leaves bundle null, which ends at the
                            // dialog the same way a non-child answer does.
                            bundle = contentResolverCR.call(parsedUri, "isChildAccount", clientId, null);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        if (bundle != null) {
                            // Defaults of 1 and an empty message make a reply without these keys
                            // count as not a child.
                            int resultCode = bundle.getInt("result_code", 1);
                            String resultMsg = bundle.getString("result_message", "");

                            DeviceUtils.logDebugOrInfo("Attic_SamsungKidAccountUtil", "isChildAccount() resultCode : " + resultCode);
                            DeviceUtils.logDebugOrInfo("Attic_SamsungKidAccountUtil", "isChildAccount() resultMessage : " + resultMsg);
                            // Both parts must hold, so a code of 0 with the message "false" still
                            // ends at the dialog.
                            if (resultCode == 0 && "true".equals(resultMsg)) {
                                DeviceUtils.logDebugOrInfo("Attic_Under14YearsOldProcess", "is Samsung Kid");
                                String packageStr = activity.getApplicationContext().getPackageName();
                                Intent intent = new Intent("com.samsung.android.elsanor.action.FAMILY_ORGANIZER_CONFIRM_PASSWORD");
                                intent.setPackage("com.sybebex.app.signin");
                                intent.putExtra("client_id", activity.getApplicationContext().getString(2131821369));
                                intent.putExtra("app_name", packageStr);
                                intent.putExtra("first_launch", true);
                                // Returning here skips the dialog; the outcome reaches the
                                // activity's onActivityResult with RequestCode.REQUEST_CODE.
                                activity.startActivityForResult(intent, RequestCode.REQUEST_CODE);
                                return;
                            }
                        }
                    }
                    // Reached when the version is not positive, the provider gave no bundle, or
                    // the reply did not mark a child account.
                    DeviceUtils.logDebugOrInfo("Attic_Under14YearsOldProcess", "showDialog()");
                    DialogBuilder builder = new DialogBuilder(activity);
                    DialogParams params = builder.params;
                    params.title = params.context.getText(2131821752);
                    builder.setMessage(2131821749);
                    // The positive listener is built from the activity, while the negative one is
                    // a kind 1 DialogClickListener built from the registrar callback.
                    builder.setPositiveButton(2131821696, new AdultVerifyDialogListener(activity, 0));
                    builder.setNegativeButton(2131820803, new DialogClickListener(1, callback));
                    builder.show();
                }
                return;
            }
            case 6: {
                int mCode = SettingsActivity.DEFAULT_MODE;
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // Same work as kind 0, but on a SettingsActivity target.
                SearchUtil.highlightClickedView(settingsActivity, settingsActivity.getIntent());
                return;
            }
            case 4: {
                NewNotificationActivity activity = (NewNotificationActivity) target;
                activity.initAppList2();
                return;
            }
            case 2: {
                CardDisconnected card = (CardDisconnected) target;
                // Refreshes only when the core service reports state 2; any other state leaves the
                // screen as it is. card.activity must be a HomeActivity for the cast to succeed.
                if (Application.coreService.getConnectionState() == 2) {
                    ((HomeActivity) card.activity).refreshConnectionState();
                }
                return;
            }
            case 0: {
                int mCode = LabsActivity.DEFAULT_TAB;
                LabsActivity labsActivity = (LabsActivity) this.target;
                // Uses the intent that launched this activity, so the outcome depends on what the
                // caller put into that intent.
                SearchUtil.highlightClickedView(labsActivity, labsActivity.getIntent());
                return;
            }
            case 23: {
                DelegateHolder delegateHolder = (DelegateHolder) target;
                // The holder's target must be a BluetoothSocket; closing it is left to
                // DeviceUtil.closeSocket.
                DeviceUtil.closeSocket((BluetoothSocket) delegateHolder.target);
                return;
            }
            case 17: {
                // Two casts: target is an ActionDispatcher whose own target must be the
                // HeadTrackingService.
                HeadTrackingService appHelper = (HeadTrackingService) ((ActionDispatcher) this.target).target;
                // The message is sent only while the core is not destroyed. The log line is
                // written either way.
                if (!appHelper.destroyed) {
                    AppHelper messenger = appHelper.sppHelper;
                    SpatialSensorManager spatialSensorManager = appHelper.sppChannel;
                    // getClass throws NullPointerException when sppHelper is null, even though the
                    // static send below does not use messenger; the send passes the byte 1 over
                    // sppChannel.
                    messenger.getClass();
                    AppHelper.sendSppMessage2(spatialSensorManager, (byte) 1);
                }
                String message = "Inappropriate grv received - stop requested";
                com.bumptech.glide.e_2.j("ShtCoreImpl", message);
                return;
            }
            case 16: {
                TermsActivityImpl self = (TermsActivityImpl) target;
                String preferenceKey = "preference_setup_wizard.report_diagnostic_info";
                // An unset preference reads as false, so the checkbox ends up unchecked.
                boolean isReportingEnabled = AtticHelper.getBooleanOr(preferenceKey, false);
                // The diagnostic reporting preference, read above, drives this checkbox's state.
                TermsCheckBoxHolder holder = self.automaticUpdatesCheckbox;
                // When the holder is null, the preference is read but nothing is updated.
                if (holder != null) {
                    boolean isChecked = isReportingEnabled;
                    holder.setCheckedState(isChecked);
                }
                return;
            }
            default: {
                // The target must be a String here.
                int duration = Toast.LENGTH_LONG;
                // Reached by every kind not listed above, for example 1 or 5. The application
                // context is used, so the toast needs no live activity.
                Toast.makeText((Context) Application.instance, (String) this.target, duration).show();
                return;
            }
        }
    }

}
