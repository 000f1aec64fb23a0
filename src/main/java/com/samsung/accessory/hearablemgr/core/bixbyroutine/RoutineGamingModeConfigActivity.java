/*
 * Configures the inherited FotaConstants screen only by assigning titleResId, which happens before
 * super.onCreate so the value is in place during that call.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import routine.FotaConstants;

import android.os.Bundle;

public class RoutineGamingModeConfigActivity extends FotaConstants {

    @Override
    public final void onCreate(Bundle bundle) {
        this.titleResId = 2131821512;
        super.onCreate(bundle);
    }
}
