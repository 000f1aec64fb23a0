package com.welveza.ui.lastupdate;

import android.os.Bundle;
import android.view.ViewStub;

import b4.ActivityPresenter;
import b4.BaseActivity;

import app.ui.MiddleContentHidden;

import g4.LastUpdateContract;

import tc.Log2;

import app.net.request.DiagReporter;

import app.update.confirm.ConfirmButtonController;

/**
 * Last update screen with a progress header and hidden middle content. It has no bottom area.
 */
public class XUILastUpdateActivity extends BaseActivity implements LastUpdateContract {

    public ConfirmButtonController presenter = null;
    public DiagReporter progressView = null;
    public MiddleContentHidden contentView = null;

    @Override
    public final void initProgressView(ViewStub stub) {
        progressView = new DiagReporter(this, stub);
    }
    @Override
    public final void initContentView(ViewStub stub) {
        contentView = new MiddleContentHidden(this, stub);
    }
    /**
     * Left empty: this screen keeps no bottom view field, so the stub is never used.
     */
    @Override
    public final void initBottomView(ViewStub stub) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log2.debug("");
        super.onCreate(savedInstanceState);

        // Uses the one-argument controller constructor, unlike the confirm screens.
        presenter = new ConfirmButtonController(this);
        presenter.start();
    }

    @Override
    public final void onDestroy() {
        Log2.debug("");
        super.onDestroy();
    }

    @Override
    public final ActivityPresenter getPresenter() {
        return presenter;
    }
}
