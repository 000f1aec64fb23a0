package com.samsung.android.sdk.mobileservice;

import java.util.HashMap;

/**
 * A connection to the mobile service agent app, holding one binding for each requested service.
 * SeMobileServiceSessionFactory builds it.
 */
public interface SeMobileServiceSession {
    /** Package of the agent app that the session binds. */
    String AGENT_PACKAGE = "com.samsung.android.mobileservice";

    /** The agent app cannot be bound (not installed, or it refused the binding). */
    int ERROR_AGENT_NOT_AVAILABLE = 1;
    /** The agent does not offer a requested service. */
    int ERROR_SERVICE_NOT_AVAILABLE = 2;
    /** The agent went away while the session was open. */
    int ERROR_DISCONNECTED = 3;

    /** Value of a service in the map handed to onSuccess: the service is bound. */
    int SERVICE_CONNECTED = 1;

    interface ConnectionResultCallback {
        /**
         * All services are bound: serviceMap holds SERVICE_CONNECTED for each, authorized tells
         * whether an account is signed in on the agent.
         */
        void onSuccess(HashMap<String, Integer> serviceMap, boolean authorized);

        void onFailure(int errorCode);
    }

    void connect();

    void disconnect();

    boolean isConnected();

    boolean isSupportedApi(String apiName);
}
