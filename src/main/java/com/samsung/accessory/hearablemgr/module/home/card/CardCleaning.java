package com.samsung.accessory.hearablemgr.module.home.card;

import app.analytics.AtticHelper;
import app.noise.UhmFwUtil;

/**
 * The cleaning tip of the tips card. Dismissing it (HomeCardClickListener) stores when it may
 * show again, 30 days later; until then it stays hidden.
 */
public final class CardCleaning {

    public static boolean shouldShow() {
        long showTime = AtticHelper.getLong(0L, "preference_tipcards.cleaning_card_show_time", UhmFwUtil.getLastBtAddress());
        return System.currentTimeMillis() >= showTime;
    }
}
