/*
 * App widget provider for the cover-screen quick-control widget, which shows battery, noise
 * control, touch lock and spatial audio. buildViews gathers icons, on-states, labels,
 * accessibility descriptions and any pending toast text into a PendingBroadcastBuilder. It then
 * renders one of two panels depending on whether the target device is connected, and attaches
 * click broadcasts that come back to onReceive. onReceive switches on the action: refresh actions
 * only rebuild, while the three option actions change noise control, touch lock or head tracking
 * and then rebuild. Dismiss and open-after-unlock actions manage the toast and launching after
 * unlock. State is shared between calls through the static toastBlocked flag and the static
 * WidgetToast message map, dismiss task and timer.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.coverwidget;

import app.bluetooth.SpatialAudioFeature;
import debug.DebugLog;

import app.attic.widget.WidgetBaseProvider;

import app.notification2.PendingBroadcastBuilder;

import app.main.DeviceFeature;
import app.main.RetailSupportHelper;

import compat.ContextColors;

import app.log.WidgetCommon;
import widgetutil.WidgetLog;
import app.log.WidgetManager;
import widgetutil.WidgetToast;
import widgetutil.WidgetToastTask;

import app.tasks.WidgetRetryTask;

import app.util2.AppHelper;

import app.solver.StringUtils;

import app.command.message.LockTouchpadCommand;

import app.noise.NoiseControlUtil;
import app.noise.UhmFwUtil;

import device.control.KeyguardUtils;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import java.util.TimerTask;

public class CoverWidgetMasterProvider extends WidgetBaseProvider {

    // Set for one second after a noise control tap so repeated taps are ignored.
    public static boolean toastBlocked;

    @Override
    public RemoteViews buildViews(Context context, int appWidgetId) {
        // The builder is tied to this widget id and provider class; createBroadcast uses it below
        // to make each click PendingIntent.
        PendingBroadcastBuilder pendingBroadcastBuilder = new PendingBroadcastBuilder(context, appWidgetId, getClass());
        int noiseControlWidgetIcon = WidgetManager.getIconRes();
        int noiseControlStatusWidgetIcon = WidgetCommon.getStatusIconRes();
        pendingBroadcastBuilder.icon1 = noiseControlWidgetIcon;
        pendingBroadcastBuilder.icon2 = 2131165822;
        pendingBroadcastBuilder.icon3 = noiseControlStatusWidgetIcon;
        // Noise control counts as on for any display mode other than 0.
        boolean noiseOn = WidgetManager.getDisplayMode() != 0;
        boolean isTouchLocked = WidgetManager.isTouchLocked();
        boolean isAncEnabled = WidgetCommon.isAncEnabled();
        pendingBroadcastBuilder.option1On = noiseOn;
        pendingBroadcastBuilder.option2On = isTouchLocked;
        pendingBroadcastBuilder.option3On = isAncEnabled;
        String deviceName;
        if (Application.coreService.isTargetConnected()) {
            deviceName = WidgetManager.getWidgetTitle(context);
        } else {
            deviceName = context.getString(2131821243);
        }
        String string = context.getString(2131821523);
        String string2 = context.getString(2131820723);
        pendingBroadcastBuilder.label1 = deviceName;
        pendingBroadcastBuilder.label2 = string;
        pendingBroadcastBuilder.label3 = string2;
        boolean isTargetConnected = Application.coreService.isTargetConnected();
        // When the title equals the fallback string, which happens when disconnected, the
        // description is that string followed by the false-state string. Otherwise it is the
        // fallback string followed by the device title, or by the false-state string if the
        // connection check here reports disconnected.
        String description1 = deviceName.equals(context.getString(2131821243))
                ? StringUtils.builderOf(deviceName, ", ").append(context.getString(2131821691)).toString()
                : new StringBuilder().append(context.getString(2131821243)).append(", ")
                .append(!isTargetConnected ? context.getString(2131821691) : deviceName).toString();
        // The second and third descriptions append the true-state string only when the device is
        // connected and the option is on; otherwise they append the false-state string.
        String description2 = StringUtils.builderOf(string, ", ").append(context.getString(isTargetConnected && WidgetManager.isTouchLocked() ? 2131821692 : 2131821691)).toString();
        String description3 = StringUtils.builderOf(string2, ", ").append(context.getString(isTargetConnected && WidgetCommon.isAncEnabled() ? 2131821692 : 2131821691)).toString();
        pendingBroadcastBuilder.description1 = description1;
        pendingBroadcastBuilder.description2 = description2;
        pendingBroadcastBuilder.description3 = description3;
        Class cls = getClass();
        String str = null;
        // The toast text is looked up per provider class; a NullPointerException from the lookup
        // is swallowed, leaving the message null so the toast banner stays hidden.
        try {
            str = (String) WidgetToast.messages.get(cls);
        } catch (NullPointerException e) {
        }
        pendingBroadcastBuilder.toastMessage = str;
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), 2131427406);
        // A connected device gets the full content panel; a disconnected one only gets the other
        // panel, which is wired below to open the app after unlock.
        if (Application.coreService.isTargetConnected()) {
            remoteViews.setViewVisibility(2131232154, View.VISIBLE);
            remoteViews.setViewVisibility(2131232156, View.GONE);
            int color = ContextColors.getColor(context, 2131035305);
            remoteViews.setTextViewText(2131232169, WidgetCommon.getDeviceAlias(context));
            int color2 = ContextColors.getColor(context, 2131035315);
            int color3 = ContextColors.getColor(context, 2131034156);
            // Each battery label is built in color3 when its paired low-battery check is true and
            // in color2 otherwise.
            remoteViews.setTextViewText(2131232031, WidgetCommon.buildLeftLabel(WidgetCommon.isCaseBatteryLow() ? color3 : color2));
            remoteViews.setTextViewText(2131232045, WidgetCommon.buildRightLabel(WidgetCommon.isRightBatteryLow() ? color3 : color2));
            remoteViews.setTextViewText(2131232024, WidgetCommon.buildPercentLabel(WidgetCommon.isLeftBatteryLow() ? color3 : color2));
            // INVISIBLE, unlike GONE, keeps the label's space in the layout when head tracking is
            // not ready.
            remoteViews.setViewVisibility(2131232024, WidgetCommon.isHeadTrackingReady() ? View.VISIBLE : View.INVISIBLE);
            String toastMessage = pendingBroadcastBuilder.toastMessage;
            // The toast banner is shown only while a message is stored for this class; onReceive
            // stores it and WidgetToast clears it.
            if (toastMessage != null) {
                remoteViews.setTextViewText(2131231527, toastMessage);
                remoteViews.setViewVisibility(2131231331, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(2131231331, View.GONE);
            }
            Application application = Application.instance;
            boolean spatialAudioSupported = SpatialAudioFeature.checkSupport(application);
            remoteViews.setViewVisibility(2131232163, spatialAudioSupported ? View.VISIBLE : View.GONE);
            remoteViews.setTextViewText(2131232033, pendingBroadcastBuilder.label1);
            remoteViews.setTextViewText(2131232035, pendingBroadcastBuilder.label2);
            remoteViews.setTextViewText(2131232037, pendingBroadcastBuilder.label3);
            Boolean headTrackingState = WidgetCommon.getHeadTrackingState();
            // The head-tracking state has three values: TRUE picks one string, and FALSE or null
            // pick the other. The view is shown only when connected, ANC is enabled and the state
            // is not null.
            remoteViews.setTextViewText(2131232038, context.getString(Boolean.TRUE.equals(headTrackingState) ? 2131821070 : 2131821069));
            remoteViews.setTextColor(2131232038, color);
            remoteViews.setViewVisibility(2131232038, Application.coreService.isTargetConnected() && WidgetCommon.isAncEnabled() && headTrackingState != null ? View.VISIBLE : View.GONE);
            // The battery description is chosen in order: left connected gives the single-value
            // string with the left level; case and right together give a two-value string; then
            // case only, then right only; if none is connected it is empty.
            remoteViews.setContentDescription(2131232151, WidgetCommon.isLeftConnected() ? context.getString(2131820779, Integer.valueOf(WidgetCommon.getLeftBattery())) : WidgetCommon.isCaseConnected() && WidgetCommon.isRightConnected() ? String.format(context.getString(2131821317), Integer.valueOf(WidgetCommon.getCaseBattery()), Integer.valueOf(WidgetCommon.getRightBattery())) : WidgetCommon.isCaseConnected() ? String.format(context.getString(2131821318), Integer.valueOf(WidgetCommon.getCaseBattery())) : WidgetCommon.isRightConnected() ? String.format(context.getString(2131821319), Integer.valueOf(WidgetCommon.getRightBattery())) : "");
            remoteViews.setContentDescription(2131232159, pendingBroadcastBuilder.description1);
            remoteViews.setContentDescription(2131232160, pendingBroadcastBuilder.description2);
            remoteViews.setContentDescription(2131232163, pendingBroadcastBuilder.description3);
        } else {
            remoteViews.setViewVisibility(2131232154, View.GONE);
            remoteViews.setViewVisibility(2131232156, View.VISIBLE);
        }
        // Click intents are attached in both connection states, so taps on a disconnected widget
        // still reach onReceive, where each option handler checks the connection before acting.
        remoteViews.setOnClickPendingIntent(2131232156, pendingBroadcastBuilder.createBroadcast(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK"));
        remoteViews.setOnClickPendingIntent(2131232171, pendingBroadcastBuilder.createBroadcast(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK"));
        remoteViews.setOnClickPendingIntent(2131232159, pendingBroadcastBuilder.createBroadcast(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"));
        remoteViews.setOnClickPendingIntent(2131232160, pendingBroadcastBuilder.createBroadcast(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2"));
        remoteViews.setOnClickPendingIntent(2131232163, pendingBroadcastBuilder.createBroadcast(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3"));
        remoteViews.setOnClickPendingIntent(2131231331, pendingBroadcastBuilder.createBroadcast(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_DISMISS_TOAST"));
        // The three battery icons and their visibility flags are set whatever the connection
        // state.
        remoteViews.setImageViewResource(2131231185, WidgetCommon.isCaseBatteryLow() ? 2131165820 : 2131165819);
        remoteViews.setImageViewResource(2131231196, WidgetCommon.isRightBatteryLow() ? 2131165820 : 2131165819);
        remoteViews.setImageViewResource(2131231179, WidgetCommon.isLeftBatteryLow() ? 2131165820 : 2131165819);
        remoteViews.setViewVisibility(2131231185, WidgetCommon.isFlagJEnabled() ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(2131231196, WidgetCommon.isFlagKEnabled() ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(2131231179, WidgetCommon.isFlagLEnabled() ? View.VISIBLE : View.GONE);
        remoteViews.setImageViewResource(2131231186, pendingBroadcastBuilder.icon1);
        remoteViews.setImageViewResource(2131231188, pendingBroadcastBuilder.icon2);
        remoteViews.setImageViewResource(2131231190, pendingBroadcastBuilder.icon3);
        if (Application.coreService.isTargetConnected()) {
            remoteViews.setImageViewResource(2131231187, pendingBroadcastBuilder.option1On ? 2131165806 : 2131165805);
            remoteViews.setImageViewResource(2131231189, pendingBroadcastBuilder.option2On ? 2131165806 : 2131165805);
            remoteViews.setImageViewResource(2131231191, pendingBroadcastBuilder.option3On ? 2131165806 : 2131165805);
            // 255 is full opacity; the disconnected branch uses 102, which is 40% of 255 and
            // matches the 0.4 dimming in the settings previews.
            remoteViews.setInt(2131231186, "setAlpha", 255);
            remoteViews.setInt(2131231187, "setAlpha", 255);
            remoteViews.setInt(2131231188, "setAlpha", 255);
            remoteViews.setInt(2131231189, "setAlpha", 255);
            remoteViews.setInt(2131231190, "setAlpha", 255);
            remoteViews.setInt(2131231191, "setAlpha", 255);
        } else {
            remoteViews.setImageViewResource(2131231187, 2131165805);
            remoteViews.setImageViewResource(2131231189, 2131165805);
            remoteViews.setImageViewResource(2131231191, 2131165805);
            remoteViews.setInt(2131231186, "setAlpha", 102);
            remoteViews.setInt(2131231187, "setAlpha", 102);
            remoteViews.setInt(2131231188, "setAlpha", 102);
            remoteViews.setInt(2131231189, "setAlpha", 102);
            remoteViews.setInt(2131231190, "setAlpha", 102);
            remoteViews.setInt(2131231191, "setAlpha", 102);
        }
        return remoteViews;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base provider handles the intent before this class dispatches on its action.
        super.onReceive(context, intent);
        String action = DebugLog.logAction(intent, new StringBuilder("onReceive : "), "Attic_CoverWidgetMasterProvider");
        switch (action) {
            // These five actions change nothing here; they only rebuild every widget of this
            // provider.
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY":
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES":
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL":
            case "android.appwidget.action.APPWIDGET_UPDATE":
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO":
                refreshWidgets(context);
                break;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY":
                // If the feature check fails, a message is shown and the method returns without
                // opening anything, refreshing or logging the event.
                if (!WidgetCommon.isFeatureAvailable(UhmFwUtil.getUhmPackageName2())) {
                    WidgetLog.printLog("Attic_CoverWidgetMasterProvider", "it's not installed galaxy wearable");
                    com.bumptech.glide.d_2.J(context, Application.instance.getString(2131820810));
                    return;
                }
                WidgetCommon.openMainActivity(context);
                refreshWidgets(context);
                AppHelper.sendEventWithDetails("WIDG0004", "WIDG002", null, null);
                break;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1": {
                String tag = WidgetCommon.TAG;
                if (Application.coreService.isTargetConnected()) {
                    // While toastBlocked is set, the tap is ignored, but the widget is still
                    // refreshed below.
                    if (CoverWidgetMasterProvider.toastBlocked) {
                        WidgetLog.printLog("Attic_CoverWidgetMasterProvider", "Blocked 1000 milliseconds.");
                    } else {
                        int state = WidgetManager.DEFAULT_MODE;
                        Context appContext = Application.instance;
                        // Cycles to the next of the three noise control modes.
                        int nextMode = (Application.coreService.deviceState.noiseControlMode + 1) % 3;
                        String message;
                        // Example: mode 2 gives (2+1)%3 = 0, which sets mode 0. Mode 0 gives 1,
                        // which tries enableNoiseControl. Mode 1 gives 2, which calls
                        // enableNoiseControlIfPossible.
                        if (nextMode != 0) {
                            if (nextMode != 1) {
                                if (nextMode == 2) {
                                    NoiseControlUtil.enableNoiseControlIfPossible();
                                }
                                message = null;
                            } else if (!NoiseControlUtil.enableNoiseControl(Application.instance, false)) {
                                if (Application.coreService.deviceState.noiseControlFlag) {
                                    message = appContext.getString(2131821488);
                                } else {
                                    message = appContext.getString(2131821734);
                                }
                                if (!NoiseControlUtil.enableNoiseControlIfPossible()) {
                                    NoiseControlUtil.setNoiseControlMode(0);
                                }
                            } else {
                                message = null;
                            }
                        } else {
                            NoiseControlUtil.setNoiseControlMode(0);
                            message = null;
                        }
                        // The event records the display mode as it stands after the change
                        // attempt.
                        AppHelper.sendEventWithDetails("WIDG0005", "WIDG002", null, AppHelper.encodeTriState(WidgetManager.getDisplayMode()));
                        // The flag is set before the delayed task is posted. new Handler() binds
                        // to the calling thread's looper, so the task runs there 1000 ms later.
                        CoverWidgetMasterProvider.toastBlocked = true;
                        new Handler().postDelayed(new WidgetRetryTask(2), 1000);
                        // The message is stored under this class so the next buildViews shows it.
                        // Any pending dismiss task is cancelled and replaced, so only the newest
                        // one runs after 2000 ms.
                        if (message != null) {
                            Class cls = getClass();
                            WidgetToast.messages.put(cls, message);
                            TimerTask dismissTask = WidgetToast.dismissTask;
                            if (dismissTask != null) {
                                dismissTask.cancel();
                            }
                            WidgetToastTask toastTask = new WidgetToastTask(cls, message);
                            WidgetToast.dismissTask = toastTask;
                            WidgetToast.timer.schedule(toastTask, 2000L);
                        }
                    }
                }
                refreshWidgets(context);
                break;
            }
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2": {
                String tag = WidgetCommon.TAG;
                if (Application.coreService.isTargetConnected()) {
                    // The new lock state is the inverse of the current one. deviceState is updated
                    // before the command is sent, so the refresh below already shows the new
                    // state.
                    boolean locked = !WidgetManager.isTouchLocked();
                    CoreServiceController coreService = Application.coreService;
                    coreService.deviceState.touchLocked = locked;
                    coreService.sendMessage(new LockTouchpadCommand(locked));
                    AppHelper.sendEventWithDetails("WIDG0006", "WIDG002", null, locked ? "b" : "a");
                }
                refreshWidgets(context);
                break;
            }
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3": {
                String tag = WidgetCommon.TAG;
                if (Application.coreService.isTargetConnected()) {
                    // Without the retail entry for 360 audio, a software update notice replaces
                    // the toggle.
                    if (!RetailSupportHelper.containsEntry(DeviceFeature._360_AUDIO)) {
                        UhmFwUtil.notifySoftwareUpdate(Application.instance);
                    } else if (WidgetCommon.isAncEnabled() || !WidgetCommon.needsCalibration()) {
                        WidgetCommon.toggleHeadTracking(context);
                        boolean isAncEnabled = WidgetCommon.isAncEnabled();
                        Boolean headTrackingState = WidgetCommon.getHeadTrackingState();
                        // The event detail is "a" when ANC is disabled after the toggle, "c" when
                        // it is enabled and head tracking is TRUE, and "b" otherwise.
                        String detail = "a";
                        if (isAncEnabled) {
                            detail = (headTrackingState == null || !headTrackingState.booleanValue()) ? "b" : "c";
                        }
                        AppHelper.sendEventWithDetails("WIDG0008", "WIDG002", null, detail);
                    } else {
                        Intent intent2 = new Intent(context, SpatialAudioActivity.class);
                        intent2.addFlags(335577088);
                        context.startActivity(intent2);
                    }
                }
                refreshWidgets(context);
                break;
            }
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_DISMISS_TOAST": {
                Class cls = getClass();
                // The message is cleared at once, so the refresh below hides the banner. A
                // null-message task still replaces any pending dismiss task.
                WidgetToast.messages.put(cls, null);
                TimerTask dismissTask = WidgetToast.dismissTask;
                if (dismissTask != null) {
                    dismissTask.cancel();
                }
                WidgetToastTask toastTask = new WidgetToastTask(cls, null);
                WidgetToast.dismissTask = toastTask;
                WidgetToast.timer.schedule(toastTask, 2000L);
                refreshWidgets(context);
                break;
            }
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK":
                WidgetLog.printLog("Attic_CoverWidgetMasterProvider", "setUnlockToast");
                // The launch action is registered to fire after the keyguard is unlocked, with
                // extras asking for the cover toast and ignoring the keyguard state. No widget
                // refresh happens here.
                KeyguardUtils.setPendingIntentAfterUnlock((KeyguardManager) context.getSystemService("keyguard"), createActionIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"), new Intent().putExtra("showCoverToast", true).putExtra("ignoreKeyguardState", true));
                break;
            // Actions not listed above are ignored after the base class has handled them.
            default:
                break;
        }
    }
}
