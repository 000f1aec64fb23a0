package com.welveza.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.bumptech.glide.d_2;

import app.log2.Logger2;

/**
 * The DM client's job from API 26 on, where a background service may not be started: the job
 * brings up the DM agent (d_2.t()) and is done.
 */
public class XDMJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        Logger2.debug("job " + params.getJobId());
        d_2.t();
        return false;
    }

    /** An update notification's tap or dismissal starts this service (AppUtils): it does the job's work. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.debug("notification action");
        d_2.t();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
