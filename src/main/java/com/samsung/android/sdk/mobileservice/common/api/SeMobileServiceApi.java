/*
 * Holds the session that each API subclass talks through. It gives subclasses a shared gate,
 * checkUsable, and logging tagged with the subclass's simple name.
 */
package com.samsung.android.sdk.mobileservice.common.api;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;
import com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException;
import com.samsung.android.sdk.mobileservice.util.SdkLog;

/**
 * Base of the APIs that work over an open session.
 */
public abstract class SeMobileServiceApi {
    public final SeMobileServiceSessionImpl session;

    protected SeMobileServiceApi(SeMobileServiceSession session) {
        // The interface is cast here, so a session of any other implementation throws
        // ClassCastException at construction.
        this.session = (SeMobileServiceSessionImpl) session;
    }

    /**
     * An API is usable on a connected session whose agent offers it, with an account signed in.
     */
    protected void checkUsable(String apiName) throws NotConnectedException, NotSupportedApiException, NotAuthorizedException {
        // Checks run in the order connected, supported, signed in, so each exception names the
        // first unmet condition. The last check is a remote call to the auth service.
        if (session == null || !session.isConnected()) {
            throw new NotConnectedException("session is not connected");
        }
        if (!session.isSupportedApi(apiName)) {
            throw new NotSupportedApiException(apiName + " is not supported");
        }
        if (!session.isAuthorized()) {
            throw new NotAuthorizedException("no account is signed in");
        }
    }

    public void debugLog(String message) {
        // The tag is the runtime subclass's simple name, such as ProfileApi, placed after SdkLog's
        // prefix.
        SdkLog.d(getClass().getSimpleName(), message);
    }

    public void errorLog(String message) {
        SdkLog.e(getClass().getSimpleName(), message);
    }
}
