package com.welveza.ui.downloadandinstallconfirm;

import android.os.Bundle;
import android.view.ViewStub;

import b4.ActivityPresenter;
import b4.BaseActivity;

import app.ui.BottomContentSingleButton;
import app.ui.CautionContent;

import tc.Log2;

import app.net.request.DiagReporter;

import app.update.confirm.ConfirmButtonController;
import app.update.confirm.ResourceTextHelper;
import app.update.confirm.UpdateConfirmScreen;

/**
 * Confirm screen with a progress header, a caution content area and one bottom button. Each view
 * field stays null until its init method is called with a stub.
 */
public class DownloadAndInstallConfirmActivity extends BaseActivity implements UpdateConfirmScreen {
    public ConfirmButtonController presenter;
    public DiagReporter progressView = null;
    public CautionContent contentView = null;
    public BottomContentSingleButton bottomView = null;

    @Override
    public final void initProgressView(ViewStub stub) {
        progressView = new DiagReporter(this, stub);
    }
    @Override
    public final void initContentView(ViewStub stub) {
        contentView = new CautionContent(this, stub);
    }
    @Override
    public final void initBottomView(ViewStub stub) {
        bottomView = new BottomContentSingleButton(this, stub);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log2.debug("");
        super.onCreate(savedInstanceState);

        // The controller is built only after super.onCreate, with the shared text helper and 0 as
        // its last argument.
        presenter = new ConfirmButtonController(this, ResourceTextHelper.INSTANCE, 0);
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
