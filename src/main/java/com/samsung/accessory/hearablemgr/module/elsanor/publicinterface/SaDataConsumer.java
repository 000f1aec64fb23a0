package com.samsung.accessory.hearablemgr.module.elsanor.publicinterface;

/**
 * Receives the result of a token request.
 */
public interface SaDataConsumer<T> {
    void onReceiveTokenResult(T data);
}
