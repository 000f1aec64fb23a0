/*
 * Group API type built on SeMobileServiceApi, with nested request classes and result callback
 * interfaces that all have empty bodies; its protected constructor passes null to the superclass
 * constructor.
 */
package com.samsung.android.sdk.mobileservice.social.group;

import com.samsung.android.sdk.mobileservice.common.api.SeMobileServiceApi;

public class GroupApi extends SeMobileServiceApi {

    protected GroupApi() {
        super(null);
    }

    public static class InvitationRequest {
    }

    public static class GroupRequest {
    }

    public interface GroupSyncResultCallback {
    }

    public interface GroupListResultCallback {
    }

    public interface GroupResultCallback<T> {
    }

    public interface ImageDownloadingResultCallback {
    }

}
