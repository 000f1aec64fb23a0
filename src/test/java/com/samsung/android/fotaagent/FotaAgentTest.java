package com.samsung.android.fotaagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.bumptech.glide.d_2;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceController;
import com.samsung.android.torritix.externalevent.ExternalEventReceiver;
import com.welveza.ui.UpdateScreensTest;
import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;

import app.fota.FotaUtils;
import app.noise.UhmFwUtil;
import app.sync.InitType;
import earbuds.Earbuds;
import fota.ConnectionSettings;
import fota.FotaManager;
import fota.state.ConsumerState;
import update.FotaUpdateEvent;
import update.LastUpdateInfo;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

/** The update agent from the events that start it: registration, then the update checks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobHost.class)
public class FotaAgentTest {

    static final String ADDRESS = "00:11:22:33:44:55";
    static final Uri INTERNAL_EVENTS = Uri.parse("content://com.samsung.accessory.hearablemgr.InternalEventProvider");

    @Before
    public void setUp() throws Exception {
        JobHost.start();
        // The update client starts once per JVM (Application skips AppInitializer while FotaController.instance is
        // set): give the client this app and seed its database, as a first start has it.
        d_2.f = Application.instance;
        FotaManager.initDatabase();
        Application.setupState.setLastAddress(ADDRESS);
        Application.setupState.setFinished(true);
        // The host starts the app's main process with the manifest's providers: the startup one sets up WorkManager.
        ShadowApplication.setProcessName(Application.instance.getPackageName());
        Application.instance.getApplicationInfo().processName = Application.instance.getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, "com.samsung.accessory.hearablemgr.androidx-startup");
        // The earbuds were away (the update agent keeps what it saw for the JVM), then connect
        internalEvent("deviceConnection", "false");
        connectEarbuds();
    }

    static void connectEarbuds() throws Exception {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName("Buds");
        CoreServiceController controller = Application.coreService;
        controller.connect(device);
        com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest.attachEarbuds(controller);
        // Connected, the earbuds give their serial numbers, and their debug data reaches the update client.
        for (int i = 0; i < 300 && controller.deviceState.leftSerial == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void internalEvent(String method, String arg) {
        Application.instance.getContentResolver().call(INTERNAL_EVENTS, method, arg, null);
    }

    /** Runs the queued jobs (the connection queued the registration, the registered earbuds the push's) until both (the worker runs in the background) are done. */
    static void register() throws Exception {
        for (int i = 0; i < 300 && (ConnectionSettings.getRegistrationStatus() != 1 || !FotaUtils.isPushRegistered()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            JobHost.runRegisterJobs();
            Thread.sleep(20);
        }
    }

    /** The update event of the next queued update job, or null when none is queued. */
    static FotaUpdateEvent nextUpdateJob() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Object[] job = JobHost.work.poll();
        for (int i = 0; i < 50 && job == null; i++) {
            Thread.sleep(10);
            job = JobHost.work.poll();
        }
        if (job == null) {
            return null;
        }
        assertEquals(FotaUpdateJobIntentService.class.getName(), ((JobInfo) job[0]).getService().getClassName());
        return (FotaUpdateEvent) ((Intent) job[1]).getSerializableExtra("update_state");
    }

    /** The host runs the update job for this event, to the end of its server request. */
    static void runUpdateJob(FotaUpdateEvent event) throws Exception {
        Robolectric.buildService(FotaUpdateJobIntentService.class).create().get().onHandleWork(new Intent().putExtra("update_state", event));
        FotaUpdateJobIntentService.scheduledExecutor.submit(() -> { }).get();
    }

    @Test
    public void connectedEarbudsAreRegisteredAndPollingStartsAndSetsItsAlarm() throws Exception {
        assertEquals(0, ConnectionSettings.getRegistrationStatus());
        register();

        assertEquals(1, ConnectionSettings.getRegistrationStatus());
        assertEquals(2, ConnectionSettings.getRegistrationState());
        assertEquals("SM-R190", com.bumptech.glide.e_2.I().model);
        AlarmManager alarms = Application.instance.getSystemService(AlarmManager.class);
        assertEquals("sec.torritix.action.POLLING_TIME", shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getAction());
        assertEquals(FotaUpdateEvent.INITIALIZE_POLLING, nextUpdateJob());
        // The polling check done, the next one is stored (no server answer sets a period: the default, today's first
        // hour), and the alarm is set for it
        runUpdateJob(FotaUpdateEvent.INITIALIZE_POLLING);
        assertEquals(FotaUpdateEvent.FOTA_REQUEST_COMPLETE, nextUpdateJob());
        runUpdateJob(FotaUpdateEvent.FOTA_REQUEST_COMPLETE);
        long next = ConnectionSettings.getLastUpdateInfo().nextPollingTime;
        assertNotEquals(0, next);
        assertEquals(next, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void aScheduledInstallRightAfterTheFirstRegistrationFindsTheEarbudsConnected() throws Exception {
        register();
        // The user's check brings the update client up in front; on its install confirm the user schedules the install
        JobHost.work.clear();
        internalEvent("softwareUpdate", null);
        runUpdateJob(nextUpdateJob());
        UpdateScreensTest.scheduleInstall();
        long time = ConnectionSettings.getPostponeTime();
        // Its alarm fires: the earbuds are connected, the install goes on now, not put off to the next day
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(Application.instance.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (alarm.triggerAtTime == time) alarm.operation.send();
        }
        assertEquals(XUIInstallConfirmActivity.class.getName(), UpdateScreensTest.nextScreen().getComponent().getClassName());
        assertEquals(time, ConnectionSettings.getPostponeTime());
    }

    @Test
    public void pollingAlarmExternalAndInternalEventsQueueTheUpdateCheckWhichStartsADmSession() throws Exception {
        register();
        JobHost.work.clear();
        // The polling time has come
        LastUpdateInfo polling = new LastUpdateInfo();
        polling.nextPollingTime = System.currentTimeMillis() - 1000;
        UhmFwUtil.insertPollingInfo(polling);
        ConnectionSettings.saveLastUpdateInfo(polling);

        // The polling alarm the registration set fires
        shadowOf(Application.instance.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        assertEquals(FotaUpdateEvent.INITIALIZE_POLLING, nextUpdateJob());

        Application.instance.sendBroadcast(new Intent(ExternalEventReceiver.softwareUpdateAction).setPackage(Application.instance.getPackageName()));
        assertNull(nextUpdateJob());
        Application.instance.sendBroadcast(new Intent(ExternalEventReceiver.softwareUpdateAction).setPackage(Application.instance.getPackageName()).putExtra("caller", "com.example.store"));
        assertEquals(FotaUpdateEvent.INITIALIZE_PULL, nextUpdateJob());

        internalEvent("softwareUpdate", null);
        assertEquals(FotaUpdateEvent.INITIALIZE_PULL, nextUpdateJob());

        // The update job starts a DM session for the user's check.
        runUpdateJob(FotaUpdateEvent.INITIALIZE_PULL);
        assertEquals(InitType.INIT_TYPE_PULL, ConsumerState.INSTANCE.initType);
    }

    @Test
    public void anUnregisteredDeviceIgnoresThePollingAlarmAndRegistersOnAUserCheck() throws Exception {
        JobHost.work.clear();
        Application.instance.sendBroadcast(new Intent("sec.torritix.action.POLLING_TIME").setClass(Application.instance, PollingReceiver.class));
        assertNull(nextUpdateJob());

        internalEvent("softwareUpdate", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FotaRegisterJobIntentService.class.getName(), ((JobInfo) JobHost.work.poll()[0]).getService().getClassName());
    }
}
