/*
 * Reads the profile through the session's profile binder. The constructor runs checkUsable, so an
 * instance exists only if the session was usable when it was built. Each call still fetches the
 * binder again, and handles a session that has been lost since then. Failures are logged and
 * turned into default results.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.RemoteException;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;
import com.samsung.android.sdk.mobileservice.common.api.SeMobileServiceApi;
import com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException;
import com.samsung.android.sdk.mobileservice.common.result.CommonResultStatus;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileImageUrlResult;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileResult;
import com.samsung.android.sdk.mobileservice.util.SdkLog;

/**
 * Reads the signed-in account's profile from the agent's profile service.
 */
public class ProfileApi extends SeMobileServiceApi {
    /** Status code of a result that the agent answered. */
    public static final int SUCCESS = 1;

    public ProfileApi(SeMobileServiceSession session) throws NotConnectedException, NotSupportedApiException, NotAuthorizedException {
        // The base constructor casts and stores the session before the checks use it.
        super(session);
        checkUsable("ProfileApi");
    }

    /** A failed call gives the default status (-1) and no profile. */
    public ProfileResult getProfile() {
        debugLog("getProfile");
        try {
            // getProfileService throws NotConnectedException if the session dropped after
            // construction. Both that and a remote failure end in the default result.
            Profile profile = session.getProfileService().getProfile();
            if (profile != null) {
                return new ProfileResult(new CommonResultStatus(SUCCESS), profile);
            }
            errorLog("getProfile : no profile");
        } catch (RemoteException | NotConnectedException e) {
            SdkLog.e(e);
        }
        return new ProfileResult(new CommonResultStatus(), null);
    }

    /** Without a connection, or on a failed call, the URL is empty. */
    public ProfileImageUrlResult getProfileImageUrl() {
        debugLog("getProfileImageUrl");
        // Checked first, so an unconnected session returns at once without a remote call.
        if (!session.isConnected()) {
            return new ProfileImageUrlResult("");
        }
        String url;
        try {
            url = session.getProfileService().getProfileImageUrl();
        } catch (RemoteException | NullPointerException | NotConnectedException e) {
            SdkLog.e(e);
            url = "";
        } catch (OutOfMemoryError e) {
            errorLog("OutOfMemoryError occurred");
            url = "";
        }
        return new ProfileImageUrlResult(url);
    }
}
