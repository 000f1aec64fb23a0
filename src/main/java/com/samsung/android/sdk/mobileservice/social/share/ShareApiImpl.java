/*
 * Extends SeMobileServiceApi, and its protected no-argument constructor passes null to the base
 * constructor.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import com.samsung.android.sdk.mobileservice.common.api.SeMobileServiceApi;

class ShareApiImpl extends SeMobileServiceApi {

    protected ShareApiImpl() {
        super(null);
    }

}
