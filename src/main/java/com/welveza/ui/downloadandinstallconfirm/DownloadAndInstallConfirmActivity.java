/*
 * Shows a confirm screen whose three view stubs are wrapped in holders for the progress, content
 * and bottom areas, with a caution holder for the content and a button holder for the bottom.
 * onCreate then builds a ConfirmButtonController over this activity and the shared EnabledState
 * and starts it. getPresenter hands that controller back as its BaseSettingsPage.
 */
package com.welveza.ui.downloadandinstallconfirm;

import android.os.Bundle;
import android.view.ViewStub;

import account.profile.BaseSettingsPage;
import page.BaseActivity;

import ui.content.ButtonStubHolder;
import ui.content.CautionStubHolder;

import app.log2.Logger2;

import app.galteto.util.ObjectHolder;

import app.update.confirm.ConfirmButtonController;
import app.update.ui.EnabledState;
import app.update.ui.Finishable;

public class DownloadAndInstallConfirmActivity extends BaseActivity implements Finishable {
    public ConfirmButtonController presenter;
    /**
     * Each holder stays null until its init method wraps the matching stub.
     */
    public ObjectHolder extraContent = null;
    public CautionStubHolder topContent = null;
    public ButtonStubHolder bottomContent = null;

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
        bottomContent = new ButtonStubHolder(this, stub);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger2.debug("");
        super.onCreate(savedInstanceState);

        // The controller is built only after super.onCreate, with the download state it shares with
        // the download confirm screen.
        presenter = new ConfirmButtonController(this, EnabledState.INSTANCE);
        // start runs once per onCreate, so a recreated activity gets a fresh controller rather
        // than the old one.
        presenter.start();
    }

    @Override
    public final void onDestroy() {
        Logger2.info("");
        super.onDestroy();
    }

    @Override
    public final BaseSettingsPage getPresenter() {
        return presenter;
    }
}
