package com.welveza.ui.noupdatable;

import android.os.Bundle;
import android.view.ViewStub;

import b4.ActivityPresenter;
import b4.BaseActivity;

import ui.content.HiddenStubHolder;

import j4.NoUpdatableContract;

import app.log2.Logger2;

import app.galteto.util.ObjectHolder;

import app.update.confirm.ConfirmButtonController;

/**
 * No-updatable-version screen with a progress header and hidden middle content. It keeps no bottom
 * view.
 */
public class XUINoUpdatableVersionActivity extends BaseActivity implements NoUpdatableContract {
    public ConfirmButtonController presenter = null;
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
     * Left empty because this screen has no bottom area to build from the stub.
     */
    @Override
    public final void initBottomView(ViewStub stub) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger2.debug("");
        super.onCreate(savedInstanceState);

        // Uses the one-argument controller constructor, unlike the confirm screens.
        presenter = new ConfirmButtonController(this);
        presenter.start();
    }

    @Override
    public final void onDestroy() {
        Logger2.debug("");
        super.onDestroy();
    }

    @Override
    public final ActivityPresenter getPresenter() {
        return presenter;
    }
}
