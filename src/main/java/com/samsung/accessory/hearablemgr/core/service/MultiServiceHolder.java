package com.samsung.accessory.hearablemgr.core.service;

/**
 * A service that follows the link's connection state: type 0 holds none, any other type a
 * target that implements ConnectionStateCallback.
 */
public final class MultiServiceHolder {

    public final int type;
    public final Object target;

    public MultiServiceHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
