package com.welveza.ui.downloadconfirm;

import android.os.Bundle;
import android.view.ViewStub;

import a4.DownloadConfirmContract;
import a4.DownloadConfirmMode;

import b4.ActivityPresenter;
import b4.BaseActivity;

import app.ui.BottomContentDualButtons;
import app.ui.MiddleContentHidden;

import tc.Log2;

import app.net.request.DiagReporter;

import app.update.confirm.ConfirmButtonController;

/**
 * Download confirm screen with a progress header, hidden middle content and two bottom buttons.
 * The view fields stay null until their init methods run.
 */
public class XUIDownloadConfirmActivity extends BaseActivity implements DownloadConfirmContract {
    public ConfirmButtonController presenter;
    public DiagReporter progressView = null;
    public MiddleContentHidden contentView = null;
    public BottomContentDualButtons bottomView = null;

    @Override
    public final void initProgressView(ViewStub stub) {
        progressView = new DiagReporter(this, stub);
    }
    @Override
    public final void initContentView(ViewStub stub) {
        contentView = new MiddleContentHidden(this, stub);
    }
    @Override
    public final void initBottomView(ViewStub stub) {
        bottomView = new BottomContentDualButtons(this, stub);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log2.debug("");
        super.onCreate(savedInstanceState);

        // The same controller type as the other confirm screens, built after super.onCreate with
        // the download mode instance and 1 as its last argument.
        presenter = new ConfirmButtonController(this, DownloadConfirmMode.INSTANCE, 1);
        presenter.start();
    }

    @Override
    public final void onDestroy() {
        Log2.info("");
        super.onDestroy();
    }

    @Override
    public final ActivityPresenter getPresenter() {
        return presenter;
    }
}
