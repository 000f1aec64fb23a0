/*
 * Handles widget broadcasts and answers them by sending com.android.systemui two RemoteViews, a
 * normal one and an AOD one. createWidgetData collects the earbud state into a WidgetViewBuilder,
 * and sendRemoteViews builds it twice, adjusting the second copy for AOD. onReceive dispatches on
 * the action. Unlock requests go through the keyguard with a callback broadcast that opens the
 * main activity, and quick-control taps change device state only while connected. After every
 * handled action except the two unlock requests and a launch with the package unavailable, the
 * views are resent. The static clickBlocked flag is shared by all instances.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.facewidget;

import debug.DebugLog;

import device.control.KeyguardUtils;

import app.main.DeviceFeature;
import app.main.RetailSupportHelper;

import app.widget2.WidgetViewBuilder;

import app.log.DeviceUtils;
import app.log.WidgetCommon;
import app.log.WidgetManager;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;

import app.noise.UhmFwUtil;

import app.solver.StringUtils;

import app.command.message.LockTouchpadCommand;

import app.tasks.WidgetRetryTask;

import app.util2.AppHelper;

public class FaceWidgetProvider extends BroadcastReceiver {
    private static final String TAG = "Attic_FaceWidgetProvider";
    // Set while taps on quick control option 1 are ignored
    public static boolean clickBlocked;

    /**
     * Each call creates a new builder keyed to the runtime class and fills its icons, selection
     * flags, labels and descriptions using the same rules as the cover widget. For example, when
     * disconnected, descriptionOne is "<2131821243 string>, <2131821691 string>".
     */
    public final WidgetViewBuilder createWidgetData(Context context) {
        WidgetViewBuilder request = new WidgetViewBuilder(getClass());
        int iconRes = WidgetManager.getIconRes();
        int spatialAudioIcon = WidgetCommon.getStatusIconRes();
        request.icon1Resource = iconRes;
        request.icon2Resource = 2131165822;
        request.icon3Resource = spatialAudioIcon;
        boolean touchpadState = WidgetManager.getDisplayMode() != 0;
        boolean spatialState = WidgetManager.isTouchLocked();
        boolean ncState = WidgetCommon.isAncEnabled();
        request.slot1Selected = touchpadState;
        request.slot2Selected = spatialState;
        request.slot3Selected = ncState;
        String deviceName = Application.coreService.isConnected() ? WidgetManager.getWidgetTitle(context) : context.getString(2131821243);
        String string = context.getString(2131821523);
        String string2 = context.getString(2131820723);
        request.labelOne = deviceName;
        request.labelTwo = string;
        request.labelThree = string2;
        boolean connected = Application.coreService.isConnected();
        String string3 = context.getString(2131821243);
        request.descriptionOne = deviceName.equals(string3) ? StringUtils.builderOf(deviceName, ", ").append(context.getString(2131821691)).toString() : string3 + ", " + (!connected ? context.getString(2131821691) : deviceName);
        request.descriptionTwo = StringUtils.builderOf(string, ", ").append(context.getString((!connected || !WidgetManager.isTouchLocked()) ? 2131821691 : 2131821692)).toString();
        request.descriptionThree = StringUtils.builderOf(string2, ", ").append(context.getString((!connected || !WidgetCommon.isAncEnabled()) ? 2131821691 : 2131821692)).toString();
        return request;
    }

    /**
     * The empty start intent carries dismissIfInsecure. After unlock, a broadcast with
     * START_LAUNCH_ACTIVITY comes back to this class, always with request code 0.
     */
    public final void requestKeyguardDismiss(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        Intent startWidgetIntent = new Intent();
        startWidgetIntent.putExtra("dismissIfInsecure", true);
        Intent callbackIntent = new Intent(context, getClass());
        callbackIntent.setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY");
        KeyguardUtils.setPendingIntentAfterUnlock(keyguardManager, PendingIntent.getBroadcast(context, 0, callbackIntent, 67108864), startWidgetIntent);
    }

    /**
     * createWidgetData is called twice, so device state is read twice. Only the second builder
     * gets dark colors off, the fixed color filter and the AOD unlock action before it is built.
     */
    public final void sendRemoteViews(Context context) {
        Intent intent = new Intent("com.samsung.android.intent.action.RESPONSE_SERVICEBOX_REMOTEVIEWS");
        intent.setPackage("com.android.systemui");
        intent.putExtra("package", Application.instance.getPackageName());
        intent.putExtra("pageId", "budscontroller");
        intent.putExtra("show", true);
        intent.putExtra("origin", createWidgetData(context).buildViews());
        WidgetViewBuilder request = createWidgetData(context);
        request.useDarkColors = false;
        request.colorFilter = -15263977;
        request.openAfterUnlockAction = "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK_FROM_AOD";
        intent.putExtra("aod", request.buildViews());
        context.sendBroadcast(intent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        // DebugLog.logAction returns the action that drives the switch below.
        String action2 = DebugLog.logAction(intent, new StringBuilder("onReceive : "), TAG);
        switch (action2) {
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK":
                requestKeyguardDismiss(context);
                return;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK_FROM_AOD":
                // A request from AOD wakes the screen first and then follows the same keyguard
                // path.
                WidgetCommon.wakeUpScreen(context);
                requestKeyguardDismiss(context);
                return;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY":
                // If the package named by getUhmPackageName2 is not available, the code logs,
                // shows the 2131820810 message and returns without launching or refreshing.
                if (!WidgetCommon.isFeatureAvailable(UhmFwUtil.getUhmPackageName2())) {
                    DeviceUtils.logDebugOrInfo(TAG, "it's not installed galaxy wearable");
                    com.bumptech.glide.d_2.J(context, Application.instance.getString(2131820810));
                    return;
                }
                WidgetCommon.openMainActivity(context);
                sendRemoteViews(context);
                return;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1":
                String q1EventDetail = WidgetCommon.fallbackDeviceId;
                if (Application.coreService.isConnected()) {
                    // While clickBlocked is set, taps are only logged, though the views are still
                    // refreshed. Otherwise the noise mode is cycled, the event is logged with the
                    // encoded mode, the flag is set, and a WidgetRetryTask(3) is posted 1000 ms
                    // later on a Handler tied to the current thread's Looper.
                    if (clickBlocked) {
                        DeviceUtils.logDebugOrInfo(TAG, "Blocked 1000 milliseconds.");
                    } else {
                        int mode = WidgetManager.cycleNoiseMode(context);
                        AppHelper.sendEventWithDetails("LckrWidg0010", "WIDG003", null, AppHelper.encodeTriState(mode));
                        clickBlocked = true;
                        new Handler().postDelayed(new WidgetRetryTask(3), 1000);
                    }
                }
                // The refresh runs even when disconnected or blocked, so the widget always shows
                // the current state.
                sendRemoteViews(context);
                break;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2":
                String q2EventDetail = WidgetCommon.fallbackDeviceId;
                if (Application.coreService.isConnected()) {
                    // The new lock value is the inverse of the current one, and the event detail
                    // is "b" when locking and "a" when unlocking. The local deviceState is set
                    // before the command is sent, so the refresh below already shows the new
                    // value.
                    boolean touchpadState = !WidgetManager.isTouchLocked();
                    AppHelper.sendEventWithDetails("LckrWidg0011", "WIDG003", null, touchpadState ? "b" : "a");
                    CoreServiceController controller = Application.coreService;
                    controller.deviceState.touchLocked = touchpadState;
                    controller.sendMessage(new LockTouchpadCommand(touchpadState));
                }
                sendRemoteViews(context);
                break;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3":
                String q3EventDetail = WidgetCommon.fallbackDeviceId;
                if (Application.coreService.isConnected()) {
                    // There are three paths. Without the _360_AUDIO entry, a software update
                    // notice is shown. With ANC off and calibration needed, SpatialAudioActivity
                    // opens. Otherwise head tracking is toggled and the event is logged.
                    if (!RetailSupportHelper.containsEntry(DeviceFeature._360_AUDIO)) {
                        UhmFwUtil.notifySoftwareUpdate(Application.instance);
                    } else if (!WidgetCommon.isAncEnabled() && WidgetCommon.needsCalibration()) {
                        Intent intent3 = new Intent(context, SpatialAudioActivity.class);
                        intent3.addFlags(335577088);
                        context.startActivity(intent3);
                    } else {
                        WidgetCommon.toggleHeadTracking(context);
                        boolean ncEnabled = WidgetCommon.isAncEnabled();
                        Boolean hpd = WidgetCommon.getHeadTrackingState();
                        // The detail is read after the toggle. ANC off gives "a"; ANC on with head
                        // tracking null or false gives "b"; ANC on with it true gives "c".
                        int type = 0;
                        if (ncEnabled) {
                            type = (hpd == null || !hpd.booleanValue()) ? 1 : 2;
                        }
                        switch (type) {
                            case 1:
                                action = "b";
                                break;
                            case 2:
                                action = "c";
                                break;
                            default:
                                action = "a";
                                break;
                        }
                        AppHelper.sendEventWithDetails("LckrWidg0012", "WIDG003", null, action);
                    }
                }
                sendRemoteViews(context);
                break;
            // Each of these update actions, including the system's own widget update and the
            // remote-views request, only triggers a refresh; unknown actions are ignored.
            case "android.appwidget.action.APPWIDGET_UPDATE":
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY":
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES":
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL":
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO":
            case "com.samsung.android.intent.action.REQUEST_SERVICEBOX_REMOTEVIEWS":
                sendRemoteViews(context);
                return;
            default:
                return;
        }
    }
}
