/*
 * Process-wide singleton that holds shared self-diagnostics state: public request fields, a bound
 * flag, and instanceMap, a cache keyed by Class that keeps at most one object per type. The get
 * methods read the cache and create and store an object on first use. Where a needInstance flag is
 * offered, false bypasses the cache for the response and result formats but replaces the cached
 * ConnectionStateManager. getSDBudsMessageHandler also depends on serviceBound, so it only
 * produces a handler once that flag is true.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.ConnectionStateManager;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResponseFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientTestResultFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler.SDBudsMessageHandler;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler.SDClientMessageHandler;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;

import java.util.HashMap;

public class SDInstanceHolder {

    /**
     * Created on the first getInstance call, while holding a lock on the class.
     */
    public static SDInstanceHolder instance;

    /**
     * Keys are Class objects and each value is an instance of its key class, which is why every
     * getter casts the fetched value to that type.
     */
    public final HashMap instanceMap = new HashMap();
    /**
     * While false, getSDBudsMessageHandler neither creates nor registers a handler.
     */
    public Boolean serviceBound = false;
    public SDClientMessageHandler clientMessageHandler = null;
    public String currentBtAddress = null;
    public ClientRequestFormat clientRequest = null;
    public ClientRequestFormat pendingRequest = null;
    /**
     * The JSON of the request being handled, answered with an error if the buds disconnect.
     */
    public String requestedJson = null;
    /**
     * Speaker and touch tests in flight, ended when the client unbinds.
     */
    public ClientRequestFormat speakerTestRequest = null;
    public ClientRequestFormat touchTestRequest = null;

    public static SDInstanceHolder getInstance() {
        // Checking and creating inside the lock keeps two first callers from each building their
        // own instance.
        synchronized (SDInstanceHolder.class) {
            if (instance == null) {
                instance = new SDInstanceHolder();
            }
        }
        return instance;
    }

    public final Bundle getBundle() {
        // Every caller gets the same Bundle, so data one user puts into it is visible to the next.
        Bundle bundle = (Bundle) instanceMap.get(Bundle.class);
        if (bundle == null) {
            bundle = new Bundle();
            instanceMap.put(Bundle.class, bundle);
        }
        return bundle;
    }

    public final Gson getGson() {
        Gson gson = (Gson) instanceMap.get(Gson.class);
        if (gson == null) {
            gson = new Gson();
            instanceMap.put(Gson.class, gson);
        }
        return gson;
    }

    public final ClientTestResponseFormat getClientTestResponseFormat(boolean needInstance) {

        if (!needInstance) {
            // false gives a new object that is never stored, so values set by earlier callers do
            // not carry over.
            return new ClientTestResponseFormat();
        }

        // true returns the shared cached object, creating it once; its fields keep whatever the
        // last caller set.
        ClientTestResponseFormat clientTestResponseFormat = (ClientTestResponseFormat) instanceMap.get(ClientTestResponseFormat.class);

        if (clientTestResponseFormat == null) {
            clientTestResponseFormat = new ClientTestResponseFormat();
            instanceMap.put(ClientTestResponseFormat.class, clientTestResponseFormat);
        }

        return clientTestResponseFormat;
    }

    public final ClientTestResultFormat getClientTestResultFormat(boolean needInstance) {

        if (!needInstance) {
            // Follows the same caching rule as getClientTestResponseFormat.
            return new ClientTestResultFormat();
        }

        ClientTestResultFormat clientTestResultFormat = (ClientTestResultFormat) instanceMap.get(ClientTestResultFormat.class);

        if (clientTestResultFormat == null) {
            clientTestResultFormat = new ClientTestResultFormat();
            instanceMap.put(ClientTestResultFormat.class, clientTestResultFormat);
        }

        return clientTestResultFormat;
    }

    /**
     * Returns null until serviceBound is true. The handler is built once, and registered with the
     * core service for the earbuds' messages; the context given on later calls is ignored.
     */
    public final SDBudsMessageHandler getSDBudsMessageHandler(Context context) {

        if (!serviceBound) {
            SDLog.logInfoMasked("SDInstanceHolder", "getSDBudsMessageHandler", "Service not Bound");
            return null;
        }

        SDBudsMessageHandler sdBudsMessageHandler = (SDBudsMessageHandler) instanceMap.get(SDBudsMessageHandler.class);

        if (sdBudsMessageHandler == null) {

            sdBudsMessageHandler = new SDBudsMessageHandler();
            sdBudsMessageHandler.clientMessenger = null;
            sdBudsMessageHandler.context = context;
            instanceMap.put(SDBudsMessageHandler.class, sdBudsMessageHandler);
            // Registration happens only inside the null check, so this method adds the handler to
            // messageHandlers no more than once.
            Application.coreService.messageHandlers.add(sdBudsMessageHandler);
        }

        return sdBudsMessageHandler;
    }

    public final ConnectionStateManager getConnectionStateManager(boolean needInstance) {
        SDLog.logEnter("SDInstanceHolder", "getConnectionStateManager");

        if (!needInstance) {
            // false always builds a new manager and overwrites the cached one, so later calls with
            // true return this new object.
            ConnectionStateManager connectionStateManager = new ConnectionStateManager();
            instanceMap.put(ConnectionStateManager.class, connectionStateManager);
            return connectionStateManager;
        }

        ConnectionStateManager connectionStateManager = (ConnectionStateManager) instanceMap.get(ConnectionStateManager.class);

        if (connectionStateManager == null) {
            connectionStateManager = new ConnectionStateManager();
            instanceMap.put(ConnectionStateManager.class, connectionStateManager);
        }

        return connectionStateManager;
    }
}
