/*
 * Social API entry point on the shared mobile service API, with empty nested key and callback
 * types.
 */
package com.samsung.android.sdk.mobileservice.social;

import com.samsung.android.sdk.mobileservice.common.api.SeMobileServiceApi;

public class SocialApi extends SeMobileServiceApi {

    /**
     * Protected, and passes null to the base constructor.
     */
    protected SocialApi() {
        super(null);
    }

    public interface BundleKey {
    }

    public interface ServiceActivationResultCallback {
    }

    public interface ServiceDeactivationResultCallback {
    }

}
