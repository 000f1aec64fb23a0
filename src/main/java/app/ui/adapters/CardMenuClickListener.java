/*
 * Turns a tap on one of the home card's menu entries into a screen launch and an analytics event.
 * The entry is fixed at construction by an index, and the card's activity is used both as the
 * launch context and as the starter. The find entry also clears a stored flag so that its tip card
 * is not shown again.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.home.card.CardMenu;
import com.samsung.accessory.hearablemgr.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

import app.analytics.AtticHelper;
import app.attic.util.AtticUtil;
import app.log.DeviceUtils;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import ui.view.SingleClickListener;
import app.util2.AppHelper;

/**
 * 메뉴 항목의 클릭
 */
public final class CardMenuClickListener extends SingleClickListener {

    public final CardMenu cardMenu;
    /**
     * Index of the menu entry: 0 is find, 1 is settings, and every other value, negative ones
     * included, opens tips and manual.
     */
    public final int menuItemId;

    public CardMenuClickListener(CardMenu cardMenu, int menuItemId) {
        this.menuItemId = menuItemId;
        this.cardMenu = cardMenu;
    }

    @Override
    public final void onSingleClick(View view) {
        switch(menuItemId) {
            case 0:
                DeviceUtils.logDebugOrInfo("Attic_CardMenu", "mOnClickItemFindMyEarbuds");
                boolean checkFmeServiceReady = AtticUtil.checkFmeServiceReady2(false);
                CardMenu cardMenu = this.cardMenu;
                // Both conditions must hold for the AtticUtil launch path with analytics detail
                // "a"; if the service check fails or the retail list lacks OFFLINE_FINDING, the
                // in-app FindMyEarbudsActivity opens with detail "b".
                if(checkFmeServiceReady && RetailSupportHelper.containsEntry(DeviceFeature.OFFLINE_FINDING)) {
                    AppHelper.sendEventWithDetails("2307", "102", null, "a");
                    AtticUtil.startSmartThingsFind2(cardMenu.activity, null);
                }else {
                    AppHelper.sendEventWithDetails("2307", "102", null, "b");
                    cardMenu.activity.startActivity(new Intent(cardMenu.activity, FindMyEarbudsActivity.class));
                }
                // Runs after either launch path, so any use of the find entry stores FALSE under
                // this key.
                AtticHelper.putDeviceBoolean("preference_tipcards.smart_things_find_card_show_again", Boolean.FALSE);
                break;
            case 1:
                DeviceUtils.logDebugOrInfo("Attic_CardMenu", "mOnClickItemEarbudsSettings");
                cardMenu = this.cardMenu;
                cardMenu.activity.startActivity(new Intent(cardMenu.activity, SettingsActivity.class));
                AppHelper.sendEventWithDetails("1020", "102", null, null);
                break;
            default:
                DeviceUtils.logDebugOrInfo("Attic_CardMenu", "mOnClickItemTipsAndManual");
                cardMenu = this.cardMenu;
                cardMenu.activity.startActivity(new Intent(cardMenu.activity, TipsAndUserManualActivity.class));
                AppHelper.sendEventWithDetails("2261", "102", null, null);
                break;
        }
    }
}
