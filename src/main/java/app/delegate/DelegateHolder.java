/*
 * Adapts one wrapped object to several listener and content interfaces, choosing behaviour by an
 * integer kind that is fixed at construction. Each method casts the shared target field to the
 * type its caller expects, so a holder works only through the methods that match what it wraps: an
 * update download or install confirm screen, a noise-control card, a hearing-enhancement or widget
 * seek bar, a permission checker, a Bluetooth socket or a ContentInfo. Methods with a switch pick
 * a branch from kind and send unlisted kinds to the default branch; the rest cast target
 * unconditionally. Most handlers hand work to the target's own fields and helpers, then log or
 * send an analytics event.
 */
package app.delegate;



import flags.FlagSource;




import androidx.core.content.ContextCompat;

import app.util2.AppHelper;
import app.attic.util.AtticUtil;
import app.log.DeviceUtils;
import app.log.WidgetCommon;
import app.update.ui.ConfirmScreenPresenter;
import app.update.ui.EnabledState;
import app.update.ui.Finishable;
import contentinfo.ContentInfoSource;
import debug.DebugLog;
import app.dispatch.DispatchRunnable;
import app.sync.EventType;
import app.galteto.util.ObjectHolder;
import app.accessory.auth.AddressFormatter;
import app.accessory.auth.DeviceUtil;
import app.log2.Logger2;
import app.command.message.NoiseControlMessage;
import noiseswitch.NoiseSwitchListener;
import com.welveza.ui.notification.manager.NotificationId;
import permission.PermissionDialogListener;
import app.activity.PermissionChecker;
import app.util.Preconditions;
import app.analytics.AtticHelper;
import scheduledialog.ScheduleInstallDialog;
import account.profile.BaseSettingsPage;
import app.snackbar.SnackbarBase;
import update.UpdateSession;
import fota.FotaController;
import fota.ConnectionSettings;
import app.sync.auth.AuthUtils;
import app.broadcast.ProgressHolder;
import app.update.install.InstallActionState;
import app.update.install.InstallConfirmView;
import ui.content.ButtonsStubHolder;
import app.attic.widget.WidgetSettingBaseActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothSocket;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.fragment.app.FragmentManager;

import com.welveza.ui.downloadconfirm.XUIDownloadConfirmActivity;
import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.TimeoutThread;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;
import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.notification3.NotificationManager2;

import java.io.IOException;
import java.util.HashSet;

import uicore.SeekBarChangeListener;
import uicore.UiResetter;


public final class DelegateHolder implements FlagSource, NoiseSwitchListener, SeekBarChangeListener, PermissionDialogListener, ContentInfoSource {
    /**
     * Declared volatile, so a write from one thread is visible to reads on other threads.
     */
    public static volatile DelegateHolder instance;
    // Selects which behaviour the switch-based methods run for the wrapped target
    public final int kind;
    /**
     * Each method casts this to the type it expects, so calling a method meant for a different
     * kind throws ClassCastException.
     */
    public Object target;

    /**
     * General constructor: the caller must pair kind with a target of the type that the matching
     * methods cast to.
     */
    public DelegateHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void onSeekStartIgnored(SeslSeekBar seslSeekBar) {
    }

    private final void onSeekStopIgnored(SeslSeekBar seslSeekBar) {
    }

    // Formats a number with its English ordinal suffix, e.g. 1st, 2nd, 3rd, 11th
    public static String ordinal(int number) {
        // Java's % keeps the sign of the dividend, so a negative number such as -1 has a last
        // digit of -1, matches no branch and ends in th.
        int lastDigit = number % 10;
        // The hundreds check sends 11, 12 and 13 (and 111, 212 and so on) to th. For example, 21
        // has last digit 1 and 21 % 100 = 21, giving 21st, while 111 % 100 = 11 gives 111th.
        if (lastDigit == 1 && number % 100 != 11) {
            return number + "st";
        }
        if (lastDigit == 2 && number % 100 != 12) {
            return number + "nd";
        }
        if (lastDigit == 3 && number % 100 != 13) {
            return number + "rd";
        }
        return number + "th";
    }

