/*
 * Abstract portrait activity that builds a toolbar screen from a heading, subheading, log tag and
 * optional header icon, all supplied by the subclass. onCreate logs, optionally switches theme,
 * inflates the shared layout and passes its toolbar to a base method. It then sets the heading as
 * the title and fills the header texts. A null icon id leaves the brand logo view untouched.
 */
package app.setup;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.R;

import app.activity.PortraitActivity;

import app.log.DeviceUtils;

public abstract class BaseToolbarActivity extends PortraitActivity {
    public abstract String getHeading();

    public abstract String getLogTag();

    public abstract String getSubheading();

    public Integer getHeaderIconResId() {
        return null;
    }

    @Override
    public final boolean F() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DeviceUtils.logDebugOrInfo(getLogTag(), "onCreate()");
        super.onCreate(bundle);
        // The theme must be set before setContentView so the inflated views use it; getIdentifier
        // returns 0 when no style by that name exists.
        if (getIntent().getBooleanExtra("extra.app_theme", false)) {
            setTheme(getResources().getIdentifier("AppTheme.NoActionBar", "style", getPackageName()));
        }
        setContentView(R.layout.base_toolbar_activity);
        G((Toolbar) findViewById(R.id.toolbar));
        w().setTitle(getHeading());
        if (getHeaderIconResId() != null) {
            ImageView imageView = (ImageView) findViewById(R.id.brand_logo);
            imageView.setImageResource(getHeaderIconResId().intValue());
            imageView.setVisibility(0);
        }
        ((TextView) findViewById(R.id.header_heading)).setText(getHeading());
        ((TextView) findViewById(R.id.header_subheading)).setText(getSubheading());
    }
}
