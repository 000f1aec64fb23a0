package oobe;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.home.HomeActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

import app.analytics.AtticHelper;
import app.noise.UhmFwUtil;

/**
 * The buttons of the first-use tip (sound modes for each surrounding): cancel hides the tip for
 * these earbuds; the action opens the tips screen and hides it as well.
 */
public final class OobeTipAction implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public OobeTipAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != 2131231909 && id != 2131231881) {
            return;
        }
        AtticHelper.putValue("preference_tipcards.oobe_card_show_again", false, UhmFwUtil.getLastBtAddress(), false);
        if (id == 2131231881) {
            activity.startActivity(new Intent(activity, TipsAndUserManualActivity.class));
        }
        ((HomeActivity) activity).refreshCards();
    }
}