    public void finishRetrieve() {
        // Valid only for a holder wrapping the notification activity; any other target throws
        // ClassCastException.
        NewNotificationActivity newNotificationActivity = (NewNotificationActivity) this.target;
        // Does nothing once the activity is finishing or destroyed, so no UI work or dialog
        // dismissal runs against a closing window.
        if (!newNotificationActivity.isFinishing() && !newNotificationActivity.isDestroyed()) {
            newNotificationActivity.isPaused = false;
            // Posts a dispatch runnable of kind 4, bound to the activity, onto the main thread
            // instead of running it inline.
            newNotificationActivity.runOnUiThread(new DispatchRunnable(4, newNotificationActivity));
            Dialog dialog = newNotificationActivity.loadingDialog;
            // The loading dialog is dismissed only when it exists and is on screen; a null or
            // hidden dialog is left alone.
            if (dialog != null && dialog.isShowing()) {
                Log.i("Attic_NotificationActivity", "retrieveDialog = isShowing() && not null -> dismiss");
                Dialog dialog2 = newNotificationActivity.loadingDialog;
                Preconditions.checkNotNull(dialog2);
                dialog2.dismiss();
            }
            // Clears the listener on the manager obtained for this activity's context, detaching
            // whatever was registered there.
            NotificationManager2.getInstance(newNotificationActivity.activity).listener = null;
        }
    }

    public void hideView(View view) {
        // Visibility 8 is View.GONE. The view is hidden only while it is still attached to a
        // parent, but the snackbar dismiss with 0 is dispatched either way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((SnackbarBase) this.target).dispatchDismiss(0);
    }

    public void onConfirm() {
        // Kind 7 wraps the download confirm screen; every other kind is treated as the install
        // confirm screen, so the target must match.
        switch (this.kind) {
            case 7:
                {
                    ConfirmScreenPresenter presenter = ((XUIDownloadConfirmActivity) this.target).presenter;
                    // Proceeds only when the presenter accepts the click; a false return leaves
                    // the screen open and sends nothing.
                    if (presenter.onDownloadClicked()) {
                        Logger2.debug("");
                        BaseSettingsPage.sendLogEvent("701", "7004");
                        ((EnabledState) presenter.state).getClass();
                        FotaController.instance.deviceInfoProvider.getClass();
                        Logger2.debug("");
                        // A stored status of 200 calls resumeDownload; any other status sends the
                        // download-connect event instead. The host finishes in both cases.
                        if (ConnectionSettings.getFumoStatus() == 200) {
                            AtticUtil.resumeDownload();
                        } else {
                            AuthUtils.sendDmMessage(EventType.XEVENT_DL_CONNECT, null);
                        }
                        ((Finishable) presenter.host).finish();
                    }
                    return;
                }
            default:
                {
                    ConfirmScreenPresenter presenter = ((XUIInstallConfirmActivity) this.target).presenter;
                    // On an accepted install click, the state is disabled and both bottom buttons
                    // are greyed out before any event is sent, so the buttons stop responding
                    // while the screen finishes.
                    if (presenter.onInstallClicked()) {
                        ((InstallActionState) presenter.state).enabled = false;
                        InstallConfirmView host = (InstallConfirmView) presenter.host;
                        ButtonsStubHolder binding = ((XUIInstallConfirmActivity) host).bottomContent;
                        binding.secondButton.setEnabled(false);
                        binding.firstButton.setEnabled(false);
                        Logger2.debug("");
                        BaseSettingsPage.sendLogEvent("702", "7006");
                        // Cancels the primary update notification before the accessory-copy event
                        // is sent.
                        NotificationId notificationId = NotificationId.XDM_NOTIFICATION_ID_PRIMARY;
                        BaseSettingsPage.cancelNotification(notificationId);
                        FotaController.instance.deviceInfoProvider.getClass();
                        Logger2.debug("");
                        AuthUtils.sendDmMessage(EventType.XEVENT_ACCESSORY_COPY, null);
                        // After the copy event, UI state is reset and the shared update session is
                        // cleared; the host activity finishes last.
                        UiResetter.reset();
                        UpdateSession.instance.clear();
                        host.finish();
                    }
                    return;
                }
        }
    }

