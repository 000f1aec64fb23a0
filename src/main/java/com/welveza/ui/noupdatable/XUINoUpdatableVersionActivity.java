/*
 * Shows a screen with a progress area held by an ObjectHolder and a content area held by a
 * HiddenStubHolder. The bottom stub is left unused, so no bottom holder exists. onCreate builds
 * and starts a ConfirmScreenPresenter given only this activity, with no state or screen type, and
 * getPresenter returns it.
 */
package com.welveza.ui.noupdatable;

import android.os.Bundle;
import android.view.ViewStub;

import account.profile.BaseSettingsPage;
import page.BaseActivity;

import ui.content.HiddenStubHolder;

import app.version2.VersionInfo;

import app.log2.Logger2;

import app.galteto.util.ObjectHolder;

import app.update.ui.ConfirmScreenPresenter;

public class XUINoUpdatableVersionActivity extends BaseActivity implements VersionInfo {
    /**
     * Null until onCreate runs, so getPresenter returns null before then.
     */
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
