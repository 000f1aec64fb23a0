package com.samsung.android.sdk.mobileservice.auth;

import com.samsung.android.sdk.mobileservice.common.api.SeMobileServiceApi;

/**
 * The nested interfaces declare no members, so they serve only as names and constants holders for
 * callers.
 */
public class AuthApi extends SeMobileServiceApi {

    /**
     * Keys of authentication related information.
     */
    public interface BundleKey {
    }

    /**
     * Callback interface to get the result of validation.
     */
    public interface ValidationResultCallback {
    }

    /**
     * Callback interface to get the result of authentication.
     */
    public interface AuthResultCallback {
    }

    /**
     * Callback interface to get the result of authorization code request.
     */
    public interface AuthCodeResultCallback {
    }

    /**
     * Callback interface to get the result of an Access Token request.
     */
    public interface AccessTokenResultCallback {
    }

    /**
     * Callback interface to get the result of disclaimer agreement request.
     */
    public interface DisclaimerAgreementResultCallback {
    }

    /**
     * Only subclasses can create an instance; the base constructor always receives null here.
     */
    protected AuthApi() {
        super(null);
    }
}
