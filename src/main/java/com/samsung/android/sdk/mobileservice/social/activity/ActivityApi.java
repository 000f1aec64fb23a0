/*
 * Activity API entry point on the shared mobile service API, declaring request types and generic
 * result callback interfaces.
 */
package com.samsung.android.sdk.mobileservice.social.activity;

import com.samsung.android.sdk.mobileservice.common.api.SeMobileServiceApi;

public class ActivityApi extends SeMobileServiceApi {

    /**
     * Protected, and passes null to the base constructor.
     */
    protected ActivityApi() {
        super(null);
    }

    public static class ActivityRequest {

    }

    /**
     * Specializes ActivityRequest, so it can be passed wherever an ActivityRequest is expected.
     */
    public static class ActivityContentRequest extends ActivityRequest {

    }

    /**
     * The type parameter fixes the result type a callback implementation receives.
     */
    public interface ActivityResultCallback<T> {

    }

    public interface ActivityDownloadResultCallback<T> {

    }

    public interface ActivityImageListResultCallback<T> {

    }

    public interface ClearMyActivityResultCallback {

    }

}
