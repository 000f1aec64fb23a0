/*
 * Shows the download confirm screen: the progress stub gets an ObjectHolder, the content stub a
 * HiddenStubHolder and the bottom stub a ButtonsStubHolder. onCreate builds and starts a
 * ConfirmScreenPresenter over this activity, and getPresenter returns it to callers as a
 * BaseSettingsPage.
 */
package com.welveza.ui.downloadconfirm;

import android.os.Bundle;
import android.view.ViewStub;

import app.update.ui.Finishable;
import app.update.ui.EnabledState;

import account.profile.BaseSettingsPage;
import page.BaseActivity;

import ui.content.ButtonsStubHolder;
import ui.content.HiddenStubHolder;

import app.log2.Logger2;

import app.galteto.util.ObjectHolder;

import app.update.ui.ConfirmScreenPresenter;

public class XUIDownloadConfirmActivity extends BaseActivity implements Finishable {
    public ConfirmScreenPresenter presenter;
    public ObjectHolder extraContent = null;
    /**
     * The content area uses a hidden holder here, unlike the caution holder of the install
     * screens.
     */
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
        // the download state and screen type 0.
        presenter = new ConfirmScreenPresenter(this, EnabledState.INSTANCE, 0);
        // Each onCreate makes a new presenter, so a recreated activity does not reuse the old one.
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
