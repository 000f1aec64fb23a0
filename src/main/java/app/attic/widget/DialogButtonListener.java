/*
 * Routes a dialog button press back to the settings activity: kind 0 closes it without saving, and
 * any other kind saves the settings and then closes it.
 */
package app.attic.widget;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final WidgetSettingBaseActivity activity;

	public DialogButtonListener(WidgetSettingBaseActivity widgetSettingBaseActivity, int i) {
		this.kind = i;
		this.activity = widgetSettingBaseActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (this.kind) {
			case 0:
				this.activity.finish();
				break;
			default:
				this.activity.saveAndFinish();
				break;
		}
	}
}
