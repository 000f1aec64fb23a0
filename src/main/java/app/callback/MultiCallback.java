/*
 * A single adapter class that serves as the callback for several unrelated screens and services:
 * head-tracking audio-path notices, a noise-control seek bar, notification-permission dialogs,
 * update checks and touch-area expansion. The int kind is fixed at construction and picks the
 * branch in the methods that switch on it, while target holds the object that each method casts to
 * the type it needs. A method called with a target of the wrong type fails with a
 * ClassCastException at its cast.
 */
package app.callback;

import alert.DialogParams;

import app.accessory.auth.DebugFlags;
import app.accessory.auth.DeviceUtil;
import app.accessory.auth.TouchExpander;
import app.analytics.AtticHelper;
import app.command.message.NoiseControlMessage;
import app.notification3.TokenTask;
import app.notification3.NotificationManager2;
import app.service.headtracking.HeadTrackingService;
import app.ui.adapters.DialogButtonListener;
import app.util2.AppHelper;

import app.util.Preconditions;

import dialog.DialogBuilder;

import permission.PermissionDialogListener;

import ui.view.ProfileConfig;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyBudsActivity;
import com.samsung.accessory.hearablemgr.module.aboutgalaxywearable.AboutGalaxyWearableActivity;
import com.samsung.accessory.hearablemgr.module.home.UpdateCheckCallback;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

