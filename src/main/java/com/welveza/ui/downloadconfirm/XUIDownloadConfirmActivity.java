package com.welveza.ui.downloadconfirm;

import android.os.Bundle;
import android.view.ViewStub;

import a4.DownloadConfirmContract;
import a4.DownloadConfirmMode;

import b4.ActivityPresenter;
import b4.BaseActivity;

import ui.content.ButtonsStubHolder;
import ui.content.HiddenStubHolder;

import app.log2.Logger2;

import app.galteto.util.ObjectHolder;

import app.update.confirm.ConfirmButtonController;

/**
 * Download confirm screen with a progress header, hidden middle content and two bottom buttons.
 * The view fields stay null until their init methods run.
 */
public class XUIDownloadConfirmActivity extends BaseActivity implements DownloadConfirmContract {
    public ConfirmButtonController presenter;
    public ObjectHolder extraContent = null;
    public HiddenStubHolder topContent = null;
    public ButtonsStubHolder bottomContent = null;

    @Override
    public final void initProgressView(ViewStub stub) {
        extraContent = new ObjectHolder(this, stub);
    }
    @Override
    public final void initContentView(ViewStub stub) {
        topContent = new HiddenStubHolder(this, stub);
    }
    @Override
    public final void initBottomView(ViewStub stub) {
        bottomContent = new ButtonsStubHolder(this, stub);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger2.debug("");
        super.onCreate(savedInstanceState);

        // The same controller type as the other confirm screens, built after super.onCreate with
        // the download mode instance and 1 as its last argument.
        presenter = new ConfirmButtonController(this, DownloadConfirmMode.INSTANCE, 1);
        presenter.start();
    }

    @Override
    public final void onDestroy() {
        Logger2.info("");
        super.onDestroy();
    }

    @Override
    public final ActivityPresenter getPresenter() {
        return presenter;
    }
}
