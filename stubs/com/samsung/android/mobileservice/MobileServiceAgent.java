/*
 * Stand-in for the mobile service agent app (package com.samsung.android.mobileservice), the other
 * app on the phone that the mobile service SDK binds. It answers the calls the SDK makes from the
 * account that is signed in on the device: the auth service gives the account info, the profile
 * service the name, birthday and picture that the account holds as user data. Calls the SDK never
 * makes are not served.
 */
package com.samsung.android.mobileservice;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.samsung.android.sdk.mobileservice.auth.IMobileServiceAuth;
import com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile;
import com.samsung.android.sdk.mobileservice.profile.Profile;

public class MobileServiceAgent extends Service {
    public static final String ACTION_PREFIX = "com.samsung.android.mobileservice.action.";
    public static final String ACCOUNT_TYPE = "com.sybebex.app.signin";
    /** User data keys of the signed-in account. */
    public static final String GIVEN_NAME = "given_name";
    public static final String FAMILY_NAME = "family_name";
    public static final String BIRTH_DATE = "birth_date";
    public static final String PICTURE = "picture";

    /** Each service is bound under its own action; services the agent does not offer bind to nothing. */
    @Override
    public IBinder onBind(Intent intent) {
        String action = intent.getAction();
        if ((ACTION_PREFIX + "AuthService").equals(action)) {
            return new AuthService();
        }
        if ((ACTION_PREFIX + "ProfileService").equals(action)) {
            return new ProfileService();
        }
        return null;
    }

    private Account signedInAccount() {
        Account[] accounts = AccountManager.get(this).getAccountsByType(ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }

    private String userData(Account account, String key) {
        return AccountManager.get(this).getUserData(account, key);
    }

    private final class AuthService extends IMobileServiceAuth.Stub {
        /** The signed-in account's name, or null when no account is signed in. */
        @Override
        public Bundle getAccountInfo() {
            Account account = signedInAccount();
            if (account == null) {
                return null;
            }
            Bundle info = new Bundle();
            info.putString("login_id", account.name);
            return info;
        }

        @Override public Bundle getUserInfo() { throw new UnsupportedOperationException(); }
        @Override public Intent getAccountIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getAccountSettingsIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getAuthorizationIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getHelpIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getLoginIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getLogoutIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getProfileIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getRevokeIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getSettingsIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getSignInIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getSignOutIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getTermsIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getUnlinkIntent() { throw new UnsupportedOperationException(); }
        @Override public Intent getWithdrawIntent() { throw new UnsupportedOperationException(); }
        @Override public boolean isAvailable() { throw new UnsupportedOperationException(); }
        @Override public boolean isLoggedIn() { throw new UnsupportedOperationException(); }
        @Override public boolean isSetUp() { throw new UnsupportedOperationException(); }
        @Override public boolean isSupported() { throw new UnsupportedOperationException(); }
        @Override public boolean isUpdateRequired() { throw new UnsupportedOperationException(); }
        @Override public boolean isValid() { throw new UnsupportedOperationException(); }
        @Override public void requestAccessToken() { throw new UnsupportedOperationException(); }
        @Override public void requestAccessTokenForThirdParty() { throw new UnsupportedOperationException(); }
        @Override public void requestAuth() { throw new UnsupportedOperationException(); }
        @Override public void requestAuthCode() { throw new UnsupportedOperationException(); }
        @Override public void requestDisclaimerAgreement() { throw new UnsupportedOperationException(); }
        @Override public void requestValidation() { throw new UnsupportedOperationException(); }
    }

    private final class ProfileService extends IMobileServiceProfile.Stub {
        /** Null without a signed-in account; the birth date is kept as yyyyMMdd. */
        @Override
        public Profile getProfile() {
            Account account = signedInAccount();
            if (account == null) {
                return null;
            }
            String birthDate = userData(account, BIRTH_DATE);
            Profile.AccountBirthday birthday = birthDate != null && birthDate.length() == 8
                    ? new Profile.AccountBirthday(birthDate.substring(0, 4), birthDate.substring(4, 6), birthDate.substring(6))
                    : new Profile.AccountBirthday(null, null, null);
            return new Profile(new Profile.AccountName(userData(account, GIVEN_NAME), userData(account, FAMILY_NAME)), birthday);
        }

        @Override
        public String getProfileImageUrl() {
            Account account = signedInAccount();
            return account != null ? userData(account, PICTURE) : null;
        }

        @Override public int getStatus(int i) { throw new UnsupportedOperationException(); }
        @Override public Bundle getProfileBundle() { throw new UnsupportedOperationException(); }
        @Override public String getProfileId() { throw new UnsupportedOperationException(); }
        @Override public void startSync() { throw new UnsupportedOperationException(); }
        @Override public boolean isPrivacyAgreed() { throw new UnsupportedOperationException(); }
        @Override public boolean isRegistered() { throw new UnsupportedOperationException(); }
        @Override public boolean isUpdating() { throw new UnsupportedOperationException(); }
    }
}
