/*
 * Manages a set of bindings to the agent app. connect issues one bindService per service name, and
 * each AgentConnection stores its binder in the shared binders map as it arrives. The arrival that
 * completes the set moves the session from connecting to connected and reports the result. The
 * connecting and connected flags and the connections list are the shared state. Every failure and
 * disconnect passes through release, which unbinds and empties both collections. Once connected,
 * isSupportedApi, isAuthorized and getProfileService read binders to serve the API classes built
 * on the session.
 */
package com.samsung.android.sdk.mobileservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile;
import com.samsung.android.sdk.mobileservice.util.SdkLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binds the agent app once for each requested service, and for the auth service, which every
 * session uses to learn whether an account is signed in. The callback hears onSuccess when all
 * are bound, or onFailure once.
 */
public class SeMobileServiceSessionImpl implements SeMobileServiceSession {
    private static final String TAG = "SeMobileServiceSession";
    /**
     * AGENT_PACKAGE comes from the SeMobileServiceSession interface. Each service name is appended
     * to this prefix to form its bind action, so AuthService binds the action ending in
     * .action.AuthService.
     */
    static final String ACTION_PREFIX = AGENT_PACKAGE + ".action.";
    static final String EXTRA_APP_ID = "app_id";
    static final String AUTH_SERVICE = "AuthService";
    static final String PROFILE_SERVICE = "ProfileService";

    private final Context context;
    private final ConnectionResultCallback callback;
    /**
     * Service names in insertion order, so binds go out in the caller's order with AuthService
     * appended unless it is already present; a duplicate name gets only one bind.
     */
    private final LinkedHashSet<String> services = new LinkedHashSet<>();
    private final String appId;
    /**
     * Binders keyed by service name; the session counts as connected once this key set covers
     * services.
     */
    private final Map<String, IBinder> binders = new ConcurrentHashMap<>();
    /**
     * Every connection handed to bindService, including one whose bind failed. Membership also
     * marks a callback as belonging to the current attempt.
     */
    private final List<ServiceConnection> connections = new ArrayList<>();
    private volatile boolean connected;
    private boolean connecting;

    SeMobileServiceSessionImpl(Context context, ConnectionResultCallback callback, LinkedHashSet<String> services, String appId) {
        // Binds through the application context when there is one, otherwise through the given
        // context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.callback = callback;
        this.services.addAll(services);
        this.services.add(AUTH_SERVICE);
        this.appId = appId;
    }

    @Override
    public void connect() {
        // A second connect while binding or bound is logged and ignored, so one attempt is not
        // started twice.
        if (connected || connecting) {
            SdkLog.d(TAG, "connect : already " + (connected ? "connected" : "connecting"));
            return;
        }
        connecting = true;
        for (String service : services) {
            ServiceConnection connection = new AgentConnection(service);
            // Added before binding, so release can still unbind it when bindService throws or
            // returns false.
            connections.add(connection);
            Intent intent = new Intent(ACTION_PREFIX + service).setPackage(AGENT_PACKAGE).putExtra(EXTRA_APP_ID, appId);
            boolean bound;
            try {
                bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                SdkLog.e(e);
                bound = false;
            }
            if (!bound) {
                SdkLog.e(TAG, "connect : cannot bind " + service);
                // fail unbinds every connection issued so far and reports
                // ERROR_AGENT_NOT_AVAILABLE once; the remaining services are not bound.
                fail(ERROR_AGENT_NOT_AVAILABLE);
                return;
            }
        }
    }

    @Override
    public void disconnect() {
        SdkLog.d(TAG, "disconnect");
        // The flags drop before release empties connections. Callbacks that arrive afterwards then
        // find neither an active session nor their own connection, and report nothing.
        connecting = false;
        connected = false;
        release();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /** An API is supported when the agent's service of the same stem is bound: ProfileApi needs ProfileService. */
    @Override
    public boolean isSupportedApi(String apiName) {
        // Example: ProfileApi loses its last three characters to become Profile, and the lookup is
        // for ProfileService. A name without the suffix, such as Profile, maps the same way.
        String stem = apiName.endsWith("Api") ? apiName.substring(0, apiName.length() - 3) : apiName;
        return connected && binders.containsKey(stem + "Service");
    }

    /** Whether an account is signed in on the agent: its auth service then gives the account info. */
    public boolean isAuthorized() {
        IBinder binder = binders.get(AUTH_SERVICE);
        if (!connected || binder == null) {
            return false;
        }
        try {
            // Makes a remote call on the auth binder each time. A non-null account info means
            // signed in, and a failed call counts as not signed in.
            return IMobileServiceAuth.Stub.asInterface(binder).getAccountInfo() != null;
        } catch (RemoteException e) {
            SdkLog.e(e);
            return false;
        }
    }

    public IMobileServiceProfile getProfileService() throws NotConnectedException {
        IBinder binder = binders.get(PROFILE_SERVICE);
        if (!connected || binder == null) {
            throw new NotConnectedException(PROFILE_SERVICE + " is not connected");
        }
        return IMobileServiceProfile.Stub.asInterface(binder);
    }

    private void release() {
        for (ServiceConnection connection : connections) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
                SdkLog.d(TAG, "release : " + e.getMessage());
            }
        }
        connections.clear();
        binders.clear();
    }

    private void fail(int errorCode) {
        // State is reset and bindings dropped before the callback runs, so onFailure sees a
        // disconnected session.
        connecting = false;
        connected = false;
        release();
        callback.onFailure(errorCode);
    }

    private final class AgentConnection implements ServiceConnection {
        private final String service;

        AgentConnection(String service) {
            this.service = service;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A callback from a connection that release dropped belongs to an earlier attempt and
            // is ignored.
            if (!connections.contains(this)) {
                return;
            }
            if (binder == null) {
                onNullBinding(name);
                return;
            }
            SdkLog.d(TAG, "onServiceConnected : " + service);
            binders.put(service, binder);
            // Example: with ProfileService and AuthService requested, the first arrival leaves the
            // key set short and the second completes it. The connecting check limits success to
            // one report per attempt.
            if (connecting && binders.keySet().containsAll(services)) {
                connecting = false;
                // connected is set before onSuccess because isAuthorized returns false while it is
                // unset.
                connected = true;
                HashMap<String, Integer> serviceMap = new HashMap<>();
                for (String s : services) {
                    serviceMap.put(s, SERVICE_CONNECTED);
                }
                callback.onSuccess(serviceMap, isAuthorized());
            }
        }

        @Override
        public void onNullBinding(ComponentName name) {
            if (connections.contains(this)) {
                SdkLog.e(TAG, "onNullBinding : the agent offers no " + service);
                fail(ERROR_SERVICE_NOT_AVAILABLE);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            SdkLog.e(TAG, "onServiceDisconnected : " + service);
            // Losing any service during or after connect tears down the whole session with
            // ERROR_DISCONNECTED. Once fail has reset the flags, later disconnects report nothing.
            binders.remove(service);
            if (connected || connecting) {
                fail(ERROR_DISCONNECTED);
            }
        }
    }
}
