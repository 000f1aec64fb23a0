package com.samsung.android.fotaagent;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import java.lang.reflect.Field;

import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/** Plays the host's job scheduler for the update agent's job services: keeps the enqueued work and runs it on request. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class JobHost extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    public static final Queue<Object[]> work = new ConcurrentLinkedQueue<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem item) {
        work.add(new Object[] {job, item.getIntent()});
        return super.enqueue(job, item);
    }

    /**
     * A first start of the host: no work queued, and androidx's job enqueuers dropped (it keeps them for the JVM, each
     * with the job scheduler it was made with).
     */
    public static void start() throws Exception {
        work.clear();
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    /** Runs the queued work of the register job service, in order; other work stays queued. */
    static void runRegisterJobs() {
        for (Iterator<Object[]> it = work.iterator(); it.hasNext(); ) {
            Object[] next = it.next();
            if (((JobInfo) next[0]).getService().getClassName().equals(FotaRegisterJobIntentService.class.getName())) {
                it.remove();
                Robolectric.buildService(FotaRegisterJobIntentService.class).create().get().onHandleWork((Intent) next[1]);
            }
        }
    }
}
