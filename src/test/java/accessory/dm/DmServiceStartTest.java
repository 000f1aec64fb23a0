package accessory.dm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.d_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest;
import com.welveza.service.XDMJobService;
import com.welveza.service.XDMService;
import com.welveza.ui.notification.manager.IndicatorType;
import com.welveza.ui.notification.manager.NotificationId$Common;

import app.notification.NotificationUtils;
import fota.ConnectionSettings;
import fota.FotaManager;
import jobs.JobConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DmServiceStartTest {

    /** The update client up with this app, the earbuds registered and connected, the update at this status. */
    static void registeredEarbudsConnectedAtUpdateStatus(int fumoStatus) throws Exception {
        d_2.f = Application.instance;
        FotaManager.initDatabase();
        ConnectionSettings.setRegistrationStatus(1);
        ConnectionSettings.setFumoStatus(fumoStatus);
        CoreServiceControllerTest.connect(Application.coreService, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
    }

    @Test
    public void clientStartWithAnUpdateUnderWaySchedulesTheDmJob() throws Exception {
        // Registered earbuds, connected, in the middle of an update
        registeredEarbudsConnectedAtUpdateStatus(60);
        Robolectric.buildService(XDMService.class).create();
        JobScheduler scheduler = (JobScheduler) Application.instance.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(XDMJobService.class.getName(), scheduler.getPendingJob(JobConfig.current.jobId).getService().getClassName());
    }

    @Test
    public void aTapOnAnUpdateNotificationRunsTheDmJob() throws Exception {
        // Registered earbuds, connected, an update offered for download: its notification is posted by its slot's service
        registeredEarbudsConnectedAtUpdateStatus(200);
        NotificationUtils.showIndicator(IndicatorType.XUI_INDICATOR_DOWNLOAD_START_CONFIRM);
        Service slot = Robolectric.buildService(NotificationId$Common.class, shadowOf(Application.instance).getNextStartedService()).create().startCommand(0, 1).get();
        JobScheduler scheduler = (JobScheduler) Application.instance.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.cancelAll();
        // The tap starts the DM client's service, which goes on with the update and schedules the DM job
        shadowOf(slot).getLastForegroundNotification().contentIntent.send();
        Intent tap = shadowOf(Application.instance).getNextStartedService();
        Robolectric.buildService(XDMJobService.class, tap).create().startCommand(0, 1);
        assertEquals(XDMJobService.class.getName(), scheduler.getPendingJob(JobConfig.current.jobId).getService().getClassName());
    }
}
