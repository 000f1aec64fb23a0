/*
 * Handles the settings screen's clicks by kind: 0 toggles the transparency switch, 1 closes
 * without saving, and any other kind saves and closes.
 */
package app.attic.widget;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
	public final int kind;
	public final WidgetSettingBaseActivity activity;

	public ViewClickListener(WidgetSettingBaseActivity widgetSettingBaseActivity, int i) {
		this.kind = i;
		this.activity = widgetSettingBaseActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				// Tapping the whole row toggles the switch and fires its change listener, just as
				// a direct tap would.
				this.activity.transparencySwitch.performClick();
				break;
			case 1:
				this.activity.finish();
				break;
			default:
				this.activity.saveAndFinish();
				break;
		}
	}
}
