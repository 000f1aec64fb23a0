/*
 * When AmbientSupport reports no support, the intent is replaced by a new one carrying only
 * routine_extra_option 101, so the original extras are dropped. The title is set afterwards, and
 * then the inherited onCreate runs.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import app.support.AmbientSupport;

import routine.FotaConstants;

import android.content.Intent;
import android.os.Bundle;

public class RoutineWelnetixVoiceWakeUpConfigActivity extends FotaConstants {

    @Override
    public final void onCreate(Bundle bundle) {
        if (!AmbientSupport.isSupported()) {
            setIntent(new Intent().putExtra("routine_extra_option", 101));
        }
        this.titleResId = 2131821543;
        super.onCreate(bundle);
    }
}
