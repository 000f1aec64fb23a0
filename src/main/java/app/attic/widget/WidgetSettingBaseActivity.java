/*
 * Screen where a user edits one widget's style: a color choice, a transparency level and a
 * dark-mode switch. onCreate loads the stored WidgetSettings for the widget id, fills the controls
 * from them, and then attaches listeners that edit the settings field and redraw the preview.
 * Changes stay in memory until saveAndFinish writes them, returns the id as the result and tells
 * the subclass to update the widget. Pressing back with edits offers to discard or save them,
 * while leaving the app or a configuration change drops them.
 */
package app.attic.widget;

import app.display.CutoutHelper;
import compat.ReflectionInvoker;
import version.VersionChecker;

import dialog.DialogBuilder;
import compat.ApiLevelCheck;

import app.accessory.auth.DeviceUtil;
import app.attic.util.AtticUtil;
import app.delegate.DelegateHolder;
import app.log.DeviceUtils;
import app.log.WidgetCommon;
import app.log.WidgetPrefs;
import app.log.WidgetSettings;
import app.ui.adapters.CompoundCheckListener;

import base.HostActivity;

import com.bumptech.glide.e_2;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;

import java.util.Locale;

public abstract class WidgetSettingBaseActivity extends HostActivity {

	public FrameLayout frameLayout;
	public Locale locale;
	public SeslSeekBar seekBar;
	public TextView percentText;
	public TextView cancelButton;
	public TextView saveButton;
	public RadioButton radio10;
	public RadioButton radio20;
	public RadioGroup radioGroup;
	public LinearLayout optionsLayout;
	public SwitchCompat transparencySwitch;
	public TextView summaryText;

	/**
	 * Stays 0 when the launching intent has no extras.
	 */
	public int widgetId;
	public WidgetPrefs preferenceStore;
	/**
	 * Working copy edited by the listeners; onBackPressed compares it with the stored copy to
	 * detect unsaved edits.
	 */
	public WidgetSettings settings;

	public abstract Class<?> getProviderClass();

	public abstract void notifyWidgetChanged(int i);

	public abstract void refreshPreview();

	/**
	 * Writes before notifying the subclass, so the stored values are in place when the widget is
	 * updated; the result is RESULT_OK with the widget id.
	 */
	public final void saveAndFinish() {
		this.preferenceStore.saveSettings(this.widgetId, this.settings);
		Intent intent = new Intent();
		intent.putExtra("appWidgetId", this.widgetId);
		setResult(-1, intent);
		notifyWidgetChanged(this.widgetId);
		finish();
	}

	@Override
	public final void onBackPressed() {
		Log.i("Attic_WidgetSettingBaseActivity", "onBackPressed()");
		WidgetSettings prefsSettings = this.preferenceStore.loadSettings(this.widgetId);
		// Only color, alpha and darkMode are compared; if all three match there is nothing to
		// lose, so back works normally.
		if (prefsSettings.color == this.settings.color && prefsSettings.alpha == this.settings.alpha && prefsSettings.darkMode == this.settings.darkMode) {
			super.onBackPressed();
			return;
		}
		// Unsaved changes: ask whether to discard or save them.
		DialogBuilder frontFamilyResult = new DialogBuilder(this);
		frontFamilyResult.setTitle(2131821738);
		frontFamilyResult.params.neutralButtonText = frontFamilyResult.params.context.getText(2131821736);
		frontFamilyResult.params.neutralButtonListener = new app.ui.adapters.DialogButtonListener(6);
		// Negative closes without saving (kind 0); positive saves and closes.
		frontFamilyResult.setNegativeButton(2131821737, new DialogButtonListener(this, 0));
		frontFamilyResult.setPositiveButton(2131821739, new DialogButtonListener(this, 1));
		frontFamilyResult.show();
	}

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
		// Rebuilding the activity reruns onCreate, which reloads settings from storage and
		// recomputes the margins for the new screen.
		recreate();
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Used as the options row visibility: it stays 0 (VISIBLE) unless the check below sets it
		// to 8 (GONE).
		int i = 0;
		super.onCreate(bundle);
		setContentView(2131427391);

		setToolbar((Toolbar) findViewById(2131232084));

