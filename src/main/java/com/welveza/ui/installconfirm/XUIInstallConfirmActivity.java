package com.welveza.ui.installconfirm;

import android.os.Bundle;
import android.view.ViewStub;

import b4.ActivityPresenter;
import b4.BaseActivity;

import ui.content.ButtonsStubHolder;
import ui.content.CautionStubHolder;

import e4.ConfirmCountdown;
import e4.InstallConfirmContract;
import e4.InstallConfirmPresenter;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import n3.InstallMode;

import app.galteto.util.AtticUtils;

import app.log2.Logger2;

import app.galteto.util.ObjectHolder;

import app.update.confirm.ConfirmButtonController;

/**
 * Install confirm screen. Every resume may start the shared 30-second countdown or attach to one
 * that is already running.
 */
public class XUIInstallConfirmActivity extends BaseActivity implements InstallConfirmContract {

    public ConfirmButtonController presenter;
    public ObjectHolder extraContent = null;
    public CautionStubHolder topContent = null;
    public ButtonsStubHolder bottomContent = null;

    @Override
    public final void initProgressView(ViewStub stub) {
        extraContent = new ObjectHolder(this, stub);
    }

    @Override
    public final void initContentView(ViewStub stub) {
        topContent = new CautionStubHolder(this, stub);
    }

    @Override
    public final void initBottomView(ViewStub stub) {
        bottomContent = new ButtonsStubHolder(this, stub);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger2.debug("");
        super.onCreate(savedInstanceState);

        presenter = new ConfirmButtonController(this, InstallConfirmPresenter.INSTANCE, 2);
        presenter.start();
    }

    @Override
    public final void onResume() {
        Logger2.debug("");
        super.onResume();
        ConfirmButtonController controller = presenter;
        Logger2.debug("");
        // This cast needs the controller's model to be an InstallConfirmPresenter.
        InstallConfirmPresenter model = (InstallConfirmPresenter) controller.model;
        // A scheduled install is due once its time has passed; otherwise the model decides
        boolean startCountdown = false;
        if (AtticUtils.getInstallMode() == InstallMode.SCHEDULE_INSTALL) {
            // Compares wall-clock milliseconds, so a scheduled time equal to now already counts as
            // due.
            if (AtticUtils.getScheduledInstallTime() <= System.currentTimeMillis()) {
                startCountdown = true;
            }
        } else {
            startCountdown = InstallConfirmPresenter.shouldStartCountdown();
        }
        if (startCountdown) {
            ConfirmCountdown countdown = ConfirmCountdown.INSTANCE;
            InstallConfirmContract view = (InstallConfirmContract) controller.view;
            // All countdown fields are read and written under the singleton's lock, so two resumes
            // cannot both start an executor.
            synchronized (countdown) {
                Logger2.debug("");
                // The references are renewed on every resume so ticks reach the current screen.
                // Being weak, they do not keep a destroyed activity alive.
                countdown.viewRef = new WeakReference<>(view);
                countdown.modelRef = new WeakReference<>(model);
                if (countdown.running) {
                    Logger2.debug("Already running, so just keep going countdown");
                    // A running countdown keeps its remaining seconds instead of going back to 30.
                    countdown.updateCountdown(countdown.remainingSeconds);
                } else {
                    countdown.running = true;
                    // A new single-thread executor runs the first tick at once and then one tick
                    // per second, counting down from 30.
                    ScheduledExecutorService service = countdown.executor = Executors.newSingleThreadScheduledExecutor();
                    countdown.remainingSeconds = 30;
                    service.scheduleAtFixedRate(new androidx.activity.b_2(4, countdown), 0L, 1L, TimeUnit.SECONDS);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        Logger2.info("");
        super.onDestroy();
    }

    @Override
    public final void onUserLeaveHint() {
        Logger2.info("");
        // Leaving the screen by a user action such as Home is handled the same way as a back
        // press.
        presenter.handleBackPress();
    }

    @Override
    public final ActivityPresenter getPresenter() {
        return presenter;
    }
}