public class MultiCallback implements UpdateCheckCallback, SeslSeekBar.OnSeekBarChangeListener,
        PermissionDialogListener, ProfileConfig {

    /**
     * Branch selector: 7 and 2 pick the notification-list and wearable-about screens; any other
     * value falls to each switch's default branch.
     */
    public final int kind;
    /**
     * Receiver of every callback; each method casts it to its own expected type, so one instance
     * is only usable by the methods matching what was passed here.
     */
    public Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Posts message 10 to the service handler, with arg1 2 when active and 3 otherwise; nothing is
     * sent while the handler is still null.
     */
    public void notifyImproperAudioPath(boolean active) {
        com.bumptech.glide.e_2.t("onImproperAudioPath");
        HeadTrackingService headTrackingService = (HeadTrackingService) target;
        if (active) {
            Handler handler = headTrackingService.handler;
            if (handler != null) {
                handler.obtainMessage(10, 2, -1).sendToTarget();
            }
        } else {
            Handler fallbackHandler = headTrackingService.handler;
            if (fallbackHandler != null) {
                fallbackHandler.obtainMessage(10, 3, -1).sendToTarget();
            }
        }
    }

    /**
     * Same message 10 as the improper-path case, but with arg1 1, so the handler can tell all
     * three path states apart by arg1 alone.
     */
    public void notifyProperAudioPath() {
        com.bumptech.glide.e_2.t("onProperAudioPath");
        Handler handler = ((HeadTrackingService) target).handler;
        if (handler != null) {
            handler.obtainMessage(10, 1, -1).sendToTarget();
        }
    }

    @Override
    public void onStartTrackingTouch(SeslSeekBar seslSeekBar) {
        // Only the drag start is reported; onStopTrackingTouch does nothing.
        AppHelper.sendEventWithDetails("2379", "102", null, null);
        // Records the level held before the drag begins, since onProgressChanged overwrites
        // status2380Value as the bar moves.
        AppHelper.setStatusInt2(Application.coreService.deviceState.status2380Value, "2380");
    }

    @Override
    public void onStopTrackingTouch(SeslSeekBar seslSeekBar) {
    }

    @Override
    public void dismissAndFinish() {
        // Kind 7 only unchecks the all-apps switch, while every other kind also turns the single
        // app's notifications off in storage and in the manager.
        switch (kind) {
            case 7:
                SwitchCompat switchCompat = ((NewNotificationActivity) target).allAppsSwitch;
                Preconditions.checkNotNull(switchCompat);
                switchCompat.setChecked(false);
                Dialog dialog = ((NewNotificationActivity) target).permissionDialog;
                if (dialog != null) {
                    Preconditions.checkNotNull(dialog);
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                NotificationDetailActivity detailActivity = (NotificationDetailActivity) target;
                detailActivity.notificationSwitch.setChecked(false);
                // Stores the state as the string "off" under the app's package before the view and
                // manager are updated.
                TokenTask.setAppNotificationState(detailActivity.appPackage, "off");
                // The hidden content also gives up its layout space.
                detailActivity.setContentVisibility(View.GONE);
                NotificationManager2.getInstance(detailActivity.context).setAppEnabled(detailActivity.appName, detailActivity.appPackage, false);
                Dialog detailDialog = detailActivity.permissionDialog;
                if (detailDialog != null) {
                    detailDialog.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public void openAppSettings() {
        // Both branches set the same persisted flag before launching the system app-details screen
        // for this app's own package.
        switch (kind) {
            case 7:
                NewNotificationActivity newNotificationActivity = (NewNotificationActivity) target;
                Uri parse = Uri.parse("package:" + newNotificationActivity.getPackageName());
                // Set before startActivity so the flag is already stored when the user comes back
                // from settings.
                AtticHelper.putDeviceBoolean("request_permission_from_setting", Boolean.TRUE);
                newNotificationActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", parse));
                return;
            default:
                NotificationDetailActivity notificationDetailActivity = (NotificationDetailActivity) target;
                Uri detailUri = Uri.parse("package:" + notificationDetailActivity.context.getPackageName());
                AtticHelper.putDeviceBoolean("request_permission_from_setting", Boolean.TRUE);
                notificationDetailActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", detailUri));
                return;
        }
    }

    @Override
    public void onProgressChanged(SeslSeekBar seslSeekBar, int i, boolean fromUser) {
        // Each progress step updates the label, accessibility text and announcement, stores the
        // level and sends it to the device at once, not only when the drag ends.
        CardNoiseControls cardNoiseControls = (CardNoiseControls) target;
        String label = CardNoiseControls.levelLabel(i);
        cardNoiseControls.binding.levelText.setText(label);
        cardNoiseControls.binding.levelBar.setContentDescription(label);
        DeviceUtil.announceText(Application.instance, CardNoiseControls.levelLabel(i));
        DeviceUtil.applySeekFeedback(seslSeekBar);
        CoreServiceController coreService = Application.coreService;
        // Saved in shared device state so the next onStartTrackingTouch reports this value.
        coreService.deviceState.status2380Value = i;
        // The progress int is narrowed to a byte, so values above 127 would wrap; the seek bar
        // range is assumed small.
        coreService.sendMessage(new NoiseControlMessage((byte) i, 0));
        // High levels show a one-time caution dialog
        if (i >= 3 && !AtticHelper.getBooleanOr("preference_ambient_sound.ambient_volume_howling_caution_done", false)) {
            Context context = cardNoiseControls.context;
            DialogBuilder builder = new DialogBuilder(context);
            String message = context.getString(2131820731);
            ((DialogParams) builder.params).message = message;
            builder.setPositiveButton(context.getString(2131821265), new DialogButtonListener(0));
            builder.show();
            // Set after show, so moving to 3 shows the dialog once, and later moves to 3 or 4 skip
            // it even on later sessions; moving to 2 never shows it.
            AtticHelper.putDeviceBoolean("preference_ambient_sound.ambient_volume_howling_caution_done", Boolean.TRUE);
        }
    }

    @Override
    public void onCheckFinished() {
        // Kind 2 targets the wearable about screen; every other kind targets the buds about
        // screen, and both hide the same view id before refreshing.
        switch (kind) {
            case 2: {
                AboutGalaxyWearableActivity wearableActivity = (AboutGalaxyWearableActivity) target;
                // 4 is the value of View.INVISIBLE, matching the default branch.
                wearableActivity.findViewById(2131231567).setVisibility(4);
                AboutGalaxyWearableActivity.applyUpdateState(wearableActivity);
                return;
            }
            default: {
                AboutGalaxyBudsActivity aboutGalaxyBudsActivity = (AboutGalaxyBudsActivity) target;
                // Hides the view but keeps its layout space.
                aboutGalaxyBudsActivity.findViewById(2131231567).setVisibility(View.INVISIBLE);
                aboutGalaxyBudsActivity.refreshUpdateState();
                return;
            }
        }
    }

    /**
     * Target must be a View; the listener is set even when expansion later fails.
     */
    public void expandTouchArea(View.OnClickListener onClickListener) {
        View view = (View) target;
        view.setOnClickListener(onClickListener);
        boolean debug = DebugFlags.DEBUG;
        try {
            View parent = (View) view.getParent();
            if (parent != null) {
                // Posting defers the expansion to a later pass of the parent's message queue
                // rather than running it during this call.
                parent.post(new TouchExpander(view, parent));
                return;
            }
            // A missing parent is routed into the same catch path, so it is only logged as a
            // warning and never reaches the caller.
            throw new Exception("parent == null");
        } catch (Throwable th) {
            th.printStackTrace();
            Log.w("Attic_TouchExpansionUtil", "expand() : Exception : " + th.getMessage());
        }
    }

    /**
     * Leaves target null and ignores flag, so only methods that never read target can be used on
     * an instance built this way.
     */
    public MultiCallback(int kind, boolean flag) {
        this.kind = kind;
    }

}
