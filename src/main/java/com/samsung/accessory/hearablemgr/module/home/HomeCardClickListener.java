/*
 * Handles taps on the buttons of home-screen tip cards. The action number picks the card family,
 * and within it the tapped view's id picks the button. Only two ids are acted on, and any other id
 * returns with no effect. Dismiss paths record an event under category "102", write a preference
 * so the card is hidden, and call refreshCards on the host. The host must therefore be a
 * HomeActivity, or the casts throw ClassCastException.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.card.CardAmbientSoundDuringCalls;
import com.samsung.accessory.hearablemgr.module.mainmenu.AmbientDuringCallsActivity;

import app.attic.util.AtticUtil;
import app.log.DeviceUtils;
import app.log.WidgetCommon;
import app.log.WidgetManager;
import app.util2.AppHelper;
import app.main.DeviceFeature;
import app.main.RetailSupportHelper;
import app.analytics.AtticHelper;
import app.noise.UhmFwUtil;

public final class HomeCardClickListener implements View.OnClickListener {

    // Fields
    public final int action;
    public final Activity activity;

    // Constructor
    public HomeCardClickListener(Activity hostActivity, int i) {
        action = i;
        activity = hostActivity;
    }

    // Overrides View$OnClickListener
    @Override
    public final void onClick(View view) {
        Class cls = null;
        Activity legacyActivity = activity;
        switch (action) {
            case 0:
                int id = view.getId();
                // Cancel id: the show-again value is written as false, with the last Bluetooth
                // address passed along with the key.
                if (id == 2131231909) {
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivityModel", "Click FOTA card cancel image.");
                    AppHelper.sendEventWithDetails("2312", "102", null, null);
                    AtticHelper.putValue("preference_tipcards.fota_card_show_again", Boolean.FALSE, UhmFwUtil.getLastBtAddress(), false);
                    ((HomeActivity) legacyActivity).refreshCards();
                    return;
                } else if (id == 2131231881) {
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivityModel", "Click FOTA card OK button.");
                    AppHelper.sendEventWithDetails("2313", "102", null, null);
                    HomeActivity homeActivity = (HomeActivity) legacyActivity;
                    UhmFwUtil.notifySoftwareUpdate(Application.instance);
                    DeviceUtils.logDebugOrInfo("Attic_CardFotaUtil", "TorriTixEventHandler : SOFTWARE_UPDATE");
                    return;
                } else {
                    return;
                }
            case 1:
                int id2 = view.getId();
                DeviceFeature inCradle = DeviceFeature.IN_CRADLE;
                if (id2 == 2131231909) {
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivityModel", "CardSmartThingsFind R.id.image_cancel");
                    // The event id depends on RetailSupportHelper.containsEntry(IN_CRADLE):
                    // CUE0015 when true and CUE0002 otherwise. The action button below uses
                    // CUE0016 and CUE0003 the same way.
                    AppHelper.sendEventWithDetails(RetailSupportHelper.containsEntry(inCradle) ? "CUE0015" : "CUE0002", "102", null, null);
                    AtticHelper.putDeviceBoolean("preference_tipcards.smart_things_find_card_show_again", Boolean.FALSE);
                    ((HomeActivity) legacyActivity).refreshCards();
                    return;
                } else if (id2 == 2131231881) {
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivityModel", "R.id.text_action");
                    AppHelper.sendEventWithDetails(RetailSupportHelper.containsEntry(inCradle) ? "CUE0016" : "CUE0003", "102", null, null);
                    // Both buttons of this card write the same false show-again value, so opening
                    // SmartThings Find also counts as dismissing the card.
                    AtticHelper.putDeviceBoolean("preference_tipcards.smart_things_find_card_show_again", Boolean.FALSE);
                    AtticUtil.startSmartThingsFind2(legacyActivity, null);
                    ((HomeActivity) legacyActivity).refreshCards();
                    return;
                } else {
                    return;
                }
            case 2:
                int id3 = view.getId();
                if (id3 == 2131231909) {
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivityModel", "CardRecommendWidget onClick() : R.id.text_cancel");
                    AppHelper.sendEventWithDetails("CUE0004", "102", null, null);
                    AtticHelper.putDeviceBoolean("preference_tipcards.recommed_widget_show_again", Boolean.FALSE);
                    ((HomeActivity) legacyActivity).refreshCards();
                    return;
                } else if (id3 == 2131231881) {
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivityModel", "CardRecommendWidget onClick() : R.id.text_action");
                    AppHelper.sendEventWithDetails("CUE0005", "102", null, null);
                    int mode = WidgetManager.DEFAULT_MODE;
                    // The pin request gets an empty Bundle, and unlike cancel this path leaves the
                    // show-again preference untouched.
                    WidgetCommon.requestPinWidget(new Bundle());
                    ((HomeActivity) legacyActivity).refreshCards();
                    return;
                } else {
                    return;
                }
            case 3:
                if (view.getId() == 2131231909) {
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivityModel", "CardCleaning Click Cleaning Tip card cancel image.");
                    AppHelper.sendEventWithDetails("2312", "102", null, null);
                    // Each dismissal adds one to the stored show count, so a stored 2 becomes 3
                    // and is written back.
                    int intPref = AtticHelper.getIntPref(0, "preference_tipcards.cleaning_card_show_count") + 1;
                    AtticHelper.putDeviceInt("preference_tipcards.cleaning_card_show_count", intPref);
                    // Show the card again in 30 days
                    long currentTimeMillis = System.currentTimeMillis() + 2592000000L;
                    AtticHelper.putDeviceLong("preference_tipcards.cleaning_card_show_time", currentTimeMillis);
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivityModel", "CardCleaning CardCleaning : showCount=" + intPref + ", nextShowTime=" + com.bumptech.glide.e_2.x(currentTimeMillis));
                    ((HomeActivity) legacyActivity).refreshCards();
                    return;
                }
                // This card reacts only to the cancel id; any other id returns here.
                return;
            default:
                int id4 = view.getId();
                if (id4 == 2131231909) {
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivityModel", "R.id.text_cancel");
                    AppHelper.sendEventWithDetails("CUE0008", "102", null, null);
                    // This card stores TRUE under a do-not-show key, the opposite polarity of the
                    // other cards' show-again keys, and it also calls setShowAgain(false).
                    AtticHelper.putDeviceBoolean("preference_tipcards.ambient_sound_during_call_do_not_show", Boolean.TRUE);
                    CardAmbientSoundDuringCalls.setShowAgain(false);
                    ((HomeActivity) legacyActivity).refreshCards();
                    return;
                } else if (id4 == 2131231881) {
                    DeviceUtils.logDebugOrInfo("Attic_HomeActivityModel", "R.id.text_action");
                    AppHelper.sendEventWithDetails("CUE0009", "102", null, null);
                    try {
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        int i = AmbientDuringCallsActivity.DEFAULT_VALUE;
                        cls = AmbientDuringCallsActivity.class;
                    } catch (ClassNotFoundException e) {
                    }
                    // The activity starts with cls set to AmbientDuringCallsActivity.
                    // setShowAgain(false) is called as well, but no do-not-show preference is
                    // written on this path.
                    legacyActivity.startActivity(new Intent(legacyActivity, cls));
                    CardAmbientSoundDuringCalls.setShowAgain(false);
                    ((HomeActivity) legacyActivity).refreshCards();
                    return;
                } else {
                    return;
                }
        }
    }
}
