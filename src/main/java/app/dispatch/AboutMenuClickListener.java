/*
 * Routes a click on an earbuds About screen menu row by the type fixed at construction. Each
 * branch first sends an analytics event with detail "239". Type 0 then opens legal information,
 * type 1 opens battery information, and any other type opens the rename dialog through
 * AboutEarbudsActivity.showEditDialog with the clicked view.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util2.AppHelper;

import com.samsung.accessory.hearablemgr.module.aboutmenu.AboutEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.BatteryInformationActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;

public final class AboutMenuClickListener implements View.OnClickListener {
    public final int type;
    public final AboutEarbudsActivity activity;

    public AboutMenuClickListener(AboutEarbudsActivity aboutEarbudsActivity, int i) {
        this.type = i;
        this.activity = aboutEarbudsActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 or 1, including a negative one, falls through to the rename
        // dialog.
        switch (this.type) {
            case 0:
                AppHelper.sendEventWithDetails("2210", "239", null, null);
                Context context = this.activity;
                context.startActivity(new Intent(context, LegalInformationActivity.class));
                return;
            case 1:
                AppHelper.sendEventWithDetails("2262", "239", null, null);
                Context context2 = this.activity;
                context2.startActivity(new Intent(context2, BatteryInformationActivity.class));
                return;
            default:
                AppHelper.sendEventWithDetails("2352", "239", null, null);
                AboutEarbudsActivity.showEditDialog(this.activity, view);
                return;
        }
    }
}
