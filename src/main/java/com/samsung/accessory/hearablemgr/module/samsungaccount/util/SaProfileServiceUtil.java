/*
 * Fetches the signed-in user's given name, family name and profile image URL from the Samsung
 * mobile service profile API and hands them to a callback. getProfileData opens a session. The
 * session's connection callback builds a ProfileApi on an IO thread and observes it on the main
 * thread. The observer maps the results, and disconnectAndSetResult then closes the session,
 * passes the data on and disposes the subscription. The session and subscription live in static
 * fields, so only one request runs at a time. Failure paths in the callbacks pass null, which
 * reaches the consumer as an empty ProfileData.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.util;

import android.content.Context;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionFactory;
import com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException;
import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileImageUrlResult;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileResult;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SaProfileServiceUtil {
    private static final String TAG = "SaProfileServiceUtil";

    /**
     * Non-null from creation until disconnectAndSetResult, and doubles as the busy flag for
     * getProfileData.
     */
    private static SeMobileServiceSession session = null;
    private static Disposable disposable = null;

    public static class ProfileData {
        public String givenName = "";
        public String familyName = "";
        public String profilePicture = "";
    }

    public interface ProfileConsumer<T> {
        void accept(T t);
    }

    public static void getProfileData(Context context, ProfileConsumer<ProfileData> profileConsumer) {
        // While a session exists the call returns without connecting, and the consumer passed in
        // this call is never invoked.
        if (null == session) {
            SALog.i(TAG, "creating new session to get profile data");
            SeMobileServiceSession.ConnectionResultCallback callback = connectionResultCallback(profileConsumer);
            session = new SeMobileServiceSessionFactory(context, callback)
                    .addService("ProfileService")
                    .setAppId(context.getString(R.string.samsung_account_app_id))
                    .build();
            session.connect();
        } else {
            SALog.i(TAG, "A session to get profile data is already in progress");
        }
    }

    private static SeMobileServiceSession.ConnectionResultCallback connectionResultCallback(ProfileConsumer<ProfileData> profileConsumer) {
        return new SeMobileServiceSession.ConnectionResultCallback() {
            @Override
            public void onSuccess(HashMap<String, Integer> serviceMap, boolean b) {
                // Reads the static session, which getProfileData assigns before calling connect().
                if (session.isSupportedApi("ProfileApi")) {
                    SALog.i(TAG, "Session success, creating disposable");
                    // Only the ProfileApi construction runs on an IO thread; the observer, and so
                    // the getProfile and getProfileImageUrl calls in its onSuccess, run on the
                    // main thread.
                    disposable = getSingleProfile()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(getSingleObserver(profileConsumer));
                } else {
                    SALog.e(TAG, "Profile API is not supported");
                    disconnectAndSetResult(null, profileConsumer);
                }
            }

            @Override
            public void onFailure(int i) {
                SALog.e(TAG, "Session failed, reason: " + i);
                disconnectAndSetResult(null, profileConsumer);
            }
        };
    }

    private static DisposableSingleObserver<ProfileApi> getSingleObserver(ProfileConsumer<ProfileData> profileConsumer) {
        return new DisposableSingleObserver<ProfileApi>() {
            @Override
            public void onSuccess(ProfileApi profileApi) {
                // A null from mapToProfileData, returned when no profile is present, ends up as an
                // empty ProfileData.
                disconnectAndSetResult(mapToProfileData(profileApi.getProfile(), profileApi.getProfileImageUrl()), profileConsumer);
            }

            @Override
            public void onError(Throwable e) {
                // The two branches differ only in the log message; every error ends in the same
                // empty result.
                if (e instanceof NotConnectedException || e instanceof NotAuthorizedException || e instanceof NotSupportedApiException) {
                    SALog.e(TAG, "ProfileApi unsupported exception: " + e.getMessage());
                } else {
                    SALog.e(TAG, "ProfileApi exception: " + e.getMessage());
                }

                disconnectAndSetResult(null, profileConsumer);
            }
        };
    }

    private static Single<ProfileApi> getSingleProfile() {
        return Single.create(emitter -> {
            try {
                ProfileApi profileApi = new ProfileApi(session);
                emitter.onSuccess(profileApi);
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    private static void disconnectAndSetResult(ProfileData profileData, ProfileConsumer<ProfileData> profileConsumer) {
        SALog.i(TAG, "disconnectAndSetResult");

        // Failure paths pass null; the consumer then gets a ProfileData whose three fields are
        // empty strings.
        if (null == profileData) {
            profileData = new ProfileData();
        }

        // The consumer is called only while a session is open, and the session is cleared here, so
        // a request delivers at most one result.
        if (null != session) {
            session.disconnect();
            session = null;
            profileConsumer.accept(profileData);
        }

        // Disposed after delivery; on the connection-failure paths no subscription exists and this
        // is skipped.
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
    }

    private static ProfileData mapToProfileData(ProfileResult profileResult, ProfileImageUrlResult profileImageUrlResult) {
        SALog.i(TAG, "mapToProfileData");
        Profile profile = profileResult.profile;
        if (null == profile) {
            SALog.w(TAG, "mapToProfileData - no result");
            return null;
        }

        ProfileData profileData = new ProfileData();

        // restrict null case
        String givenName = profile.getAccountNameInstance().getGivenName();
        // Null name and URL fields are stored as empty strings, so ProfileData fields are never
        // null.
        profileData.givenName = (null != givenName) ? givenName : "";

        String familyName = profile.getAccountNameInstance().getFamilyName();
        profileData.familyName = (null != familyName) ? familyName : "";

        String profileImageUrl = profileImageUrlResult.imageUrl;
        profileData.profilePicture = (null != profileImageUrl) ? profileImageUrl : "";

        return profileData;
    }
}
