package page;

import android.os.Bundle;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import account.profile.BaseSettingsPage;
import torritix.res.LayoutIds;
import torritix.res.ViewIds;

/**
 * The base of the software update screens: a collapsing toolbar over three stubs that each screen
 * fills (progress or header on top, content in the middle, buttons at the bottom), driven by the
 * screen's presenter (a BaseSettingsPage), which sets the titles and goes back through it.
 */
public abstract class BaseActivity extends app.activity.BaseActivity implements Presenter {
    public CollapsingToolbarLayout collapsingToolbar;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.base_activity);
        collapsingToolbar = findViewById(ViewIds.base_activity_collapsing_app_bar);
        toolbar = findViewById(ViewIds.base_activity_toolbar);
        initProgressView(findViewById(ViewIds.viewstub_top_content));
        initContentView(findViewById(ViewIds.viewstub_middle_content));
        initBottomView(findViewById(ViewIds.viewstub_bottom_content));
    }

    @Override
    public boolean onSupportNavigateUp() {
        getPresenter().navigateBack();
        return true;
    }

    public abstract void initProgressView(ViewStub stub);

    public abstract void initContentView(ViewStub stub);

    public abstract void initBottomView(ViewStub stub);

    public abstract BaseSettingsPage getPresenter();
}
