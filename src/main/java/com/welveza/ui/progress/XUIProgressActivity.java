package com.welveza.ui.progress;

import android.os.Bundle;
import android.view.ViewStub;

import b4.ActivityPresenter;
import b4.BaseActivity;

import app.ui.BottomContentProgress;
import app.ui.MiddleContentHidden;

import k4.ProgressContract;
import k4.ProgressMode;
import k4.ProgressPresenter;

import tc.Log2;

import app.net.request.DiagReporter;

/**
 * Progress screen driven by its own ProgressPresenter, not the shared confirm controller.
 */
public class XUIProgressActivity extends BaseActivity implements ProgressContract {

    public ProgressPresenter presenter;

    public DiagReporter progressView = null;
    public MiddleContentHidden contentView = null;
    public BottomContentProgress bottomView = null;

    @Override
    public final void initProgressView(ViewStub stub) {
        progressView = new DiagReporter(this, stub);
    }
    @Override
    public final void initContentView(ViewStub stub) {
        contentView = new MiddleContentHidden(this, stub);
    }
    @Override
    public final void initBottomView(ViewStub stub) {
        bottomView = new BottomContentProgress(this, stub);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log2.debug("");
        super.onCreate(savedInstanceState);

        presenter = new ProgressPresenter(this, ProgressMode.INSTANCE);
        presenter.start();
    }

    @Override
    public final void onDestroy() {
        Log2.info("");
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        Log2.debug("");
        super.onResume();
        // The presenter's view is cast back to this class to reach its view fields. That holds
        // because onCreate passes this activity as the view.
        ProgressPresenter current = presenter;
        // In state 3 the progress bar switches to indeterminate mode
        if (current.model.state == 3) {
            // Both views are checked for null because each exists only after its init method has
            // run.
            DiagReporter header = ((XUIProgressActivity) current.view).progressView;
            if (header != null) {
                // The title is refreshed from the model first, so a resumed screen shows the
                // current text before the bar turns indeterminate.
                header.setTitle(current.model.getTitle());
            }
            BottomContentProgress bottom = ((XUIProgressActivity) current.view).bottomView;
            if (bottom != null) {
                bottom.progressBar.setIndeterminate(true);
            }
        }
    }

    @Override
    public final ActivityPresenter getPresenter() {
        return presenter;
    }
}
