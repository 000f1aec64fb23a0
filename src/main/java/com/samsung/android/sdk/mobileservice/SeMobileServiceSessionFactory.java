/*
 * Gathers a session's services and app id through chained setters. Each setter logs its value and
 * returns the factory. build then hands both, with the context and callback, to a new
 * SeMobileServiceSessionImpl.
 */
package com.samsung.android.sdk.mobileservice;

import android.content.Context;

import com.samsung.android.sdk.mobileservice.util.SdkLog;

import java.util.LinkedHashSet;

/**
 * Collects the services and the app id of a session before it is built.
 */
public class SeMobileServiceSessionFactory {
    private static final String TAG = "SeMobileServiceSessionFactory";

    private final Context context;
    private final SeMobileServiceSession.ConnectionResultCallback callback;
    /**
     * Ordered by insertion and without duplicates: adding the same name twice keeps one entry in
     * its first place.
     */
    private final LinkedHashSet<String> services = new LinkedHashSet<>();
    public String appId;

    public SeMobileServiceSessionFactory(Context context, SeMobileServiceSession.ConnectionResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public SeMobileServiceSessionFactory addService(String serviceName) {
        SdkLog.d(TAG, "add " + serviceName + " in factory");
        services.add(serviceName);
        return this;
    }

    /**
     * A second call replaces the first id; build passes null if none was set.
     */
    public SeMobileServiceSessionFactory setAppId(String appId) {
        SdkLog.d(TAG, "set " + appId + " in factory");
        this.appId = appId;
        return this;
    }

    /**
     * Each call builds a new session from the current set and id.
     */
    public SeMobileServiceSessionImpl build() {
        return new SeMobileServiceSessionImpl(context, callback, services, appId);
    }
}
