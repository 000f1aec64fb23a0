package accessory.dm;

import static org.junit.Assert.assertEquals;

import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.bumptech.glide.d_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.CoreServiceControllerTest;
import com.welveza.service.XDMJobService;
import com.welveza.service.XDMService;

import fota.ConnectionSettings;
import fota.FotaManager;
import jobs.JobConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DmServiceStartTest {

    @Test
    public void clientStartWithAnUpdateUnderWaySchedulesTheDmJob() throws Exception {
        d_2.f = Application.instance;
        FotaManager.initDatabase();
        // Registered earbuds, connected, in the middle of an update
        ConnectionSettings.setRegistrationStatus(1);
        ConnectionSettings.setFumoStatus(60);
        CoreServiceControllerTest.connect(Application.coreService, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        Robolectric.buildService(XDMService.class).create();
        JobScheduler scheduler = (JobScheduler) Application.instance.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(XDMJobService.class.getName(), scheduler.getPendingJob(JobConfig.current.jobId).getService().getClassName());
    }
}
