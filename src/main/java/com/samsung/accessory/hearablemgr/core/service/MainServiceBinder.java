/*
 * Binder that holds a MainService reference, so whoever holds the binder can reach that service
 * directly.
 */
package com.samsung.accessory.hearablemgr.core.service;

import android.os.Binder;

public final class MainServiceBinder extends Binder {

    public final MainService service;

    public MainServiceBinder(MainService mainService) {
        this.service = mainService;
    }
}
