/*
 * Ignores any broadcast without the postpone action; otherwise passes the postpone type stored in
 * ConnectionSettings to ActionSelectors, which runs the matching step.
 */
package com.welveza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log2.Logger2;
import fota.ConnectionSettings;
import fota.selector.ActionSelectors;

/** Receives the postpone alarm that ActionSelectors.setPostponeAlarm sets, and runs the postponed step. */
public final class XDMAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant keeps a null action from throwing.
        if (!"com.sec.android.torritix.POSTPONED".equals(intent.getAction())) {
            return;
        }
        Logger2.debug("postpone alarm");
        ActionSelectors.triggerPostponeAction(ConnectionSettings.getPostponeType());
    }
}
