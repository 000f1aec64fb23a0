/*
 * Shows a progress screen: the progress stub becomes an ObjectHolder, the content stub a
 * HiddenStubHolder and the bottom stub a ProgressStubHolder holding the progress bar. onCreate
 * builds and starts a ProgressPresenter over this activity and the shared ProgressHolder.state. On
 * each resume, if that state is 3, the header title is refreshed from the state and the bar is set
 * indeterminate; other states leave the views as they are.
 */
package com.welveza.ui.progress;

import android.os.Bundle;
import android.view.ViewStub;

import account.profile.BaseSettingsPage;
import page.BaseActivity;

import ui.content.ProgressStubHolder;
import ui.content.HiddenStubHolder;

import app.broadcast.ProgressActivityHost;
import app.broadcast.ProgressHolder;
import app.broadcast.ProgressPresenter;

import app.log2.Logger2;

import app.galteto.util.ObjectHolder;

public class XUIProgressActivity extends BaseActivity implements ProgressActivityHost {

    public ProgressPresenter presenter;

    public ObjectHolder extraContent = null;
    public HiddenStubHolder topContent = null;
    public ProgressStubHolder bottomContent = null;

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
        bottomContent = new ProgressStubHolder(this, stub);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Logger2.debug("");
        super.onCreate(savedInstanceState);

        // The progress state comes from a static field, so it outlives this activity and is read
        // again on each resume.
        presenter = new ProgressPresenter(this, ProgressHolder.state);
        presenter.start();
    }

    @Override
    public final void onDestroy() {
        Logger2.info("");
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        Logger2.debug("");
        super.onResume();
        // The presenter's host is cast back to this class to reach its view fields. That holds
        // because onCreate passes this activity as the host.
        ProgressPresenter current = presenter;
        // In state 3 the progress bar switches to indeterminate mode
        if (current.progressState.state == 3) {
            ObjectHolder header = ((XUIProgressActivity) current.host).extraContent;
            // Both holders are checked for null because each stays null until its init method has
            // run.
            if (header != null) {
                header.setTitle(current.progressState.getTitle());
            }
            ProgressStubHolder bottom = ((XUIProgressActivity) current.host).bottomContent;
            if (bottom != null) {
                bottom.progressBar.setIndeterminate(true);
            }
        }
    }

    @Override
    public final BaseSettingsPage getPresenter() {
        return presenter;
    }
}
