package app.menu;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.samsung.accessory.hearablemgr.Application;
import com.welveza.service.XDMJobService;
import com.welveza.service.XDMService;

import java.util.List;

import app.log2.Logger2;
import dmcore.ServiceBinder;
import jobs.JobConfig;

/**
 * Brings up the DM client's service: the running check and the start that DmEventTask (kind 9)
 * also does once the device is registered. Before API 26 the service is started and bound; from
 * API 26 on, where a background service may not be started, its job is scheduled instead.
 */
public final class ServiceLauncher {
    public static final ServiceLauncher instance = new ServiceLauncher();

    /** Whether XDMService or XDMJobService runs now; a failed check counts as not running. */
    public boolean isServiceRunning() {
        ActivityManager activityManager = (ActivityManager) Application.instance.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            Logger2.debug("activityManager is null!!");
            return false;
        }
        try {
            List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo info : runningServices) {
                String className = info.service.getClassName();
                if (XDMService.class.getName().equals(className) || XDMJobService.class.getName().equals(className)) {
                    Logger2.debug("Service is Running");
                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.error("Exception : " + e);
        }
        return false;
    }

    public void startService() {
        Context context = Application.instance;
        if (Build.VERSION.SDK_INT >= 26) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            int jobId = JobConfig.current.jobId;
            // One pending job at a time; a failed schedule is tried once more.
            if (jobScheduler.getPendingJob(jobId) == null) {
                JobInfo jobInfo = new JobInfo.Builder(jobId, new ComponentName(context, XDMJobService.class)).setOverrideDeadline(0L).build();
                if (jobScheduler.schedule(jobInfo) != JobScheduler.RESULT_SUCCESS) {
                    Logger2.debug("JobScheduler is fail!! Reschedule");
                    jobScheduler.schedule(jobInfo);
                }
            }
            return;
        }
        Intent intent = new Intent(context, XDMService.class);
        context.startService(intent);
        ServiceBinder serviceBinder = ServiceBinder.INSTANCE;
        if (!serviceBinder.bound) {
            context.bindService(intent, serviceBinder.connection, Context.BIND_AUTO_CREATE);
        }
    }
}
