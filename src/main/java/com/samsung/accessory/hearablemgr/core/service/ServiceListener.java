package com.samsung.accessory.hearablemgr.core.service;

/**
 * A listener registered with a core service client.
 */
public class ServiceListener {
}
