/*
 * Shows the install confirm screen and, each time it resumes, may start a 30 second countdown.
 * onCreate builds a ConfirmScreenPresenter with the shared InstallActionState and screen type 1.
 * onResume reads that state back from the presenter and decides whether the install is due. If it
 * is, onResume registers this screen and the state with the InstallStatus singleton and starts its
 * once-a-second tick unless one already runs. Leaving the screen through onUserLeaveHint asks the
 * presenter to navigate back.
 */
package com.welveza.ui.installconfirm;

import android.os.Bundle;
import android.view.ViewStub;

import account.profile.BaseSettingsPage;
import page.BaseActivity;

import ui.content.ButtonsStubHolder;
import ui.content.CautionStubHolder;

import app.update.install.InstallActionState;
import app.update.install.InstallConfirmView;
import app.update.install.InstallStatus;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import fota.ConnectionSettings;

import app.log2.Logger2;

import app.galteto.util.ObjectHolder;

import app.update.ui.ConfirmScreenPresenter;

public class XUIInstallConfirmActivity extends BaseActivity implements InstallConfirmView {

    public ConfirmScreenPresenter presenter;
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

        presenter = new ConfirmScreenPresenter(this, InstallActionState.INSTANCE, 1);
        presenter.start();
    }

    @Override
    public final void onResume() {
        Logger2.debug("");
        super.onResume();
        ConfirmScreenPresenter controller = presenter;
        Logger2.debug("");
        // This cast needs the presenter's state to be an InstallActionState.
        InstallActionState model = (InstallActionState) controller.state;
        // A scheduled install is due once its time has passed; otherwise the model decides
        boolean startCountdown = false;
        if (ConnectionSettings.getPostponeType() == 3) {
            if (ConnectionSettings.getPostponeTime() <= System.currentTimeMillis()) {
                startCountdown = true;
            }
        } else {
            startCountdown = InstallActionState.shouldStartCountdown();
        }
        if (startCountdown) {
            InstallStatus countdown = InstallStatus.instance;
            InstallConfirmView view = (InstallConfirmView) controller.host;
            // Holding the singleton's lock makes the running check and the executor setup one step
            // for any other code that locks it too.
            synchronized (countdown) {
                Logger2.debug("");
                // The references are refreshed on every resume so ticks reach the current screen,
                // and being weak they do not keep the activity or state from being collected.
                countdown.viewRef = new WeakReference<>(view);
                countdown.modelRef = new WeakReference<>(model);
                if (countdown.countdown) {
                    Logger2.debug("Already running, so just keep going countdown");
                    // A resumed screen picks up the remaining seconds instead of restarting from
                    // 30.
                    countdown.updateCountdown(countdown.remainingSeconds);
                } else {
                    countdown.countdown = true;
                    ScheduledExecutorService service = countdown.executor = Executors.newSingleThreadScheduledExecutor();
                    countdown.remainingSeconds = 30;
                    // tick first runs at once and then every second, and the 30 second budget is
                    // set before scheduling so the first tick already sees it.
                    service.scheduleAtFixedRate(countdown::tick, 0L, 1L, TimeUnit.SECONDS);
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
        // Leaving the app from this screen makes the presenter navigate back.
        presenter.navigateBack();
    }

    @Override
    public final BaseSettingsPage getPresenter() {
        return presenter;
    }
}
