/*
 * Handles the download-expiration broadcast on a registered device. It stores result code "510"
 * and FUMO status 241, sends a DM connect event and turns on reporting to the server.
 */
package com.samsung.android.fotaagent.brivotix;

import app.fota.FotaUtils;

import app.fota3.FotaBroadcastReceiver;

import app.log2.Logger2;

import app.brivotix.BrivoTixAlarm;

import fota.ConnectionSettings;

import app.sync.EventType;

import app.sync.auth.AuthUtils;

import app.attic.util.AtticUtil;

public class BrivoTixReceiver extends FotaBroadcastReceiver {

    @Override
    public final void onReceive() {
        Logger2.debug("Receive broadcast message:" + this.action);
        if (!FotaUtils.isRegistrationComplete()) {
            Logger2.warn("device is not registered, do nothing");
        } else if ("com.samsung.android.torritix.action.DL_EXPIRATION_DATE".equals(this.action) && BrivoTixAlarm.clearPending.compareAndSet(false, true)) {
            Logger2.debug("");
            ConnectionSettings.setResultCode("510");
            ConnectionSettings.setFumoStatus(241);
            AuthUtils.sendDmMessage(EventType.XEVENT_DM_CONNECT, null);
            AtticUtil.setReportingToServer(true);
        }
    }
}
