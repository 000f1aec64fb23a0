/*
 * API type extending SeMobileServiceApi; its protected constructor passes null to the parent, and
 * it declares two empty nested types.
 */
package com.samsung.android.sdk.mobileservice.place;

import com.samsung.android.sdk.mobileservice.common.api.SeMobileServiceApi;

public class PlaceApi extends SeMobileServiceApi {

    public static class PlaceRequest {
    }

    public interface PlaceResultCallback<T> {
    }

    protected PlaceApi() {
        super(null);
    }
}