		overridePendingTransition(2130771968, 2130771969);
		DeviceUtils.postStartupTask(this);
		this.frameLayout = (FrameLayout) findViewById(2131232130);
		this.radioGroup = (RadioGroup) findViewById(2131231589);
		this.radio10 = (RadioButton) findViewById(2131231594);
		this.radio20 = (RadioButton) findViewById(2131231593);
		this.percentText = (TextView) findViewById(2131232015);
		SeslSeekBar seslSeekBar = (SeslSeekBar) findViewById(2131231691);
		this.seekBar = seslSeekBar;
		seslSeekBar.setMode(8);
		this.optionsLayout = (LinearLayout) findViewById(2131231372);
		this.transparencySwitch = (SwitchCompat) findViewById(2131231857);
		this.summaryText = (TextView) findViewById(2131232027);
		this.cancelButton = (TextView) findViewById(2131230868);
		this.saveButton = (TextView) findViewById(2131230870);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.widgetId = extras.getInt("appWidgetId", 0);
		}
		WidgetPrefs widgetPrefs = new WidgetPrefs(this, getProviderClass());
		this.preferenceStore = widgetPrefs;
		this.settings = widgetPrefs.loadSettings(this.widgetId);
		this.locale = DeviceUtil.getLocale();
		// Any color other than 10 checks the second button.
		if (this.settings.color == 10) {
			this.radio10.setChecked(true);
			this.radio20.setChecked(false);
		} else {
			this.radio10.setChecked(false);
			this.radio20.setChecked(true);
		}
		TextView textView = this.percentText;
		Locale locale = this.locale;
		int i2 = this.settings.alpha;
		// Alpha is shown as a percent, but the seek bar works in tens: alpha 60 gives the text 60%
		// and progress 6.
		textView.setText(String.format(locale, "%d%%", Integer.valueOf(i2)));
		this.seekBar.setProgress(this.settings.alpha / 10);
		this.transparencySwitch.setChecked(this.settings.darkMode);
		// In night mode with dark mode on, both color buttons are disabled, so the color choice is
		// locked.
		if (WidgetCommon.isNightMode(getApplicationContext())) {
			this.radio10.setEnabled(!this.settings.darkMode);
			this.radio20.setEnabled(!this.settings.darkMode);
		}
		LinearLayout linearLayout = this.optionsLayout;
		// The row is hidden only when the version check fails and the SDK is below 29; passing
		// either check shows it.
		if (!VersionChecker.isSupported(Application.instance, 110000) && Build.VERSION.SDK_INT < 29)
			i = 8;
		linearLayout.setVisibility(i);
		this.summaryText.setText(getApplicationContext().getString(Build.VERSION.SDK_INT >= 29 ? 2131821731 : 2131821732));
		if (!WidgetCommon.isNightMode(this)) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// Listeners are attached only after the controls are filled, so the initial setChecked and
		// setProgress calls do not write back to settings or refresh the preview.
		this.seekBar.setOnSeekBarChangeListener(new DelegateHolder(15, this));
		this.radioGroup.setOnCheckedChangeListener(new RadioSelectionListener(this));
		// The switch mirrors darkMode here, so in night mode with dark mode on, both buttons are
		// dimmed to 0.4.
		if (this.transparencySwitch.isChecked() && WidgetCommon.isNightMode(getApplicationContext())) {
			float f = 1.0f;
			this.radio10.setAlpha(this.settings.darkMode ? 0.4f : 1.0f);
			RadioButton radioButton = this.radio20;
			if (this.settings.darkMode) {
				f = 0.4f;
			}
			radioButton.setAlpha(f);
		}
		this.optionsLayout.setOnClickListener(new ViewClickListener(this, 0));
		this.transparencySwitch.setOnCheckedChangeListener(new CompoundCheckListener(4, this));
		this.cancelButton.setOnClickListener(new ViewClickListener(this, 1));
		this.saveButton.setOnClickListener(new ViewClickListener(this, 2));
		Configuration configuration = Application.instance.getResources().getConfiguration();
		int screenWidthDp = configuration.screenWidthDp;
		int marginPx = 0;
		Integer calcResponsiveWidth2 = AtticUtil.calcResponsiveWidth(configuration);
		if (calcResponsiveWidth2 != null)
			marginPx = (int) ((e_2.d(screenWidthDp) - calcResponsiveWidth2.intValue()) / 2.0F);
		DeviceUtils.logDebugOrInfo("Attic_UiUtil", "getResponsiveWidthMargin() screenWidthDp : " + screenWidthDp + ", marginPx : " + marginPx);
		ViewGroup.LayoutParams marginLp2 = findViewById(2131232117).getLayoutParams();
		ViewGroup.LayoutParams marginLp3 = findViewById(2131232118).getLayoutParams();
		// Both margin views get the same width so the content stays centered.
		marginLp2.width = marginPx;
		marginLp3.width = marginPx;
		findViewById(2131232117).setLayoutParams(marginLp2);
		findViewById(2131232118).setLayoutParams(marginLp3);
		boolean is_landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		// Runs only in landscape on API 28 or later when ApiLevelCheck passes; any failure in the
		// reflective call is printed and the screen still opens.
		if (ApiLevelCheck.isSupported() && is_landscape && Build.VERSION.SDK_INT >= 28) {
			try {
				Window window = getWindow();
				ReflectionInvoker.invoke(window.getDecorView(), "semSetDisplayCutoutBackgroundColor", getColor(2131034128));
				WindowManager.LayoutParams attributes = window.getAttributes();
				CutoutHelper.applyCutoutMode(attributes);
				window.setAttributes(attributes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		getWindow().setStatusBarColor(getResources().getColor(2131034128));
		getWindow().setNavigationBarColor(getResources().getColor(2131034128));
		// In day mode this overwrites the status bar flag set earlier in onCreate.
		if (!WidgetCommon.isNightMode(getApplicationContext())) {
			getWindow().getDecorView().setSystemUiVisibility(-2147475440);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.clear();
		// Menu items are inflated only in landscape (orientation 2); in portrait the menu stays
		// empty.
		if (getResources().getConfiguration().orientation == 2) {
			getMenuInflater().inflate(2131558401, menu);
		}
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		int itemId = menuItem.getItemId();
		// One item saves and closes, another closes without saving; any other item goes to the
		// superclass.
		if (itemId == 2131231660) {
			saveAndFinish();
			return true;
		} else if (itemId == 2131230900) {
			finish();
			return true;
		} else {
			return super.onOptionsItemSelected(menuItem);
		}
	}

	@Override
	public final void onUserLeaveHint() {
		super.onUserLeaveHint();
		Log.i("Attic_WidgetSettingBaseActivity", "onUserLeaveHint()");
		// Leaving the app, for example with Home, closes the screen without saving or asking.
		finish();
	}
}
