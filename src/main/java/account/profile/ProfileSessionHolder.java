/*
 * Process-wide static state for one profile lookup: the connected session and the subscription
 * driving it, both torn down by disconnectAndDeliver.
 */
package account.profile;

import cancelable.Cancelable;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;

public abstract class ProfileSessionHolder {
    public static SeMobileServiceSessionImpl session;

    public static Cancelable subscription;

    public static void disconnectAndDeliver(ProfileData siData, ProfileCallback callback) {
        AtticLog.info("SaProfileServiceUtil", "disconnectAndSetResult");
        if (siData == null) {
            siData = new ProfileData();
        }

        SeMobileServiceSessionImpl sss = ProfileSessionHolder.session;
        // The callback runs only while a session is present, and the session is nulled first, so a
        // later call made without a new session delivers nothing.
        if (sss != null) {
            sss.disconnect();
            ProfileSessionHolder.session = null;
            callback.onResult(siData);
        }

        Cancelable subscription = ProfileSessionHolder.subscription;
        if (subscription != null) {
            subscription.cancel();
            ProfileSessionHolder.subscription = null;
        }
    }
}
