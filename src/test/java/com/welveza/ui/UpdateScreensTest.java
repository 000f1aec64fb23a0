/*
 * Drives the update client's screens from its UI events. setUp seeds the client's database,
 * creates XDMService, waits for the DmEventTask handler and resets the mode. screenOn sends a
 * DlUiEvent through AuthUtils and waits, through nextScreen, for the activity the client starts.
 * The tests build that activity from its intent and press its buttons. nextScreen and
 * scheduleInstall are public because FotaAgentTest reuses them.
 */
package com.welveza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.samsung.accessory.hearablemgr.Application;
import com.welveza.service.XDMService;
import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;
import com.welveza.ui.progress.XUIProgressActivity;

import accessory.dm.DmEventTask;
import app.broadcast.ProgressHolder;
import app.main.ViewIds;
import app.sync.DlUiEvent;
import app.sync.auth.AuthUtils;
import fota.ConnectionSettings;
import fota.FotaManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import scheduledialog.ScheduleInstallDialog;
import torritix.res.StringIds;

/** The update screens open on the client's events while it shows itself in front (mode 1, the user's check). */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreensTest {

    @Before
    public void setUp() throws Exception {
        d_2.f = Application.instance;
        FotaManager.initDatabase();
        Robolectric.buildService(XDMService.class).create();
        // Waits up to about one second (100 × 10 ms) for DmEventTask.handler to be set after the
        // service is created; if it never is, setUp goes on without it.
        for (int i = 0; i < 100 && DmEventTask.handler == null; i++) Thread.sleep(10);
        // Reset for each test, so a mode left by an earlier test does not carry over.
        ConnectionSettings.resetMode(1);
    }

    /**
     * Sends the event with a null second argument, then returns whatever screen the client starts
     * next.
     */
    static Intent screenOn(DlUiEvent event) throws InterruptedException {
        AuthUtils.sendUiMessage(event, null);
        return nextScreen();
    }

    /** The screen the client starts next, once it comes. */
    public static Intent nextScreen() throws InterruptedException {
        // Each pass idles the main looper, sleeps 20 ms and takes the next started activity, for
        // up to 100 passes (about two seconds); it returns null if none started, and callers then
        // fail on the null.
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            intent = shadowOf(Application.instance).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void installConfirmOpensOnTheUpdateConfirmAndInstallNowStartsTheInstall() throws Exception {
        Intent intent = screenOn(DlUiEvent.XUI_DL_UPDATE_CONFIRM);
        assertEquals(XUIInstallConfirmActivity.class.getName(), intent.getComponent().getClassName());
        XUIInstallConfirmActivity activity = Robolectric.buildActivity(XUIInstallConfirmActivity.class, intent).setup().get();
        // No offered version is known: the size line alone
        TextView text = activity.topContent.rootView.findViewById(ViewIds.textview_middle_content_whatsnew_description);
        // With no version on offer, the description is only the size format filled with "0.00".
        assertEquals(String.format(activity.getString(StringIds.STR_ACCESSORY_UPDATE_SIZE_MB), "0.00"), text.getText().toString());
        // The second button starts the install now; afterwards the first button is disabled and
        // the screen finishes.
        activity.bottomContent.secondButton.performClick();
        assertFalse(activity.bottomContent.firstButton.isEnabled());
        assertTrue(activity.isFinishing());
    }

    /** The install confirm the client opens: the user's Schedule install, at 3:30 in its time picker. */
    public static XUIInstallConfirmActivity scheduleInstall() throws InterruptedException {
        Intent intent = screenOn(DlUiEvent.XUI_DL_UPDATE_CONFIRM);
        XUIInstallConfirmActivity activity = Robolectric.buildActivity(XUIInstallConfirmActivity.class, intent).setup().get();
        // The first button opens the time picker; idling the looper lets the dialog show, so
        // getLatestDialog finds it.
        activity.bottomContent.firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 3:30 and presses the positive button directly, as a user confirming that time
        // would.
        picker.updateTime(3, 30);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        return activity;
    }

    @Test
    public void scheduleInstallPicksATimeAndSchedulesTheInstall() throws Exception {
        XUIInstallConfirmActivity activity = scheduleInstall();
        // Expected time recomputed with ScheduleInstallDialog.nextOccurrence from now at 3 h 30
        // min; the stored postpone time and the alarm must both equal it.
        long time = ScheduleInstallDialog.nextOccurrence(System.currentTimeMillis(), 3, 30);
        assertEquals(3, ConnectionSettings.getPostponeType());
        assertEquals(time, ConnectionSettings.getPostponeTime());
        AlarmManager alarms = Application.instance.getSystemService(AlarmManager.class);
        assertEquals(time, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
        assertEquals(Application.instance.getString(StringIds.STR_ACCESSORY_INSTALL_CONFIRM_SCHEDULED_TIMEPICKER_SET_TIME_TOAST_TEXT), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressOpensOnTheDownloadInProgressAndFollowsIt() throws Exception {
        Intent intent = screenOn(DlUiEvent.XUI_DL_DOWNLOAD_IN_PROGRESS);
        assertEquals(XUIProgressActivity.class.getName(), intent.getComponent().getClassName());
        XUIProgressActivity activity = Robolectric.buildActivity(XUIProgressActivity.class, intent).setup().get();
        // Progress is set on the shared ProgressHolder state; after idling the looper the open
        // screen must show 40 as "40%".
        ProgressHolder.state.setProgress(40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40%", activity.bottomContent.percentText.getText().toString());
    }
}
