/*
 * Test helpers that play the phone's side. install creates one MobileServiceAgent and registers
 * its binder in the shadow application for each named service action in the agent's package.
 * signIn adds an account of the agent's account type, with profile fields as user data. Tests call
 * install before a session connects, and signIn where the profile or authorization is checked.
 */
package com.samsung.android.sdk.mobileservice;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.mobileservice.MobileServiceAgent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the phone's part for the tests: installs the agent app's services so that the session's
 * bindings reach them, and signs an account in on the device.
 */
public final class MobileServiceAgentHost {
    private MobileServiceAgentHost() {
    }

    /**
     * All named services share one agent instance and one component; with no names given, the
     * agent is still created and returned so a test can call onBind itself.
     */
    public static MobileServiceAgent install(String... services) {
        Application app = RuntimeEnvironment.getApplication();
        MobileServiceAgent agent = Robolectric.setupService(MobileServiceAgent.class);
        ComponentName component = new ComponentName(SeMobileServiceSession.AGENT_PACKAGE, MobileServiceAgent.class.getName());
        for (String service : services) {
            Intent intent = new Intent(MobileServiceAgent.ACTION_PREFIX + service).setPackage(SeMobileServiceSession.AGENT_PACKAGE);
            // The registered intent carries both action and package, so a bind must name both to
            // get this binder.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, agent.onBind(intent));
        }
        return agent;
    }

    public static void signIn(String name, String givenName, String familyName, String birthDate, String picture) {
        String[] keys = {MobileServiceAgent.GIVEN_NAME, MobileServiceAgent.FAMILY_NAME, MobileServiceAgent.BIRTH_DATE, MobileServiceAgent.PICTURE};
        String[] values = {givenName, familyName, birthDate, picture};
        Bundle data = new Bundle();
        // Null values are left out of the bundle, so a field that was not given is absent from the
        // account's user data rather than stored as null.
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null) {
                data.putString(keys[i], values[i]);
            }
        }
        // The account is added with no password; only the name, type and user data matter here.
        AccountManager.get(RuntimeEnvironment.getApplication()).addAccountExplicitly(new Account(name, MobileServiceAgent.ACCOUNT_TYPE), null, data);
    }
}
