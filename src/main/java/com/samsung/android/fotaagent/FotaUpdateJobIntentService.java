package com.samsung.android.fotaagent;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import account.profile.BaseSettingsPage;
import app.fota.FotaUtils;
import app.fota3.FotaUpdateTask;
import app.log2.Logger2;
import app.sync.InitType;
import fota.ConnectionSettings;
import fota.state.ConsumerState;
import update.FotaUpdateEvent;

/**
 * The update job: takes the FotaUpdateEvent of its intent ("update_state") and runs the step it
 * asks for. The server request and the wait for the earbuds' result run as FotaUpdateTasks on
 * one scheduled executor.
 */
public class FotaUpdateJobIntentService extends JobIntentService {

    public static final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();

    /** How long the earbuds may take to report the result of an install. */
    private static final long UPDATE_RESULT_WAITING_MILLIS = 15 * 1000L;

    /** What starts the next DM run: the user's pull, the polling, or (resuming an update) the reconnection. */
    public InitType initType = InitType.INIT_TYPE_BT_RECONNECTION;

    @Override
    protected void onHandleWork(Intent intent) {
        FotaUpdateEvent event = (FotaUpdateEvent) intent.getSerializableExtra("update_state");
        if (event == null) {
            Logger2.warn("no update event, do nothing");
            return;
        }
        handleUpdateEvent(event);
    }

    public void handleUpdateEvent(FotaUpdateEvent event) {
        Logger2.debug("Update State: " + event);
        switch (event) {
            case INITIALIZE_POLLING:
            case INITIALIZE_PULL:
                if (!FotaUtils.isRegistrationComplete()) {
                    Logger2.warn("device is not registered, register first");
                    FotaUtils.startRegistrationTask();
                    return;
                }
                if (FotaUtils.isStatusInProgress(ConnectionSettings.getFumoStatus())) {
                    handleUpdateEvent(FotaUpdateEvent.CHECK_CURRENT_STATUS);
                    return;
                }
                // Asks the server for an update.
                initType = event == FotaUpdateEvent.INITIALIZE_PULL ? InitType.INIT_TYPE_PULL : InitType.INIT_TYPE_POLLING;
                scheduledExecutor.execute(new FotaUpdateTask(this, 1));
                return;
            case CHECK_CURRENT_STATUS:
                if (ConnectionSettings.getFumoStatus() == 60) {
                    // Installing on the earbuds: wait for their result, then give up.
                    scheduledExecutor.schedule(new FotaUpdateTask(this, 2), UPDATE_RESULT_WAITING_MILLIS, TimeUnit.MILLISECONDS);
                } else if (FotaUtils.isStatusInProgress(ConnectionSettings.getFumoStatus())) {
                    initType = InitType.INIT_TYPE_BT_RECONNECTION;
                    scheduledExecutor.execute(new FotaUpdateTask(this, 1));
                }
                return;
            case FOTA_REQUEST_COMPLETE:
                Logger2.debug("update request complete, status: " + ConnectionSettings.getFumoStatus());
                if (ConsumerState.INSTANCE.initType == InitType.INIT_TYPE_POLLING) {
                    // The polling check is made: the next one is due after the server's polling period.
                    BaseSettingsPage.scheduleNextPolling();
                    BaseSettingsPage.initialize(this);
                }
                return;
            case EXPIRED_UPDATE_RESULT_WAITING_TIME:
                Logger2.warn("no update result from the earbuds");
                ConnectionSettings.resetState(0);
                return;
            default:
                return;
        }
    }
}
