/*
 * Turns a radio selection into a color value on the settings activity's in-memory settings and
 * redraws its preview; nothing is stored until saveAndFinish runs.
 */
package app.attic.widget;

import android.widget.RadioGroup;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
	public final WidgetSettingBaseActivity activity;

	public RadioSelectionListener(WidgetSettingBaseActivity widgetSettingBaseActivity) {
		this.activity = widgetSettingBaseActivity;
    }

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int i) {
		WidgetSettingBaseActivity widgetSettingBaseActivity = this.activity;
		// Ids other than these two keep the current color, but the preview still refreshes.
		switch (i) {
			case 2131231594:
				widgetSettingBaseActivity.settings.color = 10;
				break;
			case 2131231593:
				widgetSettingBaseActivity.settings.color = 20;
				break;
		}
		widgetSettingBaseActivity.refreshPreview();
	}
}
