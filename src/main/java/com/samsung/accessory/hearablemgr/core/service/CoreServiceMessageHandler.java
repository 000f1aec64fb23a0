package com.samsung.accessory.hearablemgr.core.service;

/**
 * Hands what the link reports (connection states, received messages) to the core service.
 */
public final class CoreServiceMessageHandler {

    public final CoreServiceController service;

    public CoreServiceMessageHandler(CoreServiceController service) {
        this.service = service;
    }
}
