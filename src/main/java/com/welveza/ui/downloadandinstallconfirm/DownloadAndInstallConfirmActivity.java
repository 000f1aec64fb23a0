package com.welveza.ui.downloadandinstallconfirm;

import android.os.Bundle;
import android.view.ViewStub;

import b4.ActivityPresenter;
import b4.BaseActivity;

import app.ui.BottomContentSingleButton;
import ui.content.CautionStubHolder;

import app.log2.Logger2;

import app.galteto.util.ObjectHolder;

import app.update.confirm.ConfirmButtonController;
import app.update.confirm.ResourceTextHelper;
import app.update.confirm.UpdateConfirmScreen;

/**
 * Confirm screen with a progress header, a caution content area and one bottom button. Each view
 * field stays null until its init method is called with a stub.
 */
public class DownloadAndInstallConfirmActivity extends BaseActivity implements UpdateConfirmScreen {
    public ConfirmButtonController presenter;
    public ObjectHolder extraContent = null;
    public CautionStubHolder topContent = null;
    public BottomContentSingleButton bottomContent = null;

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
        bottomContent = new BottomContentSingleButton(this, stub);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger2.debug("");
        super.onCreate(savedInstanceState);

        // The controller is built only after super.onCreate, with the shared text helper and 0 as
        // its last argument.
        presenter = new ConfirmButtonController(this, ResourceTextHelper.INSTANCE, 0);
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
