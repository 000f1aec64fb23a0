/*
 * Receives the ProfileApi emitted by the subscription and turns it into a ProfileData. It fetches
 * the profile and, when the session is connected, the profile image URL. It then hands the result
 * to ProfileSessionHolder.disconnectAndDeliver, which also ends the session. Errors take the same
 * exit with no data, and the handler's own cancel handle lives in an atomic slot that onSubscribe
 * fills once.
 */
package account.profile;

import android.os.RemoteException;
import android.util.Log;

import app.analytics.AtticHelper;

import cancelable.Cancelable;
import cancelling.CancelState;
import app.util.Preconditions;
import errors.RepeatedSubscriptionException;
import reactive.SingleResultObserver;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;
import com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException;
import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileImageUrlResult;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileResult;
import com.samsung.android.sdk.mobileservice.util.SdkLog;

import java.util.concurrent.atomic.AtomicReference;

public final class ProfileResultHandler implements SingleResultObserver, Cancelable {
    /**
     * Holds the upstream Cancelable set in onSubscribe; cancel() acts on this slot.
     */
    public final AtomicReference subscription;

    public final ProfileCallback callback;

    public ProfileResultHandler(ProfileCallback callback) {
        this.callback = callback;
        this.subscription = new AtomicReference();
    }

    public void cancel() {
        // remove subscription
        CancelState.cancel(this.subscription);
    }

    /**
     * Each exit goes through disconnectAndDeliver, which clears the static session, so a repeated
     * call for the same session does not reach the callback again.
     */
    public void onSuccess(Object o) {
        ProfileApi profileApi = (ProfileApi) o;
        ProfileResult res = profileApi.getProfile();
        profileApi.debugLog("getProfileImageUrl");
        SeMobileServiceSessionImpl session = profileApi.session;
        ProfileImageUrlResult container;
        // If session.isConnected() is false, the URL stays empty and no remote call is made.
        if (!session.isConnected()) {
            container = new ProfileImageUrlResult("");
        } else {
            String url;
            try {
                url = session.getProfileService().getProfileImageUrl();
            } catch (RemoteException | NullPointerException | NotConnectedException e) {
                SdkLog.e(e);
                url = "";
            } catch (OutOfMemoryError e) {
                profileApi.errorLog("OutOfMemoryError occurred");
                url = "";
            }
            container = new ProfileImageUrlResult(url);
        }

        AtticLog.info("SaProfileServiceUtil", "mapToProfileData");
        ProfileData profileData;
        Profile profile = res.profile;
        // A null profile produces null data here, which disconnectAndDeliver replaces with an
        // empty ProfileData, so the caller still gets an object.
        if (profile == null) {
            Log.w("Attic_ElsaNor(B)", AtticLog.prefixed("SaProfileServiceUtil") + "mapToProfileData - no result");

            profileData = null;
        } else {
            profileData = new ProfileData();
            Profile.AccountName account = profile.getAccountNameInstance();
            // Null name parts and a null URL are replaced by empty strings, which keeps the
            // no-null defaults of ProfileData.
            profileData.displayName = account.getGivenName() != null ? account.getGivenName() : "";
            profileData.email = account.getFamilyName() != null ? account.getFamilyName() : "";
            String imageUrl = container.imageUrl;
            profileData.imageUrl = imageUrl != null ? imageUrl : "";
        }
        ProfileSessionHolder.disconnectAndDeliver(profileData, callback);
    }

    public void onError(Throwable e) {
        // The three session-level exception types only change the log text; every error delivers
        // an empty ProfileData.
        if (e instanceof NotConnectedException || e instanceof NotAuthorizedException || e instanceof NotSupportedApiException) {
            AtticLog.error("SaProfileServiceUtil", "ProfileApi unsupported exception: " + e.getMessage());
        } else {
            AtticLog.error("SaProfileServiceUtil", "ProfileApi exception: " + e.getMessage());
        }
        ProfileSessionHolder.disconnectAndDeliver((ProfileData) null, callback);
    }

    public void onSubscribe(Cancelable next) {
        AtomicReference subscription = this.subscription;
        Preconditions.requireNonNull(next, "next is null");
        // Only the first Cancelable is stored; the loop retries only when the compare fails but
        // the slot reads null again.
        while (!subscription.compareAndSet(null, next)) {
            if (subscription.get() == null) {
                continue;
            }
            // A second subscription is cancelled at once and reported as an error, unless the slot
            // already holds DISPOSED because this handler was cancelled first.
            next.cancel();
            if (subscription.get() != CancelState.DISPOSED) {
                String name = ProfileResultHandler.class.getName();
                AtticHelper.reportUncaughtError(new RepeatedSubscriptionException("It is not allowed to subscribe with a(n) " + name + " multiple times. Please create a fresh instance of " + name + " and subscribe that to the target source instead."));
            }
            break;
        }
    }
}
