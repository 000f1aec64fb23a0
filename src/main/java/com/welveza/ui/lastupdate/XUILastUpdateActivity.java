/*
 * Shows the last update screen: the progress stub gets an ObjectHolder and the content stub a
 * HiddenStubHolder, while the bottom stub is left unused. onCreate builds and starts a
 * ConfirmScreenPresenter given only this activity, with no state or screen type, and getPresenter
 * returns it.
 */
package com.welveza.ui.lastupdate;

import android.os.Bundle;
import android.view.ViewStub;

import account.profile.BaseSettingsPage;
import page.BaseActivity;

import ui.content.HiddenStubHolder;

import app.update.UpdateInfo;

import app.log2.Logger2;

import app.galteto.util.ObjectHolder;

import app.update.ui.ConfirmScreenPresenter;

public class XUILastUpdateActivity extends BaseActivity implements UpdateInfo {

    public ConfirmScreenPresenter presenter = null;
    public ObjectHolder extraContent = null;
    public HiddenStubHolder topContent = null;

    @Override
    public final void initProgressView(ViewStub stub) {
        extraContent = new ObjectHolder(this, stub);
    }
    @Override
    public final void initContentView(ViewStub stub) {
        topContent = new HiddenStubHolder(this, stub);
    }
    /**
     * Leaving the stub untouched means this screen keeps no bottom holder.
     */
    @Override
    public final void initBottomView(ViewStub stub) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger2.debug("");
        super.onCreate(savedInstanceState);

        presenter = new ConfirmScreenPresenter(this);
        presenter.start();
    }

    @Override
    public final void onDestroy() {
        Logger2.debug("");
        super.onDestroy();
    }

    @Override
    public final BaseSettingsPage getPresenter() {
        return presenter;
    }
}
