package com.samsung.accessory.hearablemgr.core.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A client of the core service; listeners are told of the service's events.
 */
public class CoreServiceClient {
    public final List<ServiceListener> listeners = new CopyOnWriteArrayList<>();
}