    /**
     * Forwards to the wrapped platform ContentInfo. This is valid for holders built with the
     * ContentInfo constructor (kind 16), like getFlags and getSource below.
     */
    @Override
    public ClipData getClip() {
        ClipData clip;
        clip = ((ContentInfo) this.target).getClip();
        return clip;
    }

    @Override
    public void dismissAndFinish() {
        // The checker's dialog, finishOnDismiss flag and activity drive each step below.
        PermissionChecker permissionChecker = (PermissionChecker) this.target;
        Dialog alertDialog = (AlertDialog) permissionChecker.dialog;
        // A null dialog is skipped, so this also works when no dialog was shown.
        if (alertDialog != null) {
            Preconditions.checkNotNull(alertDialog);
            alertDialog.dismiss();
        }
        // When finishOnDismiss is set, the whole task affinity closes, whichever activity hosts
        // the checker.
        if (permissionChecker.finishOnDismiss) {
            ((Activity) permissionChecker.activity).finishAffinity();
        }
        Activity activity = (Activity) permissionChecker.activity;
        // The terms screen refreshes its button state once the dialog has closed.
        if (activity instanceof TermsAndConditionsActivity) {
            ((TermsAndConditionsActivity) activity).updateButtonState();
        }
        Activity activity2 = (Activity) permissionChecker.activity;
        // Launch and home screens finish their affinity even when finishOnDismiss is false.
        if (activity2 instanceof LaunchActivity || activity2 instanceof HomeActivity) {
            activity2.finishAffinity();
        }
    }

    @Override
    public void onMoveEnd(int fromPosition, int toPosition) {
        CardNoiseControls cardNoiseControls = (CardNoiseControls) this.target;
        // Plays the switch animation only when both the start and end positions map to non-zero
        // states; moves that touch state 0 are not animated here.
        if (CardNoiseControls.getStateAt(cardNoiseControls, fromPosition) != 0 && CardNoiseControls.getStateAt(cardNoiseControls, toPosition) != 0) {
            ((CardNoiseControls) this.target).animateSwitch(0.5f, 1.0f, 0.9f, 1.0f, 100);
        }
    }

    /**
     * Returns a constant zero, independent of kind and target.
     */
    public int getNoFlags() {
        return 0;
    }

    @Override
    public int getFlags() {
        int flags;
        flags = ((ContentInfo) this.target).getFlags();
        return flags;
    }

