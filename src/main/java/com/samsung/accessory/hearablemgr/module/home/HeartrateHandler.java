package com.samsung.accessory.hearablemgr.module.home;

import android.app.Activity;
import android.os.Bundle;
import app.attic.util.AtticUtil;
import app.log.DeviceUtils;

/** Takes a reply another app sends back through a result receiver; kind 1: the SmartThings find service check. */
public final class HeartrateHandler {
    public final int kind;

    public HeartrateHandler(int kind) {
        this.kind = kind;
    }

    public void onResult(int resultCode, Bundle data) {
        if (kind == 1) {
            AtticUtil.fmeServiceReady = resultCode == Activity.RESULT_OK;
            DeviceUtils.logInfo("Attic_SmartThingsUtil", "checkFmeServiceReady() result : " + resultCode);
        }
    }
}
