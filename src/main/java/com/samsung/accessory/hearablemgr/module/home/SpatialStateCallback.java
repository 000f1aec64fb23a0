package com.samsung.accessory.hearablemgr.module.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/** A result receiver handing another app's reply to its handler on the given thread. */
public final class SpatialStateCallback extends ResultReceiver {
    private final HeartrateHandler handler;

    public SpatialStateCallback(Handler threadHandler, HeartrateHandler handler) {
        super(threadHandler);
        this.handler = handler;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        handler.onResult(resultCode, resultData);
    }
}