    /**
     * Returns the target cast to ContentInfo; a holder built any other way throws
     * ClassCastException here.
     */
    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public void startRingtoneOnSeek(SeslSeekBar seslSeekBar) {
        // Only kind 6, the hearing enhancement screen, reacts to the seek start; all other kinds
        // return without doing anything.
        switch (this.kind) {
            case 6:
                HearingEnhancementsActivity hearingEnhancementsActivity = (HearingEnhancementsActivity) this.target;
                MediaPlayer mediaPlayer = hearingEnhancementsActivity.ringtonePlayer;
                // Playback is skipped when there is no player, it is already playing, a call is
                // active or music is playing, so the preview does not start over other audio.
                if (mediaPlayer != null && !mediaPlayer.isPlaying() && !DeviceUtil.isCallActive() && !hearingEnhancementsActivity.audioManager.isMusicActive()) {
                    DeviceUtils.logDebugOrInfo("Attic_HearingEnhancementsActivity", "startRingtone");
                    int focusResult = DeviceUtil.requestAudioFocus(hearingEnhancementsActivity.audioManager, hearingEnhancementsActivity.audioFocusListener, 1);
                    DebugLog.logValue(focusResult, "startRingtone - result :", "Attic_HearingEnhancementsActivity");
                    // The ringtone starts only when the focus request returns 1; any other result
                    // leaves it silent.
                    if (focusResult == 1) {
                        hearingEnhancementsActivity.ringtonePlayer.start();
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public int getSource() {
        int source;
        source = ((ContentInfo) this.target).getSource();
        return source;
    }

    @Override
    public void onNoiseMoveStart(int fromPosition, int toPosition) {
        CardNoiseControls cardNoiseControls = (CardNoiseControls) this.target;
        // Both card positions are mapped to states 0, 1 or 2 before the animation is chosen.
        int prevState = CardNoiseControls.getStateAt(cardNoiseControls, fromPosition);
        int nextState = CardNoiseControls.getStateAt(cardNoiseControls, toPosition);
        DeviceUtils.logDebugOrInfo("Attic_CardNoiseControls", "onMoveStart() prevState : " + prevState + ", nextState : " + nextState);
        // Running activate and deactivate animations and label styles are reset first, so only the
        // animation picked below shows.
        cardNoiseControls.resetActivateAnimations();
        cardNoiseControls.resetDeactivateAnimations();
        cardNoiseControls.resetLabelStyles();
        DeviceUtils.logDebugOrInfo("Attic_CardNoiseControls", "playDeactivateAnimation() startIndex : " + prevState + ", endIndex : " + nextState);
        // Leaving state 1 or 2 plays that state's off animation. Leaving state 0 instead plays a
        // transition toward the next state and hides the other transition view (4 is
        // View.INVISIBLE, 0 is View.VISIBLE). For example, 0 to 2 hides the 0-to-1 view and plays
        // 0-to-2.
        if (prevState != 0) {
            if (prevState != 1) {
                if (prevState == 2) {
                    cardNoiseControls.binding.stateTwoOffAnimation.setVisibility(0);
                    cardNoiseControls.binding.stateTwoOffAnimation.playAnimation();
                }
            } else {
                cardNoiseControls.binding.stateOneOffAnimation.setVisibility(0);
                cardNoiseControls.binding.stateOneOffAnimation.playAnimation();
            }
        } else if (nextState == 1) {
            cardNoiseControls.binding.stateZeroOffToTwoAnimation.setVisibility(4);
            cardNoiseControls.binding.stateZeroOffToOneAnimation.setVisibility(0);
            cardNoiseControls.binding.stateZeroOffToOneAnimation.playAnimation();
        } else if (nextState == 2) {
            cardNoiseControls.binding.stateZeroOffToOneAnimation.setVisibility(4);
            cardNoiseControls.binding.stateZeroOffToTwoAnimation.setVisibility(0);
            cardNoiseControls.binding.stateZeroOffToTwoAnimation.playAnimation();
        }
        // The seek bar is disabled for the move whatever the states were; nothing in this method
        // re-enables it.
        cardNoiseControls.binding.seekBarView.setEnabledSeekBar(false);
    }

    @Override
    public void onVolumeChanged(SeslSeekBar seslSeekBar, int progress) {
        // Kind 6 updates the hearing enhancement level; every other kind is treated as the widget
        // settings screen.
        switch (this.kind) {
            case 6:
                HearingEnhancementsActivity hearingEnhancementsActivity = (HearingEnhancementsActivity) this.target;
                // Stores the progress and schedules the delayed task, then refreshes the content
                // description and announces it for accessibility.
                hearingEnhancementsActivity.savedProgress = progress;
                hearingEnhancementsActivity.delayedTask.schedule();
                hearingEnhancementsActivity.seekBarLayout.setContentDescription(hearingEnhancementsActivity.getVolumeDescription());
                DeviceUtil.announceForAccessibility(Application.instance, hearingEnhancementsActivity.getVolumeDescription());
                return;
            default:
                // Progress is scaled by 10 to a percentage. For example, progress 7 stores alpha
                // 70 and shows the label 70%; the format uses the activity's locale.
                int percent = progress * 10;
                WidgetSettingBaseActivity widgetSettingBaseActivity = (WidgetSettingBaseActivity) this.target;
                widgetSettingBaseActivity.settings.alpha = percent;
                widgetSettingBaseActivity.percentText.setText(String.format(widgetSettingBaseActivity.locale, "%d%%", Integer.valueOf(percent)));
                // After the alpha change, the preview is redrawn and the text shadow is reapplied,
                // depending on whether the settings now count as fully transparent.
                widgetSettingBaseActivity.refreshPreview();
                WidgetCommon.applyTextShadow(widgetSettingBaseActivity.frameLayout, WidgetCommon.isFullyTransparent(widgetSettingBaseActivity.getApplicationContext(), widgetSettingBaseActivity.settings));
                return;
        }
    }

    @Override
    public void onSeekStopped(SeslSeekBar seslSeekBar) {
        // Only kind 6 acts when the seek bar is released; other kinds return at once.
        switch (this.kind) {
            case 6:
                int progress = seslSeekBar.getProgress();
                HearingEnhancementsActivity hearingEnhancementsActivity = (HearingEnhancementsActivity) this.target;
                // The level message goes to the core service only when the released progress
                // differs from the stored level, so an unchanged value is not sent twice. The
                // stored level and status string are then updated to match.
                if (progress != hearingEnhancementsActivity.settings.level) {
                    Application.coreService.sendMessage(new NoiseControlMessage((byte) -113, (byte) seslSeekBar.getProgress(), 5));
                    hearingEnhancementsActivity.settings.level = seslSeekBar.getProgress();
                    AppHelper.setStatusString2("2711", AppHelper.encodeIndex(hearingEnhancementsActivity.settings.level));
                }
                // Sent on every kind-6 release, whether or not the level changed.
                AppHelper.sendEventWithDetails("2710", "271", null, null);
                return;
            default:
                return;
        }
    }

    @Override
    public void onNoiseMoveFinished(int fromPosition, int toPosition) {
        CardNoiseControls cardNoiseControls = (CardNoiseControls) this.target;
        // Mirrors onMoveEnd with the animation ranges reversed, and again runs only when both
        // positions map to non-zero states.
        if (CardNoiseControls.getStateAt(cardNoiseControls, fromPosition) != 0 && CardNoiseControls.getStateAt(cardNoiseControls, toPosition) != 0) {
            ((CardNoiseControls) this.target).animateSwitch(1.0f, 0.5f, 1.0f, 0.9f, 100);
        }
    }

    @Override
    public void openAppSettings() {
        // Builds a package: URI for this app, so the system settings opens on its details page.
        PermissionChecker permissionChecker = (PermissionChecker) this.target;
        Uri parse = Uri.parse("package:" + ((Activity) permissionChecker.activity).getPackageName());
        // The device flag is stored before the settings activity is started.
        AtticHelper.putDeviceBoolean("request_permission_from_setting", Boolean.TRUE);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", parse);
        ((Activity) permissionChecker.activity).startActivity(intent);
    }

    @Override
    public String toString() {
        // Kind 16 prints the wrapped ContentInfo inside ContentInfoCompat{...}; kind 24 appends
        // the target as a fragment; any other kind uses Object's default string.
        switch (this.kind) {
            case 16:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            case 24:
                return super.toString() + "{fragment=" + this.target + "}";
            default:
                return super.toString();
        }
    }

    // Tries to connect the socket up to three times, waiting between attempts
    public void connectWithRetry() throws IOException {
        // attempt counts from 1 to 3; connected turns true only after connect() returns without
        // throwing.
        int attempt = 0;
        boolean connected = false;
        do {
            attempt++;
            DeviceUtils.logDebugOrInfo("Attic_BluetoothSocketConnector", "connect() : " + ordinal(attempt) + " attempt");
            // The first attempt connects at once; attempts 2 and 3 first sleep 3000 ms. An
            // interrupted sleep is printed and the attempt goes ahead.
            if (attempt != 1) {
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Each attempt builds a fresh timeout thread from a kind-23 dispatch runnable bound to
            // this holder, and starts it just before the blocking connect().
            TimeoutThread timeoutThread = new TimeoutThread(new DispatchRunnable(23, this));
            try {
                DeviceUtils.logDebugOrInfo("Attic_BluetoothSocketConnector", "connect() : " + ordinal(attempt) + " connect()");
                timeoutThread.start();
                ((BluetoothSocket) this.target).connect();
            } catch (IOException e2) {
                // Failures on attempts 1 and 2 are printed and swallowed; the third failure is
                // rethrown to the caller. Trace: fail, fail, fail gives two 3-second waits, then
                // the IOException.
                if (attempt == 3) {
                    throw e2;
                }
                e2.printStackTrace();
                // continue in a do-while jumps to the loop condition, which still holds because
                // connected is false and attempt is below 3.
                continue;
            } finally {
                // Runs after success and failure alike: the cancelled flag is set under the
                // thread's own lock and the thread is interrupted, so each attempt's timeout
                // thread is signalled before the next attempt or the return.
                synchronized (timeoutThread) {
                    timeoutThread.cancelled = true;
                }
                timeoutThread.interrupt();
            }
            // Reached only when connect() returned normally; the loop condition then ends the
            // loop.
            connected = true;
        } while (!connected && attempt < 3);
        // Logged only on success, since the third failure leaves by the rethrow.
        DeviceUtils.logDebugOrInfo("Attic_BluetoothSocketConnector", "connect()_end");
    }

    public void onCancelOrSchedule() {
        // Kind 7 handles cancel on the download screen; any other kind shows the schedule-install
        // dialog on the install screen.
        switch (this.kind) {
            case 7:
                {
                    ConfirmScreenPresenter presenter = ((XUIDownloadConfirmActivity) this.target).presenter;
                    if (presenter.onDownloadClicked()) {
                        Logger2.debug("");
                        BaseSettingsPage.sendLogEvent("701", "7003");
                        ((EnabledState) presenter.state).getClass();
                        FotaController.instance.deviceInfoProvider.getClass();
                        Logger2.debug("");
                        // Cancelling resets the shared progress to 0, sends the user-cancel event
                        // and sets the stored status to 0, all before the host finishes.
                        ProgressHolder.state.setProgress(0);
                        AuthUtils.sendDmMessage(EventType.XEVENT_DL_USER_CANCEL_DOWNLOAD, null);
                        ConnectionSettings.setFumoStatus(0);
                        ((Finishable) presenter.host).finish();
                    }
                    return;
                }
            default:
                {
                    ConfirmScreenPresenter presenter = ((XUIInstallConfirmActivity) this.target).presenter;
                    if (presenter.onInstallClicked()) {
                        Logger2.debug("");
                        BaseSettingsPage.sendLogEvent("702", "7007");
                        FragmentManager fragmentManager = ((XUIInstallConfirmActivity) (InstallConfirmView) presenter.host).getSupportFragmentManager();
                        // The dialog is looked up by its tag first, so repeated taps do not stack
                        // a second schedule dialog.
                        if (fragmentManager.findFragmentByTag("DIALOG_FOR_SCHEDULE_INSTALL") == null) {
                            new ScheduleInstallDialog().show(fragmentManager, "DIALOG_FOR_SCHEDULE_INSTALL");
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void playActivateAnimation(int fromPosition, int toPosition) {
        // Chooses by end state: for 1 or 2 it swaps that state's off view for its on view and
        // restyles its label; for 0 it picks the on animation that matches the start state.
        CardNoiseControls cardNoiseControls = (CardNoiseControls) this.target;
        int startState = CardNoiseControls.getStateAt(cardNoiseControls, fromPosition);
        int endState = CardNoiseControls.getStateAt(cardNoiseControls, toPosition);
        DeviceUtils.logDebugOrInfo("Attic_CardNoiseControls", "playActivateAnimation() startIndex : " + startState + ", endIndex : " + endState);
        // An end state other than 0, 1 or 2 returns with no changes.
        if (endState != 0) {
            if (endState != 1) {
                if (endState == 2) {
                    cardNoiseControls.binding.stateTwoOffAnimation.setVisibility(4);
                    cardNoiseControls.binding.stateTwoOnAnimation.setVisibility(0);
                    cardNoiseControls.binding.stateTwoOnAnimation.playAnimation();
                    // Colour and text appearance come from the same resource ids used for all
                    // three labels.
                    cardNoiseControls.binding.stateTwoLabel.setTextColor(ContextCompat.getColor(Application.instance, 2131034871));
                    cardNoiseControls.binding.stateTwoLabel.setTextAppearance(2131886450);
                    return;
                }
                return;
            }
            cardNoiseControls.binding.stateOneOffAnimation.setVisibility(4);
            cardNoiseControls.binding.stateOneOnAnimation.setVisibility(0);
            cardNoiseControls.binding.stateOneOnAnimation.playAnimation();
            cardNoiseControls.binding.stateOneLabel.setTextColor(ContextCompat.getColor(Application.instance, 2131034871));
            cardNoiseControls.binding.stateOneLabel.setTextAppearance(2131886450);
            return;
        }
        // Ending in state 0 from state 1 hides every other state-zero view and plays on-from-one;
        // from 2 it does the same with on-from-two. Any other start state plays nothing, but the
        // label below is still restyled.
        if (startState == 1) {
            cardNoiseControls.binding.stateZeroOffToOneAnimation.setVisibility(4);
            cardNoiseControls.binding.stateZeroOffToTwoAnimation.setVisibility(4);
            cardNoiseControls.binding.stateZeroOnFromTwoAnimation.setVisibility(4);
            cardNoiseControls.binding.stateZeroOnFromOneAnimation.setVisibility(0);
            cardNoiseControls.binding.stateZeroOnFromOneAnimation.playAnimation();
        } else if (startState == 2) {
            cardNoiseControls.binding.stateZeroOffToOneAnimation.setVisibility(4);
            cardNoiseControls.binding.stateZeroOffToTwoAnimation.setVisibility(4);
            cardNoiseControls.binding.stateZeroOnFromOneAnimation.setVisibility(4);
            cardNoiseControls.binding.stateZeroOnFromTwoAnimation.setVisibility(0);
            cardNoiseControls.binding.stateZeroOnFromTwoAnimation.playAnimation();
        }
        cardNoiseControls.binding.stateZeroLabel.setTextColor(ContextCompat.getColor(Application.instance, 2131034871));
        cardNoiseControls.binding.stateZeroLabel.setTextAppearance(2131886450);
    }

    /**
     * Sets only kind, so target stays null and any method that dereferences target fails until it
     * is assigned.
     */
    public DelegateHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 29: rejects a null EditText with the given message and stores it wrapped in an
     * ObjectHolder, so target is the holder, not the EditText itself.
     */
    public DelegateHolder(EditText editText) {
        this.kind = 29;
        AtticHelper.requireNonNull(editText, "editText cannot be null");
        this.target = new ObjectHolder(editText);
    }

    public DelegateHolder(ContentInfo contentInfo) {
        this.kind = 16;
        // getClass() dereferences the argument, so a null ContentInfo throws NullPointerException
        // here, before anything is stored.
        contentInfo.getClass();
        this.target = contentInfo;
    }
}
